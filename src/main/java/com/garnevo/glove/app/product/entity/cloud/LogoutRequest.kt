/*
 * Logout request body carrying the login session key.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutRequest(var loginSessionKey: String) : CommonRequest()
