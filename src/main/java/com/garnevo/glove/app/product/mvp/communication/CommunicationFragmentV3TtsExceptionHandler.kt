/*
 * Handles a failed speech synthesis request by reporting the error and then moving the playback
 * queue on, much as a normal end does. Reporting sits in a try block with an empty catch, so an
 * exception while reporting does not stop the queue step after it.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.tencent.bugly.crashreport.CrashReport
import com.tencent.qcloudtts.callback.TtsExceptionHandler
import com.tencent.qcloudtts.exception.TtsException
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

/**
 * @description : 使用合成模块中的异常处理
 */
class CommunicationFragmentV3TtsExceptionHandler(private val fragment: CommunicationFragmentV3) :
    TtsExceptionHandler {
    override fun onRequestException(exception: TtsException?) {
        try {
            // 这里只需要上报异常即可  下一句照常播放
            var errMsg = "语音合成失败"
            if (exception != null) {
                RtCoroutine.runWithinGlobalDefault {
                    CrashReport.postCatchedException(exception)
                }
                if (exception.errMsg.isNotBlank()){
                    errMsg = exception.errMsg
                }
            } else {
                RtCoroutine.runWithinGlobalDefault {
                    CrashReport.postCatchedException(Throwable(errMsg))
                }
            }
            Rt.report(errMsg)
        } catch (e: Exception) {
        }
        // Clears both flags and drops the queue head under its lock, then calls startAudioPlay
        // before audioPlayFinished.
        RtCoroutine.runWithinGlobalUI {
            fragment.run {
                isAudioPlaying = false
                synthesisRunning = false
                synchronized(mSpeechList) {
                    if (mSpeechList.size > 0) {
                        mSpeechList.removeAt(0)
                    }
                }
                startAudioPlay()
                audioPlayFinished()
                checkStateTips()
            }
        }
    }
}
