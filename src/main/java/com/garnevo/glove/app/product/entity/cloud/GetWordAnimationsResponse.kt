/*
 * Response that adds a words string, empty by default, to the common response fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class GetWordAnimationsResponse: CommonResponse() {
    var words: String = ""
}
