/*
 * Backs a chat history screen. Each public method runs a business command on a global IO
 * coroutine, then switches to the UI coroutine to update state and hand mData to ChatHistoryView.
 * initData, loadMore and loadDataBySearchResult share the loading flag, so only one page request
 * runs at a time. Each of them clears the flag on the UI side whether the command succeeds or
 * fails. Search, delete and correct skip that guard.
 */
package com.garnevo.glove.app.product.mvp.chathistory

import com.garnevo.glove.app.product.business.command.vip.ChatHistoryDelete
import com.garnevo.glove.app.product.business.command.vip.ChatHistoryGet
import com.garnevo.glove.app.product.business.command.vip.ChatHistorySearch
import com.garnevo.glove.app.product.business.command.vip.ChatHistoryUpdate
import com.garnevo.glove.app.product.database.LocalChatHistoryItem
import com.garnevo.glove.app.product.database.UserSetting
import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.entity.CommunicationSettingType
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import java.util.Date

class ChatHistoryPresenter {
    val chatHistoryView : ChatHistoryView
    var loading : Boolean = false
    var noMoreData : Boolean = false
    var textSize : CommunicationSettingType.ChatTextSize? = null
    var userId : Int = 0
    var mData : MutableList<ChatHistoryItem> = arrayListOf()
    /**
     * Number of rows asked for per page. loadMore treats a shorter page as the last one.
     */
    val pageSize = 15
    // 5 minutes, in milliseconds
    val intervalTime = 1000 * 60 * 5
    var lastItemTime = Date()

    constructor(chatHistoryView: ChatHistoryView) {
        this.chatHistoryView = chatHistoryView
    }

    fun initData() {
        // Drops repeat calls while a request is in flight. The flag is only reset inside the UI
        // callbacks below.
        if(loading) return
        loading = true
        RtCoroutine.runWithinGlobalIO {
            val command = ChatHistoryGet(Rt.env)
            command.input.currentSize = mData.size
            command.input.pageSize = pageSize
            // Only the first load asks for the text size. loadMore and the search reload leave
            // textSize unchanged.
            command.input.getTextSize = true
            Rt.env.context.execute(command)
            if (command.output.successful) {
                if (command.output.userSetting != null) {
                    textSize = (command.output.userSetting as UserSetting).chatTextSize
                }

                (command.output as ChatHistoryGet.Output).chatHistorys.forEach {
                    // The first row compares against whatever mData already holds. Rows at 10:00,
                    // 10:03 and 10:09 into an empty list give true, false (3 min) and true (6 min
                    // > 5).
                    mData.add(ChatHistoryItem(it, mData.isEmpty() || (it.updateTime.time - mData.last().chatHistoryData.updateTime.time) > intervalTime))
                }
                // Unlike loadMore, this only reports no more data when nothing at all was
                // returned.
                noMoreData = mData == null || mData.isEmpty()
                RtCoroutine.runWithinGlobalUI {
                    chatHistoryView.updateChatList(mData, noMoreData, true)
                    loading = false
                }
            } else {
                RtCoroutine.runWithinGlobalUI {
                    loading = false
                }
            }
        }
    }

    fun loadMore() {
        if(loading) return
        loading = true
        RtCoroutine.runWithinGlobalIO {
            val command = ChatHistoryGet(Rt.env)
            // mData.size goes in as currentSize, so each call starts from the count of rows
            // already held.
            command.input.currentSize = mData.size
            command.input.pageSize = pageSize
            Rt.env.context.execute(command)
            if (command.output.successful) {
                var list = mutableListOf<ChatHistoryItem>()
                (command.output as ChatHistoryGet.Output).chatHistorys.forEach {

                    // Compares within the new page only, so its first row is always true even when
                    // it sits close in time to the held rows.
                    list.add(ChatHistoryItem(it, list.isEmpty() || (it.updateTime.time - list.last().chatHistoryData.updateTime.time) > intervalTime))
                }
                // With pageSize 15, a page of 15 rows keeps loading open, while a page of 9 ends
                // it.
                noMoreData = (command.output as ChatHistoryGet.Output).chatHistorys.size < pageSize
                RtCoroutine.runWithinGlobalUI {
                    // The page is inserted at the front, on the UI thread, shifting held rows down
                    // by list.size.
                    mData.addAll(0, list)
                    chatHistoryView.updateChatList(mData, noMoreData)
                    loading = false
                }
            } else {
                RtCoroutine.runWithinGlobalUI {
                    loading = false
                }
            }
        }
    }

    fun loadDataBySearchResult(item : LocalChatHistoryItem) {
        if(loading) return
        loading = true
        RtCoroutine.runWithinGlobalIO {
            val command = ChatHistoryGet(Rt.env)
            command.input.searchResult = item
            Rt.env.context.execute(command)
            if (command.output.successful) {
                var list = mutableListOf<ChatHistoryItem>()
                (command.output as ChatHistoryGet.Output).chatHistorys.forEach {
                    list.add(ChatHistoryItem(it, list.isEmpty() || (it.updateTime.time - list.last().chatHistoryData.updateTime.time) > intervalTime))
                }
                // Replaces all held rows with the search context. Later loadMore calls then page
                // from this list's size.
                mData = list
                noMoreData = mData == null || mData.isEmpty()

                RtCoroutine.runWithinGlobalUI {
                    chatHistoryView.updateChatListBySearchResult(mData, noMoreData, item)
                    loading = false
                }
            } else {
                RtCoroutine.runWithinGlobalUI {
                    loading = false
                }
            }
        }
    }

    fun searchHistoryByKeyword(keyword: String) {
        // No loading check, and mData is untouched. Results go straight to the view.
        RtCoroutine.runWithinGlobalIO {
            val command = ChatHistorySearch(Rt.env)
            command.input.keyword = keyword
            Rt.env.context.execute(command)
            if(command.output.successful) {
                RtCoroutine.runWithinGlobalUI {
                    chatHistoryView.updateSearchResult(keyword, (command.output as ChatHistorySearch.Output).chatHistorys)
                }
            }
        }
    }

    fun deleteItem(position: Int) {
        RtCoroutine.runWithinGlobalIO {
            val command = ChatHistoryDelete(Rt.env)
            // position indexes mData as read on the IO thread. The row is removed only after the
            // delete succeeds.
            command.input.chatHistory = mData[position].chatHistoryData
            Rt.env.context.execute(command)
            if(command.output.successful) {
                RtCoroutine.runWithinGlobalUI {
                    mData.removeAt(position)
                    chatHistoryView.updateChatList(mData, noMoreData)
                }
            }
        }
    }

    fun correctItem(position: Int, newContent: String) {
        RtCoroutine.runWithinGlobalIO {
            val item = mData[position]
            // Edits a copy with the id set again. mData keeps the old content until the update
            // succeeds.
            val history = item.chatHistoryData.copy()
            history.id = item.chatHistoryData.id
            history.content = newContent
            val newItem = item.copy(history)
            val command = ChatHistoryUpdate(Rt.env)
            command.input.chatHistory = newItem.chatHistoryData
            Rt.env.context.execute(command)
            if(command.output.successful){
                RtCoroutine.runWithinGlobalUI {
                    // The row at the same index is swapped for the edited copy on the UI thread.
                    mData[position] = newItem
                    chatHistoryView.updateChatList(mData, noMoreData)
                }
            }
        }
    }
}
