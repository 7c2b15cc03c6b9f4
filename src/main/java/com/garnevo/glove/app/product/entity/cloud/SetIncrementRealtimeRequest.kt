/*
 * Request body with a user id and a consumption value, extending CommonRequest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetIncrementRealtimeRequest(
    var userId: Int,
    var consumption: Int
) : CommonRequest()
