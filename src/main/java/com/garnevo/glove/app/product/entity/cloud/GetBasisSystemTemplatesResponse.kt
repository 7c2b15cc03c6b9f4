/*
 * Moshi response with a templates list, empty by default, plus CommonResponse fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetBasisSystemTemplatesResponse : CommonResponse() {
    var templates: List<TemplateData> = ArrayList()
}
