/*
 * Response reporting whether the submitted nickname is valid, plus status fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckNickNameResponse(
    var nickNameIsValid: Boolean
) : CommonResponse()
