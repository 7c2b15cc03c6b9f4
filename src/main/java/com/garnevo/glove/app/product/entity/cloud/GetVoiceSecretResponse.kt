/*
 * Response carrying appId and projectId, plus an optional secretId and secretKey, on top of
 * CommonResponse.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetVoiceSecretResponse(
    var appId: Long,
    var projectId: Int,
    var secretId: String?,
    var secretKey: String?
): CommonResponse()
