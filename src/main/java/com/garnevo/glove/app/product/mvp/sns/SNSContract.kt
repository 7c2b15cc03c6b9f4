/*
 * Pairs a view that can redraw its list with a presenter that loads the list's data.
 */
package com.garnevo.glove.app.product.mvp.sns

import com.garnevo.glove.app.product.mvp.framework.BaseMvpPresenter
import com.garnevo.glove.app.product.mvp.framework.BaseMvpView

interface SNSContract {
    interface SNSView : BaseMvpView {
        fun updateList()
    }

    interface Presenter : BaseMvpPresenter {
        fun loadData()
    }
}
