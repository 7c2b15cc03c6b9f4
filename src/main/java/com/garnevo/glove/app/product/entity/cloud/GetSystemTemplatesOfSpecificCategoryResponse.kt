/*
 * Adds a templates string, empty by default, to CommonResponse; the class is open for subclassing.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class GetSystemTemplatesOfSpecificCategoryResponse : CommonResponse() {
    var templates: String = ""
}
