/*
 * Mutable data holder bundling template identity, category, three flags, template text and
 * optional animation data.
 */
package com.garnevo.glove.lib.algorithm.entity

data class VMRecognizingInvolved(
    var isUserTemplate: Boolean,
    var isTemplatesIncluded: Boolean,
    var isStudied: Boolean,
    var systemCategoryId: Int,
    var templateId: Long,
    var templateName: String,
    var templateData: String,
    var animationData: String?
)
