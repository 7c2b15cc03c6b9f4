/*
 * Mutable library record: category id, name, and four nullable version strings.
 */
package com.garnevo.glove.app.product.entity.vm

data class VMLocalLibrary(
    var categoryId: Int,
    var libraryName: String,
    var dataVersion: String?,
    var animationVersion: String?,
    var descVersion: String?,
    var multinationalAnimVersion: String?
)
