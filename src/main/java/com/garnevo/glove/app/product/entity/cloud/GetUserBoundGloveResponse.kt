/*
 * A JSON-mapped response saying whether a glove binding exists, with its Bluetooth address and a
 * code.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserBoundGloveResponse(
    var hasBinding: Boolean,
    var bluetoothAddress: String,
    var code: String
): CommonResponse()
