/*
 * Holds the dataVersion string alongside the fields inherited from CommonResponse.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStudyVersionOfSpecificCategoryOfSpecificUserResponse(
  var dataVersion: String
) : CommonResponse()
