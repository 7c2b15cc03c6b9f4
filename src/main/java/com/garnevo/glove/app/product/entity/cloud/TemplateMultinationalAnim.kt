/*
 * Ties an animation id to a template and a country, with its name, data, words and update time.
 */
package com.garnevo.glove.app.product.entity.cloud

data class TemplateMultinationalAnim(
        var animId: Long,
        var templateId: Long,
        var country: String,
        var animName: String,
        var animData: String,
        var words: String,
        var updateTime: String
)
