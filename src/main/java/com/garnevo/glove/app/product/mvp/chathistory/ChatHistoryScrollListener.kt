package com.garnevo.glove.app.product.mvp.chathistory

import androidx.recyclerview.widget.RecyclerView
import com.garnevo.glove.app.product.databinding.LayoutChatHistoryBinding

/**
 * Loads the next older page once the list is scrolled up to its top (the header row).
 */
class ChatHistoryScrollListener(
    private val binding: LayoutChatHistoryBinding,
    private val fragment: ChatHistoryFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy < 0 && !recyclerView.canScrollVertically(-1) && !fragment.mPresenter.noMoreData) {
            fragment.mPresenter.loadMore()
        }
    }
}
