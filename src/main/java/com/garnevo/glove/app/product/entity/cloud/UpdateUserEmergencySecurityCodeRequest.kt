/*
 * Request holding a user id, a numeric security code and an update time, serialized through a
 * Moshi-generated adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserEmergencySecurityCodeRequest(
	var userId: Int,
	var securityCode: Int,
	var updateTime: String
) : CommonRequest()
