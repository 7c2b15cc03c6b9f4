/*
 * Request body naming one user by id, built on CommonRequest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserBasisTemplatesRequest(
  var userId: Int
) : CommonRequest()
