/*
 * Request holding a required userId; it extends CommonRequest, and Moshi generates its adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSyncProtocolUserTemplatesByUserIdRequest(
  var userId: Int
): CommonRequest()
