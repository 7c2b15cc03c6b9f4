/*
 * Data holder for a template category's id, name and ut value.
 */
package com.garnevo.glove.app.product.entity.cloud

data class SystemTemplateCategoryData(
    var id:Int,
    var name: String,
    var ut: String
)
