/*
 * Returns the tid field of a local system template extension animation record.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation

internal suspend fun extensionAnimationIdOf(animation: LocalSystemTemplateExtensionAnimation) =
    animation.tid
