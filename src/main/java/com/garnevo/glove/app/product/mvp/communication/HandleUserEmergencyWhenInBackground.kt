/*
 * Presenter extension pairing EmergencyPopupAction with EmergencyPopupFailureHandler through
 * Log.cover.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.manager.Log

fun CommunicationPresenter.handleUserEmergencyWhenInBackground() {
    // 弹出安全码窗口，失败时记录日志
    Log.cover(EmergencyPopupAction(this), EmergencyPopupFailureHandler)
}
