/*
 * Exposes the presenter's isRecognizing() as a read-only property.
 */
package com.garnevo.glove.app.product.mvp.communication

@Suppress("unused")
val CommunicationPresenter.isRecognizing: Boolean
    get() {
    return isRecognizing()
}
