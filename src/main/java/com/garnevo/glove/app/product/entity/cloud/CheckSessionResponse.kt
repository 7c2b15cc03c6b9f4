/*
 * Holds an Int category, serialized with the fields inherited from CommonResponse.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckSessionResponse(
        var category: Int
): CommonResponse()
