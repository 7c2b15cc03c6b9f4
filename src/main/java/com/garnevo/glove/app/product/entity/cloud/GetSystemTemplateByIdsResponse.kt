/*
 * Response type adding nothing to its parent; Moshi uses the generated adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetSystemTemplateByIdsResponse: GetSystemTemplatesOfSpecificCategoryResponse()
