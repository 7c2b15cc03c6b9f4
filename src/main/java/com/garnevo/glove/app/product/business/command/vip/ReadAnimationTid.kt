/*
 * Returns an animation's tid as a Long; declared suspend, though it does no suspending work.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation

internal class ReadAnimationTid {
    suspend operator fun invoke(animation: LocalSystemTemplateExtensionAnimation): Long =
        animation.tid
}
