/*
 * Request body naming one user and category for a study version query, plus CommonRequest's
 * fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStudyVersionOfSpecificCategoryOfSpecificUserRequest(
    /**
     * 用户ID
     */
    var userId: Int,
    /**
     * 要获取的类目
     */
    var categoryId: Int,
) : CommonRequest()
