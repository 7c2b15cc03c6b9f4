/*
 * Exposes the presenter's isRealRecognizing() as a read-only property.
 */
package com.garnevo.glove.app.product.mvp.communication

@Suppress("unused")
val CommunicationPresenter.isRealRecognizing: Boolean
    get() {
    return isRealRecognizing()
}
