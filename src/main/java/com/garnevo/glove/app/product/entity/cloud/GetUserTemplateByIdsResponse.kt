/*
 * Reuses every field of GetUserTemplatesByUserIdResponse without adding any.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetUserTemplateByIdsResponse : GetUserTemplatesByUserIdResponse()
