/*
 * Returns an animation's updateTime as is; the result type follows that field's declared type.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation

internal class ReadAnimationUpdateTime {
    suspend operator fun invoke(animation: LocalSystemTemplateExtensionAnimation) = animation.updateTime
}
