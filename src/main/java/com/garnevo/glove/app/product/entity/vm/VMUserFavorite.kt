/*
 * Data class wrapping a single mutable icon key string.
 */
package com.garnevo.glove.app.product.entity.vm

data class VMUserFavorite(
    var iconkey: String
)
