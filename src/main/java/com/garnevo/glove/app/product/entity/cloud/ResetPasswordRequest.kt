/*
 * Carries the user name, phone number, verification code and password for a Moshi-serialized
 * request extending CommonRequest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
    var userName: String,
    var phoneNumber: String,
    var verificationCode: String,
    var password: String
) : CommonRequest()
