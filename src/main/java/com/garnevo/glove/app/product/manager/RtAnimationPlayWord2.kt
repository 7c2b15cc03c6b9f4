/*
 * Looks up the gestures for one word; if there are none, it reports the missing animation and
 * resets the state to Idle. Otherwise it can add reset gestures at either end before passing the
 * list to doPlay.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.R
import com.garnevo.glove.lib.animation.ViewGesture

/**
 * 播放单词动画
 *
 * @param word
 */
private suspend fun playWord2(word: String, shouldResetWhenStart: Boolean, playCallback: RtAnimation.IPlayAnimation, shouldResetWhenFinish: Boolean) {
    // 确定此单词的动画集合
    val stateList: MutableList<ViewGesture> = RtAnimation.getWorAnimation(word).toMutableList()
    if (stateList.isNullOrEmpty()) {
        Rt.report(R.string.app_rt_no_animation)
        synchronized(RtAnimation._lockPlayState) {
            RtAnimation._currentPlayState = RtAnimation.PlayState.Idle
        }
        return
    }

    // 开始时追加静止复位动画
    if (shouldResetWhenStart) {
        // Inserting at index 0 places the reset gestures before the word's own gestures.
        stateList.addAll(0, RtAnimation.getStartAnimation200())
    }

    // 结束时追加静止复位动画
    if (shouldResetWhenFinish) {
        stateList.addAll(RtAnimation.getStartAnimation200())
    }

    // 执行播放
    RtAnimation.doPlay(word, stateList, playCallback)
}
