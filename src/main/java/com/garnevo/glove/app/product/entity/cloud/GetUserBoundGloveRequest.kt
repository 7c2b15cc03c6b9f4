/*
 * Request body identifying a user by id, built on CommonRequest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserBoundGloveRequest(
  var userId: Int
) : CommonRequest()
