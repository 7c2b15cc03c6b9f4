/*
 * Declares the view and presenter interfaces for the emergency trigger dialog's MVP pair. The
 * interfaces carry no behaviour, so call order and shared state belong to the classes that
 * implement them.
 */
package com.garnevo.glove.app.product.mvp.emergency.emergencyTriggerDialog

import com.garnevo.glove.app.product.mvp.framework.BaseMvpPresenter
import com.garnevo.glove.app.product.mvp.framework.BaseMvpView

interface EmergencyTriggerDialogContract {

    interface View : BaseMvpView {
        fun initDisplayLayer()
        fun showEmergencyLayer()
        fun showSecurityCodeLayerForStopEmergency()
        fun updateAudioTextUI(templateName: String)
        /**
         * Shows or hides the tip about sending messages more than five times, and is paired with
         * the presenter's check below.
         */
        fun updateSendMessageOver5TimesTips(shouldShow: Boolean)
        fun cancel()

    }

    interface Presenter : BaseMvpPresenter {
        fun init()
        fun startEmergency()
        fun dispose()
        /**
         * Takes the entered code as an Int, so leading zeros are not part of the value.
         */
        fun identifySecurityCode(securityCode: Int)
        fun checkIfSendMessageOver5times()
        fun stopEmergency()

    }

}
