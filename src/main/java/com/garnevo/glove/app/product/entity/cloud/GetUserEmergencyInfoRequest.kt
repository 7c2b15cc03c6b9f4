package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/**
 * 查询用户安全码和询问音频请求
 */
@JsonClass(generateAdapter = true)
data class GetUserEmergencyInfoRequest(
        // 用户ID
        var userId: Int
) : CommonRequest()
