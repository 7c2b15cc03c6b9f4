/*
 * Request body carrying a phone number, with a generated Moshi adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetVerificationCodeForRegistrationRequest(
    var phoneNumber: String,
) : CommonRequest()
