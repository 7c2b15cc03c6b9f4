/*
 * Saves a replacement chat history item with the save command. Only when the save reports success
 * does it switch to the UI coroutine to do four things: play the glove animation, put the item at
 * the given index of the presenter's data, refresh the chat list and show the item as the floating
 * message.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.business.command.vip.ChatHistorySave
import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

internal class TurnSliceIntoSegmentAction(
    private val presenter: CommunicationPresenter,
    private val newItem: ChatHistoryItem,
    private val index: Int
) {
    internal suspend fun perform() {
        val save = ChatHistorySave(Rt.env)
        save.input.chatHistory = newItem.chatHistoryData
        Rt.env.context.execute(save)
        // The presenter's data changes only after a successful save, so a failed save leaves the
        // shown chat as it was.
        if (save.output.successful) {
            RtCoroutine.runWithinGlobalUI {
                presenter.playGloveAnim(newItem.chatHistoryData)
                presenter.mData[index] = newItem
                presenter.communicationView.updateChatList(presenter.mData)
                presenter.communicationView.setFloatingMsg(newItem)
            }
        }
    }
}
