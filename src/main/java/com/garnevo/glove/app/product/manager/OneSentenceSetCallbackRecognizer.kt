package com.garnevo.glove.app.product.manager

import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.tencent.aai.model.AudioRecognizeRequest
import com.tencent.bugly.crashreport.CrashReport

fun RtVoice.OneSentence.setCallback(
    start: (suspend AudioRecognizeRequest.() -> Unit)? = null,
    success: (suspend String.() -> Unit)? = null,
    stop: (suspend AudioRecognizeRequest.() -> Unit)? = null,
    error: (suspend (ClientException?, ServerException?) -> Unit)? = null
) {
    // When the recognizer is not initialized, the error is reported on the UI thread and the call
    // returns without throwing.
    if (!::recognizer.isInitialized) {
        RtCoroutine.runWithinGlobalUI {
            CrashReport.postCatchedException(Throwable("one sentence not initialized"))
        }
        return
    }

    // Every argument may be null. Passing null for one clears or omits that stage's handler.
    recognizer.setCallback(start, success, stop, error)
}
