/*
 * Surrounds the core gestures with a start sequence on each side and plays them with an empty
 * sentence.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.lib.animation.ViewGesture

suspend fun playMultinationalCore(
    playing: MutableList<ViewGesture>,
    core: MutableList<ViewGesture>,
    playCallback: RtAnimation.IPlayAnimation
) {
    playing.addAll(RtAnimation.getStartAnimation200())
    // core must be non-empty or indexing throws; the 0.2 durations set how fast the first gesture
    // starts.
    core[0].LeftDuration = 0.2f
    core[0].RightDuration = 0.2f
    playing.addAll(core)
    playing.addAll(RtAnimation.getStartAnimation200())
    RtAnimation.doPlay("", playing, playCallback)
}
