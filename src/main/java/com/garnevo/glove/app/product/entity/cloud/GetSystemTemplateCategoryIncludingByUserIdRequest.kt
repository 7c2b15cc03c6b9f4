/*
 * Request naming a userId; it extends CommonRequest and gets a generated Moshi adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSystemTemplateCategoryIncludingByUserIdRequest(
  var userId: Int
): CommonRequest()
