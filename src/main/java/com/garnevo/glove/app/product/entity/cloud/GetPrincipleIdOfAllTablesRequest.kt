/*
 * Request holding a single userId, marked for a Moshi JSON adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPrincipleIdOfAllTablesRequest(
        var userId: Int
)
