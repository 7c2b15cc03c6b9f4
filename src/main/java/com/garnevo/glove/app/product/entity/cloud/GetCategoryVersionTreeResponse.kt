/*
 * Required versionTree string on top of the CommonResponse fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCategoryVersionTreeResponse(
    var versionTree: String
) : CommonResponse()
