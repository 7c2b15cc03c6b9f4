package com.garnevo.glove.app.product.mvp.chathistory

import android.view.MotionEvent
import android.view.View
import com.garnevo.glove.app.product.databinding.LayoutChatHistoryBinding
import com.garnevo.glove.app.product.util.hideSoftInput

/**
 * Touching the search result list closes the keyboard; the touch itself goes on to the list.
 */
class HistoryResultTouchListener(private val binding: LayoutChatHistoryBinding) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        hideSoftInput(binding.searchInputEt.context, binding.searchInputEt)
        return false
    }
}
