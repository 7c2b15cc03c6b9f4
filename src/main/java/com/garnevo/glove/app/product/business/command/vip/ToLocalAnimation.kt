/*
 * Converts a cloud AnimationData into the local system template extension animation entity,
 * copying tid, data and words directly and turning the ut string into a Date through Converters.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import com.garnevo.glove.app.product.entity.cloud.AnimationData

import java.util.Date

internal class ToLocalAnimation(
    private val converters: Converters,
) {

    suspend operator fun invoke(animationData: AnimationData): LocalSystemTemplateExtensionAnimation {
        // Fall back to the current time when the update time cannot be parsed.
        val updateTime = converters.string2Date(animationData.ut) ?: Date()
        // Arguments are positional, so their order must match the entity constructor's parameter
        // order.
        return LocalSystemTemplateExtensionAnimation(
            animationData.tid,
            animationData.data,
            animationData.words,
            updateTime
        )
    }
}
