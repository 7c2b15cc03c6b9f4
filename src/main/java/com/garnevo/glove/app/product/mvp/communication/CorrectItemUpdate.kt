/*
 * Replaces a chat entry's text: a copy with the new content is saved through ChatHistoryUpdate,
 * and only on success do mData and the list on the UI get the copy.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.business.command.vip.ChatHistoryUpdate
import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

suspend fun CommunicationPresenter.correctItemUpdate(position: Int, newContent: String) {
    val originalChatHistoryItem = mData[position] as ChatHistoryItem
    val newData = originalChatHistoryItem.chatHistoryData.copy().apply {
        this.id = originalChatHistoryItem.chatHistoryData.id
        this.content = newContent
    }.let { originalChatHistoryItem.copy(it) }

    // 写数据库
    val updateAction = ChatHistoryUpdate(Rt.env)
    updateAction.input.chatHistory = newData.chatHistoryData
    Rt.env.context.execute(updateAction)
    if (updateAction.output.successful) {
        // 操作成功，则更新UI
        RtCoroutine.runWithinGlobalUI {
            // If the save fails, mData and the screen stay unchanged with no message; position
            // must still point at the same entry when this runs.
            mData[position] = newData
            communicationView.updateChatList(mData, false)
        }
    }
}
