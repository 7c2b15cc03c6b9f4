/*
 * Request carrying a required mutable integer categoryId plus the members inherited from
 * CommonRequest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSyncProtocolSystemTemplatesOfSpecificCategoryRequest(
  var categoryId: Int
) : CommonRequest()
