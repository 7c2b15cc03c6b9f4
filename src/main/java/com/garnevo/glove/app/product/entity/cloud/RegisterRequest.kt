/*
 * Carries the account, password, category, nickname, phone and verification-code fields of a
 * Moshi-serialized request, extending CommonRequest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterRequest(
    var userName: String,
    var password: String,
    var category: Int,
    var nickName: String,
    var phoneNumber: String,
    var verificationCode: String
) : CommonRequest()
