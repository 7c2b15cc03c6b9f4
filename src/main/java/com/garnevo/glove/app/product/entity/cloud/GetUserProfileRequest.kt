/*
 * Request body whose single field is the login session key.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetUserProfileRequest {
    var loginSessionKey: String = ""
}
