/*
 * Request carrying a user id, a phone number and a date-time string, extending CommonRequest's
 * shared fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelSendDelayMessageForEmergencyRequest(
    var userId:Int,
    var phoneNumber:String,
    var dateTime:String
): CommonRequest()
