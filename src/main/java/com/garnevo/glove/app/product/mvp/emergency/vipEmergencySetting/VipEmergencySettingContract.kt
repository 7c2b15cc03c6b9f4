/*
 * Pairs a view that shows a template name with a presenter that loads it through init and
 * activates a name the user typed.
 */
package com.garnevo.glove.app.product.mvp.emergency.vipEmergencySetting

import com.garnevo.glove.app.product.mvp.framework.BaseMvpPresenter
import com.garnevo.glove.app.product.mvp.framework.BaseMvpView

interface VipEmergencySettingContract {

    interface View : BaseMvpView {
        fun init(templateName: String)
    }

    interface Presenter : BaseMvpPresenter {
        fun init()
        fun activateUserEmergencyTemplate(inputtingTemplateName: String)
    }

}
