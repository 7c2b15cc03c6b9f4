/*
 * Request body naming a category id, with callCount passed up to ProcessSyncProtocolRequest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProcessSyncProtocolGetAnimationOfSpecificCategoryRequest(
  var categoryId: Int,
  override var callCount: Int
) : ProcessSyncProtocolRequest(callCount)
