/*
 * Adds a username validity flag to the shared response status fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckUserNameResponse(
    var userNameIsValid: Boolean
) : CommonResponse()
