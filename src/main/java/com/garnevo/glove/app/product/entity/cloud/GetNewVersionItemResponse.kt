/*
 * Response whose data string may be null; status fields come from CommonResponse.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetNewVersionItemResponse(
        var data: String?
) : CommonResponse()
