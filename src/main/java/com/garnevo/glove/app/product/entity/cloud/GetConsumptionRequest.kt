/*
 * Request body with a required, mutable userId plus inherited CommonRequest fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetConsumptionRequest(
  // 用户ID
  var userId: Int,
) : CommonRequest() {

}
