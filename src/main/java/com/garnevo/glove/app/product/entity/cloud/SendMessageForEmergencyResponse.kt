/*
 * Holds the reply saying whether the emergency message was sent, decoded by Moshi.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMessageForEmergencyResponse(
    var sentSuccessfully: Boolean,
) : CommonResponse() {
}
