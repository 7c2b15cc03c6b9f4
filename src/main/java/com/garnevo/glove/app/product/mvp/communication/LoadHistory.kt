/*
 * Walks the stored history for userId from newest to oldest and prepends entries to mData. It
 * stops at a time gap: 30 minutes from now on the first page, or 10 minutes before the oldest
 * shown entry on later pages. It then hands the list to the view.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.database.LocalChatHistoryItem
import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

suspend fun CommunicationPresenter.loadHistoryDefault() {

    var scrollToEnd = false

    if (mData.isEmpty()) {

        // 这一页是首次加载
        scrollToEnd = true
    }

    // 否则为继续加载第二页
    val silosDates = Rt.env.roomManager.getChatHistoryByUserId(userId)

    var item: LocalChatHistoryItem

    // 倒着遍历所有历史记录
    for (index in silosDates.lastIndex downTo 0) {

        item = silosDates[index]

        if (mData.isNotEmpty()) {

            // Entries with ids at or above the current oldest shown entry were loaded already.
            if (item.id >= mData[0].chatHistoryData.id) {
                // 已经这一条记录在上一页显示过了，跳过
                continue
            }
            else {
                // 如果当前数据与上一页数据超过10分钟，就截断
                if (mData[0].chatHistoryData.updateTime.time - item.updateTime.time > 1000 * 60 * 10) {
                    // Example: the oldest shown entry is at 12:00 and this item is at 11:49, 11
                    // minutes older, so loading stops.
                    break
                }
            }
        } else if (System.currentTimeMillis() - item.updateTime.time > 1000 * 60 * 30) {
            // 如果距离上一次对话的时间超过30分钟，那么就把这段以前的对话截断，不要了
            break
        }

        // 较新的相邻一条与本条间隔超过 intervalTime 时显示时间；最早的一条总显示时间
        if (mData.isNotEmpty()) {
            // Set before inserting, since the old first entry's time label depends on the gap to
            // the item placed before it.
            mData[0].timeVisibility = mData[0].chatHistoryData.updateTime.time - item.updateTime.time > intervalTime
        }
        // 放到最前
        mData.add(0, ChatHistoryItem(item, true))
    }

    RtCoroutine.runWithinGlobalUI {
        communicationView.loadHistoryFinish(mData, scrollToEnd)
    }
}
