/*
 * Response type adding no members to its parent, with its own generated adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetSystemTemplateExtensionAnimationByIdsResponse : GetAnimationsOfSpecificCategoryResponse()
