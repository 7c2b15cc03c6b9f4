/*
 * Saves one local chat item through the ChatHistorySave command. Only if the save succeeds does it
 * update the presenter on the UI: text and voice items start the glove animation, the saved record
 * is appended to mData, and the chat list and floating message are refreshed. The view always
 * receives the command's output record, not the input item.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.business.command.vip.ChatHistorySave
import com.garnevo.glove.app.product.database.LocalChatHistoryItem
import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

internal class AddItemDataSaveCoroutine(private val presenter: CommunicationPresenter,
                                       private val item: LocalChatHistoryItem) {
    suspend fun run() {
        // The id is set to the update time in epoch milliseconds before saving.
        item.id = item.updateTime.time
        val chatHistorySave = ChatHistorySave(Rt.env)
        chatHistorySave.input.chatHistory = item
        Rt.env.context.execute(chatHistorySave)
        if (chatHistorySave.output.successful) {
            RtCoroutine.runWithinGlobalUI {
                if (item.itemType == ChatHistoryItem.ItemType.Text.value || item.itemType == ChatHistoryItem.ItemType.Voice.value) {
                    presenter.playGloveAnim(chatHistorySave.output.chatHistory)
                }

                // The flag is true when mData is empty or when the gap since the last item's
                // update time exceeds intervalTime. For example, with intervalTime 60000, an item
                // at 10000 after one at 0 gives false.
                val newItem = ChatHistoryItem(chatHistorySave.output.chatHistory,
                    presenter.mData.isEmpty() || (chatHistorySave.output.chatHistory.updateTime.time - presenter.mData.last().chatHistoryData.updateTime.time > presenter.intervalTime))
                presenter.mData.add(newItem)
                // Voice items are passed with no item to focus on.
                presenter.communicationView.updateChatList(presenter.mData, audioItem = if (item.itemType == ChatHistoryItem.ItemType.Voice.value) null else presenter.mData[presenter.mData.lastIndex])
                presenter.communicationView.setFloatingMsg(presenter.mData[presenter.mData.lastIndex])
            }
        }
    }
}
