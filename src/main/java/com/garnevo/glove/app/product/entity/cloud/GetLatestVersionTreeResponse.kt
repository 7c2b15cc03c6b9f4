package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/**
 * 从服务器端获取的，全部版本树的网络返回实体。
 */
@JsonClass(generateAdapter = true)
data class GetLatestVersionTreeResponse(

    /**
     * 该属性表示，全名成对的，版本名称和版本号的多叉树JSON字符串。
     */
    var versionTree: String?

) : CommonResponse()
