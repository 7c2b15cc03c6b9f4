/*
 * Fetches gesture animations for the words held in `loading` through the GetWordAnimation command.
 * On success, each word's gestures go into both the shared RtAnimation._animationWords cache and
 * the caller's result map.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.business.command.vip.GetWordAnimation
import com.garnevo.glove.app.product.business.framework.ICommand
import com.garnevo.glove.lib.animation.ViewGesture
import kotlin.jvm.internal.Ref

suspend fun loadWordAnimationsDict(
    loading: Ref.ObjectRef<Any?>,
    result: Ref.ObjectRef<MutableMap<String, List<ViewGesture>>>
) {
    val task = GetWordAnimation(
        Rt.env
    )
    ((task.input) as GetWordAnimation.Input).apply {
        // loading.element must hold a MutableList<String>, or this cast throws.
        words = loading.element as MutableList<String>
    }
    Rt.env.context.execute(task as ICommand)
    if (task.output.successful) {
        for (item in ((task.output) as GetWordAnimation.Output).wordAnimations) {
            RtAnimation._animationWords[item.key] = item.value
            (result.element)[item.key] = item.value
        }
    }
}
