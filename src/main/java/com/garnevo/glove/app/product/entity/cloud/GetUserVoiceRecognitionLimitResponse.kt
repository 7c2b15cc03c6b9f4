/*
 * A response with required limit and count integers, on top of CommonResponse's fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class GetUserVoiceRecognitionLimitResponse(
  var limit: Int,
  var count: Int
) : CommonResponse()
