/*
 * Holds the categoryId of a request built on CommonRequest, with a generated Moshi adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSyncProtocolAnimationsOfSpecificCategoryRequest(
  var categoryId: Int
) : CommonRequest()
