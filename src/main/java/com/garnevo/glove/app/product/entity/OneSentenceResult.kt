/*
 * Moshi model for a JSON reply that nests a Response object; the capitalized property names match
 * the JSON keys as written.
 */
package com.garnevo.glove.app.product.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneSentenceResult(
    val Response: ResponseData
) {

    @JsonClass(generateAdapter = true)
    data class ResponseData(
        val RequestId: String,
        val Result: String,
        val AudioDuration: Int,
    )
}
