/*
 * Declares the interfaces for the security-code screen. The presenter fills the input tip on init,
 * and each save attempt ends in a success or fail update on the view.
 */
package com.garnevo.glove.app.product.mvp.emergency.setSecurityCode

import com.garnevo.glove.app.product.mvp.framework.BaseMvpPresenter
import com.garnevo.glove.app.product.mvp.framework.BaseMvpView

interface SetSecurityCodeContract {

    interface View : BaseMvpView {
        fun updateCodeInputTips(existingSecurityCode: String)
        fun updateSaveFailState()
        fun updateSaveSuccessState()
    }

    interface Presenter : BaseMvpPresenter {
        fun init()
        /**
         * Each of the four arguments is one digit field.
         */
        fun saveSecurityCode(code1: String, code2: String, code3: String, code4: String)
    }

}
