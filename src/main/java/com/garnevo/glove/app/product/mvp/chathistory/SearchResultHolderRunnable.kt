package com.garnevo.glove.app.product.mvp.chathistory

import androidx.recyclerview.widget.RecyclerView
import com.garnevo.glove.app.product.databinding.LayoutChatHistoryBinding
import com.garnevo.glove.app.product.mvp.communication.ChatAdapter

/**
 * Briefly highlights the searched keyword in the row of the found record.
 */
class SearchResultHolderRunnable(
    private val holder: RecyclerView.ViewHolder,
    private val binding: LayoutChatHistoryBinding,
    private val fragment: ChatHistoryFragment,
    private val position: Int
) : Runnable {
    override fun run() {
        (holder as? ChatAdapter.BaseChatViewHolder)?.playAnimation(fragment.searchResultAdapter.keyword)
    }
}
