/*
 * A response holding a templates list that starts empty, alongside CommonResponse's fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
open class GetUserTemplatesByUserIdResponse : CommonResponse() {
  var templates: MutableList<UserTemplateData> = mutableListOf()
}
