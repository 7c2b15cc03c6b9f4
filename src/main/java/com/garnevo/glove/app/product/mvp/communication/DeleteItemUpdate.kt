/*
 * Deletes the chat entry at a list position from storage via ChatHistoryDelete, then removes it
 * from mData and redraws the list on the UI only if that succeeded.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.business.command.vip.ChatHistoryDelete
import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

suspend fun CommunicationPresenter.deleteItemUpdate(position: Int) {
    // 写数据库
    val deleteAction = ChatHistoryDelete(Rt.env)
    deleteAction.input.chatHistory = (mData[position] as ChatHistoryItem).chatHistoryData
    Rt.env.context.execute(deleteAction)
    if (deleteAction.output.successful) {
        // 操作成功，则更新UI
        RtCoroutine.runWithinGlobalUI {
            // Later entries shift down by one, e.g. removing 2 of 5 moves entry 4 to 3.
            mData.removeAt(position)
            communicationView.updateChatList(mData, false)
        }
    }
}
