/*
 * Forwards recognition results and failures from the speech SDK to the optional handlers stored on
 * RtVoice.AAI. Any callback whose request is null, or whose requestId differs from
 * _currentRequestId, is dropped. The state listener sets that id when recording starts, so a late
 * callback from an earlier request cannot reach the handlers. The final success or failure
 * callback also stops recognition, but only when a handler is set.
 */
package com.garnevo.glove.app.product.manager

import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.tencent.aai.listener.AudioRecognizeResultListener
import com.tencent.aai.model.AudioRecognizeRequest
import com.tencent.aai.model.AudioRecognizeResult

// Callbacks for requests other than the current one are ignored.
class AAIResultListener : AudioRecognizeResultListener {
    override fun onSliceSuccess(request: AudioRecognizeRequest?, result: AudioRecognizeResult?, order: Int) {
        if (request == null) return

        if (request.requestId != RtVoice.AAI._currentRequestId) return

        RtVoice.AAI._onSliceSuccessElse?.invoke(request, result, order)
    }

    override fun onSegmentSuccess(request: AudioRecognizeRequest?, result: AudioRecognizeResult?, order: Int) {
        if (request == null) return

        if (request.requestId != RtVoice.AAI._currentRequestId) return

        RtVoice.AAI._onSegmentSuccessElse?.invoke(request, result, order)
    }

    override fun onSuccess(request: AudioRecognizeRequest?, result: String?) {
        if (request == null) return

        if (request.requestId != RtVoice.AAI._currentRequestId) return

        RtVoice.AAI._onSuccessElse?.let {
            // A null final text is passed on as an empty string, and stop runs after the handler
            // returns.
            it(request, result ?: "")
            RtVoice.AAI.stop()
        }
    }

    override fun onFailure(
        request: AudioRecognizeRequest?,
        clientException: ClientException?,
        serverException: ServerException?
    ) {
        if (request == null) return

        if (request.requestId != RtVoice.AAI._currentRequestId) return

        RtVoice.AAI._onFailureElse?.let {
            it(request, clientException, serverException)
            RtVoice.AAI.stop()
        }
    }
}
