package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/**
 * 该网络返回实体，代表着欢迎提醒的最新版本的JSON字符串。
 */
@JsonClass(generateAdapter = true)
data class GetLatestWelcomeNoticeDataResponse(

    /**
     * 该网络响应的属性中，保存着服务器端，最新的欢迎提醒的JSON文本。
     */
    var welcomeNoticeDataJsonText: String = "",

) : CommonResponse()
