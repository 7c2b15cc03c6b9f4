/*
 * A CommonRequest carrying a phone number and a verification code, serialized by Moshi through
 * @JsonClass.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnregisterRequest(
        var phoneNumber: String,
        var verificationCode: String
) : CommonRequest()
