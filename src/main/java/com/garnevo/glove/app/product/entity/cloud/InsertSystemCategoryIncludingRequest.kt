/*
 * Moshi-serialized request body carrying a user id and a category id string, extending
 * CommonRequest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsertSystemCategoryIncludingRequest(var userId: Int, var categoryIds: String):CommonRequest()
