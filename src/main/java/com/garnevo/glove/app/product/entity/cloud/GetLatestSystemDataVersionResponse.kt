/*
 * Holds the latest version string from a response, defaulting to empty.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLatestSystemDataVersionResponse(
    var latestVersion: String = ""
) : CommonResponse()
