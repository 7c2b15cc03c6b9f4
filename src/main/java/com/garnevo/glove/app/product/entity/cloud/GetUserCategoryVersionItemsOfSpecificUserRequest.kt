package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/**
 * A JSON-mapped request carrying only the user ID to query.
 */
@JsonClass(generateAdapter = true)
data class GetUserCategoryVersionItemsOfSpecificUserRequest(
    var userId: Int
) : CommonRequest()
