/*
 * Request holding a required categoryId, extending CommonRequest and read or written by Moshi.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetVersionTreePartSystemTemplateVersionItemsOfSpecificCategoryIdRequest(
    var categoryId: Int
) : CommonRequest()
