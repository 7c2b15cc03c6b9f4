/*
 * Adds nullable templateIds and updateTime to CommonResponse; the by-ids response extends it
 * unchanged.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class GetSystemTemplateIncludingsByUserIdResponse : CommonResponse() {
    var templateIds: String? = null
    var updateTime: String? = null
}
