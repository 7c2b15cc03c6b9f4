package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/**
 * network param
 */
@JsonClass(generateAdapter = true)
data class LoginRequest(
    var userName: String,
    var password: String
) : CommonRequest()
