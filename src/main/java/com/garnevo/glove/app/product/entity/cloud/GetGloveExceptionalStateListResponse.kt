package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/**
 * Response of get the glove's exceptional state message
 */
@JsonClass(generateAdapter = true)
open class GetGloveExceptionalStateListResponse: CommonResponse() {
    /**
     * Defaults to empty when the response omits the key.
     */
    var states: String=""
}
