/*
 * Carries the sync protocol totals on top of what CommonResponse provides.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSyncProtocolResponse(
        var totalCount: Int,
        var countPerCall: Int,
): CommonResponse()
