package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/**
 * 云端 (user_category_version 数据)
 */
@JsonClass(generateAdapter = true)
data class GetUserCategoryVersionOfSpecificUserResponse(var dataVersion: String

) : CommonResponse()
