/*
 * Request with an id; its other JSON fields are inherited from CommonRequest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetNewVersionItemRequest(
        var id: Long
) : CommonRequest()
