/*
 * Response body with a required integer consumption plus inherited CommonResponse fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetConsumptionResponse(
  var consumption: Int
) : CommonResponse() {

}
