/*
 * Converts cloud AnimationData into a local system template extension animation, copying tid, data
 * and words straight across.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import com.garnevo.glove.app.product.entity.cloud.AnimationData
import java.util.Date

internal suspend fun extensionAnimationToLocal(
    converters: Converters,
    data: AnimationData,
): LocalSystemTemplateExtensionAnimation {
    // When string2Date returns null for ut, the fourth constructor argument falls back to the
    // current time from Date().
    return LocalSystemTemplateExtensionAnimation(
        data.tid,
        data.data,
        data.words,
        converters.string2Date(data.ut) ?: Date()
    )
}
