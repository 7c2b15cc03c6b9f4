/*
 * Pairs a template's id, name and data with its animation data string.
 */
package com.garnevo.glove.app.product.entity.vm

data class VMSystemTemplateWithAnimationData (
    var id: Int,
    var name: String,
    var data: String,
    var animationData: String
)
