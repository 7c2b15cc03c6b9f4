/*
 * Response status fields that other responses extend, defaulting to false, 0 and false.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class CommonResponse {
    var deprecated: Boolean = false
    var errorCode: Int = 0
    var successful: Boolean = false
}
