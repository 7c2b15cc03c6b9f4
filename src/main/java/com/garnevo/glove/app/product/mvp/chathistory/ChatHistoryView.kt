/*
 * Contract a chat history screen implements to show a page of chat items, show items around a
 * chosen search hit, and list keyword search matches.
 */
package com.garnevo.glove.app.product.mvp.chathistory

import com.garnevo.glove.app.product.database.LocalChatHistoryItem
import com.garnevo.glove.app.product.entity.ChatHistoryItem

interface ChatHistoryView {
    fun updateChatList(data: List<ChatHistoryItem>, noMore: Boolean, scrollToEnd: Boolean = false)
    fun updateChatListBySearchResult(data: List<ChatHistoryItem>, noMore: Boolean, searchResult: LocalChatHistoryItem)
    fun updateSearchResult(keyword: String, searchResultData: List<LocalChatHistoryItem>)
}
