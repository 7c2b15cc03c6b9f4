/*
 * Moshi request carrying an integer category id on top of CommonRequest's fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetVersionTreePartSystemTemplateAnimationVersionItemsOfSpecificCategoryIdRequest(
        var categoryId: Int
) : CommonRequest()
