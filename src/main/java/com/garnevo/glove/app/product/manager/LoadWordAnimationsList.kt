/*
 * Fetches gesture animations for the words in `loading` through GetWordAnimation and caches them
 * in RtAnimation._animationWords. It then sets the animation of every WordMeta whose name is in
 * that cache; nothing changes if the command fails.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.business.command.vip.GetWordAnimation
import com.garnevo.glove.app.product.business.framework.ICommand
import kotlin.jvm.internal.Ref

internal suspend fun loadWordAnimationsList(
    loading: Ref.ObjectRef<Any?>,
    metas: MutableList<RtAnimation.WordMeta>
) {
    val task = GetWordAnimation(
        Rt.env
    )
    ((task.input) as GetWordAnimation.Input).apply {
        words = loading.element as MutableList<String>
    }
    Rt.env.context.execute(task as ICommand)
    if (task.output.successful) {
        for (item in ((task.output) as GetWordAnimation.Output).wordAnimations) {
            RtAnimation._animationWords[item.key] = item.value
        }
        // Looks names up in the whole cache, so metas also pick up words cached earlier.
        for (value in metas) {
            if (RtAnimation._animationWords.containsKey(value.name)) {
                value.animation = RtAnimation._animationWords[value.name]
            }
        }
    }
}
