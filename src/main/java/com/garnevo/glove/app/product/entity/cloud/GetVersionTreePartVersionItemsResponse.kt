/*
 * Response holding versionItems as a nullable string, extending CommonResponse.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetVersionTreePartVersionItemsResponse(
    var versionItems: String?
) : CommonResponse()
