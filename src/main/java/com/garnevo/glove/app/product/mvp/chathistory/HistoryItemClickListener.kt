package com.garnevo.glove.app.product.mvp.chathistory

import com.garnevo.glove.app.product.database.LocalChatHistoryItem
import com.garnevo.glove.app.product.databinding.LayoutChatHistoryBinding
import com.garnevo.glove.app.product.util.hideSoftInput

/**
 * A tapped search hit loads the history around that record; the keyboard is closed first.
 */
class HistoryItemClickListener(
    private val binding: LayoutChatHistoryBinding,
    private val fragment: ChatHistoryFragment
) : (LocalChatHistoryItem) -> Unit {
    override fun invoke(item: LocalChatHistoryItem) {
        hideSoftInput(binding.searchInputEt.context, binding.searchInputEt)
        fragment.mPresenter.loadDataBySearchResult(item)
    }
}
