/*
 * Exposes the presenter's realTimeAudioRecognizer as value, whose getter and setter read and
 * replace that presenter field directly.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.manager.RealTimeAudioRecognizer

private class RealTimeAudioRecognizerAccessor(private val presenter: CommunicationPresenter) {
    var value: RealTimeAudioRecognizer
        get() {
            return presenter.realTimeAudioRecognizer
        }
        set(value) {
            presenter.realTimeAudioRecognizer = value
        }
}
