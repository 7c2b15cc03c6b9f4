/*
 * Plays the stored multinational animation with the given id. If none exists or it has no
 * gestures, it sets the play state to Idle under its lock and returns without playing.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.lib.animation.ViewGesture

suspend fun playMultinationalAnim(multinationalAnimId: Long, playCallback: RtAnimation.IPlayAnimation) {
    val playing = mutableListOf<ViewGesture>()
    val core = RtAnimation.getMultinationalAnimation(multinationalAnimId)
    if (core == null || core.isEmpty()) {
        synchronized(RtAnimation._lockPlayState) {
            RtAnimation._currentPlayState = RtAnimation.PlayState.Idle
        }
        return
    }

    playMultinationalCore(playing, core.toMutableList(), playCallback)
}
