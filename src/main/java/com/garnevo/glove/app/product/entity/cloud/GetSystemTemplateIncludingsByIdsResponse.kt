/*
 * A by-ids response identical in shape to the by-user-id response.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetSystemTemplateIncludingsByIdsResponse : GetSystemTemplateIncludingsByUserIdResponse()
