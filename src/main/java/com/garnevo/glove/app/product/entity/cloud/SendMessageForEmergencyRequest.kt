/*
 * Request body for an emergency message, holding the user's identity, a contact map, and the
 * latest trigger date with its daily count, serialized by Moshi.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMessageForEmergencyRequest(
    var userId: Int,
    var phoneNumber: String,
    var realName: String,
    var contacts: MutableMap<String, String>,
    var latestTriggerMessageDate: String,
    var latestDayTriggerMessageCount: Int,
) : CommonRequest() {

}
