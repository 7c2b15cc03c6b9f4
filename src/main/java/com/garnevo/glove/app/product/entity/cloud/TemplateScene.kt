package com.garnevo.glove.app.product.entity.cloud

/**
 * Shares its id and time field names with TemplateDescription but holds a scene string instead.
 */
data class TemplateScene(
        var SystemTemplateId: Long,
        var Scene: String,
        var UpdateTime: String
)
