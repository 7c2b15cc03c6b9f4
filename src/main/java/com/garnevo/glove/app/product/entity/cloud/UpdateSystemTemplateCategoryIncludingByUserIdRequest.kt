/*
 * Request body carrying a user id, a categoryIds string and an update time on top of
 * CommonRequest, with a Moshi-generated adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateSystemTemplateCategoryIncludingByUserIdRequest(
    var userId: Int,
    var categoryIds:String,
    var updateTime:String
	): CommonRequest()
