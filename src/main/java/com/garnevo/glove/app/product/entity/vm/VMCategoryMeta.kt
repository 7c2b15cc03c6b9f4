/*
 * Mutable category record with id, name, and two boolean flags.
 */
package com.garnevo.glove.app.product.entity.vm

data class VMCategoryMeta(
    var isUserTemplate: Boolean,
    var categoryId: Int,
    var categoryName: String,
    var isIncluded: Boolean
)
