/*
 * Pairs a system template id with a scene string and an update time.
 */
package com.garnevo.glove.app.product.entity.cloud

data class TemplateScene(
        var systemTemplateId: Long,
        var scene: String,
        var updateTime: String
)
