/*
 * Request carrying a user id; its data-class equality compares only uid.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSystemTemplateCategoryIncludingsByUserIdRequest(
    var uid: Int,
) : CommonRequest()
