/*
 * Relays recording, voice-flow and volume events from the speech SDK to the optional handlers
 * stored on RtVoice.AAI. onStartRecord is the one place that sets _currentRequestId, and it does
 * so under _updatingRequestIdLock. Every other callback here, like those in the result and timeout
 * listeners, compares its request against that id and returns early on a mismatch or a null
 * request. So a start event must arrive before any later event of the same request can pass the
 * filter.
 */
package com.garnevo.glove.app.product.manager

import com.tencent.aai.listener.AudioRecognizeStateListener
import com.tencent.aai.model.AudioRecognizeRequest

// A new recording makes its request the current one; callbacks for other requests are ignored.
class AAIStateListener : AudioRecognizeStateListener {
    override fun onStartRecord(request: AudioRecognizeRequest?) {
        synchronized(RtVoice.AAI._updatingRequestIdLock) {
            // Unlike the other callbacks, this one does not accept a null request: the !! throws
            // before the id is replaced.
            RtVoice.AAI._currentRequestId = request!!.requestId
        }

        RtVoice.AAI._onStartRecordElse?.invoke(request)
    }

    override fun onStopRecord(request: AudioRecognizeRequest?) {
        if (request == null) return

        if (request.requestId != RtVoice.AAI._currentRequestId) return

        RtVoice.AAI._onStopRecordElse?.invoke(request)
    }

    override fun onVoiceFlowStartRecognize(request: AudioRecognizeRequest?, seq: Int) {
        if (request == null) return

        if (request.requestId != RtVoice.AAI._currentRequestId) return

        RtVoice.AAI._onVoiceFlowStartRecognizeElse?.invoke(request, seq)
    }

    override fun onVoiceFlowFinishRecognize(request: AudioRecognizeRequest?, seq: Int) {
        if (request == null) return

        if (request.requestId != RtVoice.AAI._currentRequestId) return

        RtVoice.AAI._onVoiceFlowFinishRecognizeElse?.invoke(request, seq)
    }

    override fun onVoiceFlowStart(request: AudioRecognizeRequest?, seq: Int) {
        if (request == null) return

        if (request.requestId != RtVoice.AAI._currentRequestId) return

        RtVoice.AAI._onVoiceFlowStartElse?.invoke(request, seq)
    }

    override fun onVoiceFlowFinish(request: AudioRecognizeRequest?, seq: Int) {
        if (request == null) return

        if (request.requestId != RtVoice.AAI._currentRequestId) return

        RtVoice.AAI._onVoiceFlowFinishElse?.invoke(request, seq)
    }

    override fun onVoiceVolume(request: AudioRecognizeRequest?, volume: Int) {
        if (request == null) return

        if (request.requestId != RtVoice.AAI._currentRequestId) return

        RtVoice.AAI._onVoiceVolumeElse?.invoke(request, volume)
    }
}
