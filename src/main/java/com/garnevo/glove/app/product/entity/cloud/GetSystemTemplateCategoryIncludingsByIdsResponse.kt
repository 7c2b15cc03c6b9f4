/*
 * Response type that reuses the user-id response's structure without adding any members.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetSystemTemplateCategoryIncludingsByIdsResponse: GetSystemTemplateCategoryIncludingsByUserIdResponse()
