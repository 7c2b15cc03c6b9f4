/*
 * Moshi-mapped data class holding a user id, Bluetooth address and code.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBindGloveRequest(var userId: Int, var bluetoothAddress: String, var code: String) : CommonRequest()
