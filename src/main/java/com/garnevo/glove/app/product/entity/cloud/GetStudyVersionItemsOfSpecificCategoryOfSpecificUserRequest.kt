/*
 * Request body naming one user and category, plus the fields inherited from CommonRequest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStudyVersionItemsOfSpecificCategoryOfSpecificUserRequest(
    /**
     * 用户ID
     */
    var userId: Int,
    /**
     * 要获取的类目
     */
    var categoryId: Int
) : CommonRequest()
