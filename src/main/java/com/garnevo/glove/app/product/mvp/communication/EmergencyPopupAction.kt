package com.garnevo.glove.app.product.mvp.communication

/**
 * Opens the emergency (security code) window, relaunching MainActivity first when needed.
 */
class EmergencyPopupAction(private val presenter: CommunicationPresenter) : () -> Unit {
    override fun invoke() {
        presenter.handleUserEmergencyInBackground()
    }
}
