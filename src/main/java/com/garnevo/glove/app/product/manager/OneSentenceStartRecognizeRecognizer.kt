/*
 * Starts recorder-based one-sentence recognition, or reports a caught exception instead if it is
 * not initialized.
 */
package com.garnevo.glove.app.product.manager

import com.tencent.bugly.crashreport.CrashReport

fun RtVoice.OneSentence.startRecognize() {
    if (!isInited) {
        RtCoroutine.runWithinGlobalUI {
            CrashReport.postCatchedException(Throwable("one sentence not initialized"))
        }
        return
    }

    // A second call while recognizing does nothing.
    if (recognizing) return
    recognizing = true

    recognizer.recognizeWithRecorder()
}
