package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/**
 * 获取服务器端，评分数据的最后更新时间的网络返回实体。
 */
@JsonClass(generateAdapter = true)
data class GetLatestUpdateTimeOfScoresResponse(

    /**
     * 该属性表示服务器端的评分最后一次更新时间。
     */
    var latestUpdateTime: String

) : CommonResponse()
