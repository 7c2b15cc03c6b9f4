/*
 * Response carrying category ids and a data version, plus CommonResponse fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSystemTemplateCategoryIncludingByUserIdResponse(
    var categoryIds: String,
    var dataVersion: String): CommonResponse()
