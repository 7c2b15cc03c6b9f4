/*
 * Request body pairing a user name with a phone number, both required.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetVerificationCodeForResettingPasswordRequest(
    var userName: String,
    var phoneNumber: String,
) : CommonRequest()
