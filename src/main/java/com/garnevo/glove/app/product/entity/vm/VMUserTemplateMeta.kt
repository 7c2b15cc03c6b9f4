/*
 * Holds only an id and a name, with no data or timestamp; equality uses both fields.
 */
package com.garnevo.glove.app.product.entity.vm

data class VMUserTemplateMeta(
    var id: Long,
    var name: String
)
