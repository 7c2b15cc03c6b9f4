/*
 * Pairs a system template id with its description and an update time string.
 */
package com.garnevo.glove.app.product.entity.cloud

data class TemplateDescription(
        var systemTemplateId: Long,
        var systemTemplateDescription: String,
        var updateTime: String
)
