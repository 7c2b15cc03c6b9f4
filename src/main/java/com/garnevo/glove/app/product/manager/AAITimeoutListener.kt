/*
 * Passes the SDK's first-voice and next-voice timeout events to the optional RtVoice.AAI handlers,
 * but only for a non-null request whose requestId equals _currentRequestId, which the state
 * listener sets on each new recording.
 */
package com.garnevo.glove.app.product.manager

import com.tencent.aai.listener.AudioRecognizeTimeoutListener
import com.tencent.aai.model.AudioRecognizeRequest

// Callbacks for requests other than the current one are ignored.
class AAITimeoutListener : AudioRecognizeTimeoutListener {
    override fun onFirstVoiceFlowTimeout(request: AudioRecognizeRequest?) {
        if (request == null) return

        if (request.requestId != RtVoice.AAI._currentRequestId) return

        RtVoice.AAI._onFirstVoiceFlowTimeoutElse?.invoke(request)
    }

    override fun onNextVoiceFlowTimeout(request: AudioRecognizeRequest?) {
        if (request == null) return

        if (request.requestId != RtVoice.AAI._currentRequestId) return

        RtVoice.AAI._onNextVoiceFlowTimeoutElse?.invoke(request)
    }
}
