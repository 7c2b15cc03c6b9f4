/*
 * Builds the play list for a sentence: an optional reset sequence, the core gestures, then another
 * optional reset. It hands the list and the sentence to RtAnimation.doPlay.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.lib.animation.ViewGesture

suspend fun playSentenceCore(
    playing: MutableList<ViewGesture>,
    core: MutableList<ViewGesture>,
    shouldResetWhenStart: Boolean,
    shouldResetWhenFinish: Boolean,
    sentence: String,
    playCallback: RtAnimation.IPlayAnimation
) {
    // 播放开始，复位
    if (shouldResetWhenStart) {
        playing.addAll(RtAnimation.getStartAnimation200())
    }
    // Needs a non-empty core; overrides the first gesture's left and right durations with 0.2.
    core[0].LeftDuration = 0.2f
    core[0].RightDuration = 0.2f
    playing.addAll(core)
    // 播放结束，复位
    if (shouldResetWhenFinish) {
        playing.addAll(RtAnimation.getStartAnimation200())
    }

    RtAnimation.doPlay(sentence, playing, playCallback)
}
