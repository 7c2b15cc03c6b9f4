/*
 * Countdown that reports a fixed message and stops RtVoice.TTS once its time runs out.
 */
package com.garnevo.glove.app.product.manager

import android.os.CountDownTimer

class TtsPreInitTimer internal constructor(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    /**
     * Skipped if the timer is cancelled before the time elapses.
     */
    override fun onFinish() {
        Rt.report("在线语音合成失败，请您直接查看文字内容")
        RtVoice.TTS.stop()
    }

    override fun onTick(millisUntilFinished: Long) {
    }

}
