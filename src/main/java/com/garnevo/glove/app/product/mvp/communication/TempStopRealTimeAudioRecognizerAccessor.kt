/*
 * Exposes the presenter's realTimeAudioRecognizer through value, whose getter and setter go
 * straight to the same presenter field that RealTimeAudioRecognizerAccessor uses.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.manager.RealTimeAudioRecognizer

private class TempStopRealTimeAudioRecognizerAccessor(private val presenter: CommunicationPresenter) {
    var value: RealTimeAudioRecognizer
        get() {
            return presenter.realTimeAudioRecognizer
        }
        set(value) {
            presenter.realTimeAudioRecognizer = value
        }
}
