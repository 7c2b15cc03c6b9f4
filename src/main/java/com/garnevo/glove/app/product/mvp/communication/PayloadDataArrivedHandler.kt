package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.entity.PayloadData
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

/**
 * Glove data handler of the communication screen: refreshes the battery at most every 10 s and
 * hands the data to the recognizer while the glove is enabled.
 */
class PayloadDataArrivedHandler(private val presenter: CommunicationPresenter) : (PayloadData) -> Unit {
    override fun invoke(payloadData: PayloadData) {
        val now = System.currentTimeMillis()
        if (now - presenter.lastBatteryUpdateTime > 10000) {
            presenter.lastBatteryUpdateTime = now
            presenter.currentOrginalBattery = payloadData.battery
            RtCoroutine.runWithinGlobalUI {
                presenter.communicationView.updateBattery(payloadData.battery)
            }
        }
        if (presenter.gloveEnable) {
            Rt.recognizerHelper.recognize(
                true,
                presenter::handleRecognitionFinish,
                payloadData,
                presenter::handleUserEmergencyWhenInBackground
            )
        }
    }
}
