/*
 * Exposes the presenter's isUserSettingInitialized() as a read-only property.
 */
package com.garnevo.glove.app.product.mvp.communication

@Suppress("unused")
val CommunicationPresenter.isUserSettingInitialized: Boolean
    get() {
    return isUserSettingInitialized()
}
