/*
 * Carries one userName string, serialized with the fields inherited from CommonRequest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckUserNameRequest(var userName: String) : CommonRequest()
