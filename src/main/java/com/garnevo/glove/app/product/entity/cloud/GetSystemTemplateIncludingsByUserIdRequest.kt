/*
 * A request that adds a required uid to CommonRequest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSystemTemplateIncludingsByUserIdRequest(
    var uid: Int
) : CommonRequest()
