/*
 * Mutable record pairing a validated entry with an error mapping's id and name.
 */
package com.garnevo.glove.app.product.mvp.validateLibrary

data class ValidateResultBadItem(
    var validatedId: Long,
    var validatedName: String,
    var validatedCategoryId: Int,
    var errorMappingId: Long,
    var errorMappingName: String,
)
