/*
 * Holds the categories text, along with the CommonResponse fields, in an open mutable class.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/**
 * Response for GetAllSystemTemplateCategories.
 */
@JsonClass(generateAdapter = true)
open class GetAllSystemTemplateCategoriesResponse : CommonResponse() {
    var categories = ""
}
