/*
 * Moshi request holding a phone number on top of CommonRequest's fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetVerificationCodeForUnregistrationRequest(
        var phoneNumber: String
) : CommonRequest()
