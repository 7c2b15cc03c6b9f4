/*
 * Declares the MVP pair for choosing a profile icon: the presenter receives the chosen key through
 * setAsProfileIcon, and the view exposes changeUserIcon.
 */
package com.garnevo.glove.app.product.mvp.changeusericon

import com.garnevo.glove.app.product.mvp.framework.BaseMvpPresenter
import com.garnevo.glove.app.product.mvp.framework.BaseMvpView

interface ChangeUserIconContract {
    interface View : BaseMvpView {
        fun changeUserIcon()
    }

    interface Presenter : BaseMvpPresenter {
        fun setAsProfileIcon(iconKey: String)
    }

}
