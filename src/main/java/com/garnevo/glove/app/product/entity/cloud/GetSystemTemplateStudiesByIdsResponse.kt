/*
 * Same JSON shape as its parent, but with its own generated adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetSystemTemplateStudiesByIdsResponse : GetSystemTemplateStudiesByUserIdResponse()
