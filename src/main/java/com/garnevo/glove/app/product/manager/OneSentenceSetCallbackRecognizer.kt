package com.garnevo.glove.app.product.manager

import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.tencent.bugly.crashreport.CrashReport
import com.garnevo.glove.app.product.util.QCloudOneSentence.QCloudOneSentenceRecognizerListenerVerCompile
import com.garnevo.glove.app.product.util.QCloudOneSentence.QCloudOneSentenceRecognizerVerCompile

fun RtVoice.OneSentence.setCallback(
    start: (suspend () -> Unit)? = null,
    success: (suspend String.() -> Unit)? = null,
    stop: (suspend () -> Unit)? = null,
    error: (suspend (ClientException?, ServerException?) -> Unit)? = null
) {
    // When the recognizer is not initialized, the error is reported on the UI thread and the call
    // returns without throwing.
    if (!isInited) {
        RtCoroutine.runWithinGlobalUI {
            CrashReport.postCatchedException(Throwable("one sentence not initialized"))
        }
        return
    }

    // Every argument may be null. Passing null for one clears or omits that stage's handler.
    // Every stage runs on the UI thread; a failed recognition reaches error as a ClientException.
    recognizer.setCallback(object : QCloudOneSentenceRecognizerListenerVerCompile {
        override fun recognizeResult(recognizer: QCloudOneSentenceRecognizerVerCompile?, result: String?, e: Exception?) {
            RtCoroutine.runWithinGlobalUI {
                if (e == null) success?.invoke(result ?: "") else error?.invoke(ClientException(e.message), null)
            }
        }

        override fun didStartRecord() {
            RtCoroutine.runWithinGlobalUI { start?.invoke() }
        }

        override fun didStopRecord() {
            RtCoroutine.runWithinGlobalUI { stop?.invoke() }
        }
    })
}
