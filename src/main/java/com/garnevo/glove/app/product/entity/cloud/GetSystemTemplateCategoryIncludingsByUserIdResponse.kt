/*
 * Response with nullable categoryIds and updateTime strings, both null unless JSON supplies them.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class GetSystemTemplateCategoryIncludingsByUserIdResponse : CommonResponse() {
    var categoryIds: String? = null
    var updateTime: String? = null
}
