package com.garnevo.glove.app.product.mvp.chathistory

import com.garnevo.glove.app.product.databinding.LayoutChatHistoryBinding

/**
 * Scrolls to the found record; position is a presenter index, so the header row adds one.
 */
class SearchResultScrollRunnable(
    private val binding: LayoutChatHistoryBinding,
    private val fragment: ChatHistoryFragment,
    private val position: Int
) : Runnable {
    override fun run() {
        binding.chatHistoryList.scrollToPosition(position + 1)
    }
}
