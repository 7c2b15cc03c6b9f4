/*
 * A request body whose own field is a required userId; its other fields are inherited.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class GetUserVoiceRecognitionLimitRequest(
  var userId: Int
) : CommonRequest()
