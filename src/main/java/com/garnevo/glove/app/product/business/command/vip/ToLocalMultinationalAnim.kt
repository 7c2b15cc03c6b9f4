/*
 * Converts a cloud multinational animation record into its local database entity, copying the
 * animation fields and parsing the update time string.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalSystemTemplateMultinationalAnimation
import com.garnevo.glove.app.product.entity.cloud.TemplateMultinationalAnim

import java.util.Date

private class ToLocalMultinationalAnim(private val converters: Converters) {
    suspend operator fun invoke(newAnim: TemplateMultinationalAnim): LocalSystemTemplateMultinationalAnimation {
        // Arguments are positional, so they must follow the entity constructor's order. If
        // string2Date returns null for updateTime, the current time is stored instead.
        return LocalSystemTemplateMultinationalAnimation(
            newAnim.animId,
            newAnim.templateId,
            newAnim.country,
            newAnim.animName,
            newAnim.animData,
            newAnim.words,
            converters.string2Date(newAnim.updateTime) ?: Date()
        )
    }
}
