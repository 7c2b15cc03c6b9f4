/*
 * Carries one key string, serialized to JSON alongside the fields CheckSessionRequest inherits
 * from CommonRequest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckSessionRequest constructor(var key: String): CommonRequest() {

}
