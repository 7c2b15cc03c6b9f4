/*
 * Stops one-sentence recognition after delayTime milliseconds, using the recognizing and stopping
 * flags it shares with startRecognize.
 */
package com.garnevo.glove.app.product.manager

import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun RtVoice.OneSentence.stopRecognize(delayTime: Long = 0L) {
    if (!isInited) {
        RtCoroutine.runWithinGlobalUI {
            CrashReport.postCatchedException(Throwable("one sentence not initialized"))
        }
        return
    }

    if (!recognizing) return

    // Repeated calls during the delay launch no extra stop, so calling stopRecognize(500) twice
    // within 500 ms stops the recorder once; both flags clear only after it stops.
    if (!stopping) {
        stopping = true

        // Waits off the UI thread, then stops the recorder on the UI thread.
        GlobalScope.launch {
            delay(delayTime)

            RtCoroutine.runWithinGlobalUI {
                RtVoice.OneSentence.recognizer.stopRecognizeWithRecorder()
                RtVoice.OneSentence.recognizing = false
                RtVoice.OneSentence.stopping = false
            }
        }
    }
}
