/*
 * Response holding a mutable list of TemplateData, empty until filled.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetUserBasisTemplatesResponse : CommonResponse() {
  var templates: MutableList<TemplateData> = arrayListOf()
}
