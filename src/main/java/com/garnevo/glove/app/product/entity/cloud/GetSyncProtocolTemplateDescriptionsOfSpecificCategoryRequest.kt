/*
 * Request holding a mutable integer categoryId alongside the members inherited from CommonRequest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSyncProtocolTemplateDescriptionsOfSpecificCategoryRequest(
  var categoryId: Int
) : CommonRequest()
