/*
 * Immutable pair of an image URL and a link, compared by value.
 */
package com.garnevo.glove.app.product.entity.cloud

data class SNSItemData(
    val imgUrl: String,
    val link: String
)
