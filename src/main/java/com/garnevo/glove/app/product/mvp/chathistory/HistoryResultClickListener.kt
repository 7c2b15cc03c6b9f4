package com.garnevo.glove.app.product.mvp.chathistory

import android.view.View

/**
 * Consumes clicks on the empty part of the search result list so they do not reach the chat below.
 */
object HistoryResultClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
