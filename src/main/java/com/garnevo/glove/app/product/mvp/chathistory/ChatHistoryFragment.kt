/*
 * Shows stored chat history as a scrolling list with a keyword search box, acting as the view for
 * ChatHistoryPresenter. The presenter is created in onCreate, and initData runs once onCreateView
 * has wired the views. The presenter then calls back updateChatList, updateChatListBySearchResult
 * and updateSearchResult. Both chat-list updates put a header row first, so adapter positions are
 * one higher than presenter indexes. A keyboard search sends the keyword to the presenter, and
 * picking a result reloads the chat list and scrolls to that message.
 */
package com.garnevo.glove.app.product.mvp.chathistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController

import com.garnevo.glove.app.product.database.LocalChatHistoryItem
import com.garnevo.glove.app.product.databinding.LayoutChatHistoryBinding
import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtVoice
import com.garnevo.glove.app.product.mvp.communication.ChatAdapter
import com.garnevo.glove.app.product.mvp.communication.TextInputDialogFragment
import com.garnevo.glove.app.product.util.hideSoftInput

import java.util.Date

class ChatHistoryFragment : GarnevoBaseFragment(), ChatHistoryView {
    private lateinit var viewbinding: LayoutChatHistoryBinding
    lateinit var mPresenter: ChatHistoryPresenter
    lateinit var chatAdapter: ChatAdapter
    lateinit var searchResultAdapter: HistorySearchResultAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onCreateView because initData, at the end of onCreateView,
        // needs the presenter to exist already.
        mPresenter = ChatHistoryPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewbinding = LayoutChatHistoryBinding.inflate(inflater, container, false)
        viewbinding.apply {
            //输入框收起键盘打开搜索结果列表
            searchInputEt.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 监听回车键
                    // A keyword that is blank after trimming is ignored, but the search action is
                    // still consumed because the branch returns true.
                    val keyword = searchInputEt.text.toString().trim()
                    if (keyword.isNotBlank()) {
                        mPresenter.searchHistoryByKeyword(keyword)
                        hideSoftInput(searchInputEt.context, searchInputEt)
                    }
                    true
                } else false
            }
            //清除按钮
            searchClear.setOnClickListener {
                searchInputEt.text.clear()
                // Clearing the text also hides the result list, so stale results are not left on
                // screen.
                historySearchResultList.isVisible = false
            }
            //点击聊天界面隐藏软键盘
            chatHistoryList.setOnTouchListener { v, event ->
                context?.apply {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(searchInputEt.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                // Returning false lets the list still scroll and handle the touch after the
                // keyboard is hidden.
                false
            }

            //使用公共adapter
            chatAdapter = ChatAdapter()
            // Adapter position 0 is the header row, so i - 1 gives the presenter index. For
            // example, deleting the row at adapter position 3 removes presenter item 2, and
            // correcting it edits item 2.
            chatAdapter.setMenuItemClick(onMenuReplay, { i, data ->
                mPresenter.deleteItem(i - 1)
            }, { i, data ->
                showTextInputDialog(i - 1, data.chatHistoryData.content)
            })
            chatHistoryList.adapter = chatAdapter
            //下拉刷新事件
            chatHistoryList.addOnScrollListener(ChatHistoryScrollListener(viewbinding, this@ChatHistoryFragment))

            //搜索结果列表
            historySearchResultList.setOnTouchListener(HistoryResultTouchListener(viewbinding))
            historySearchResultList.setOnClickListener(HistoryResultClickListener)
            searchResultAdapter = HistorySearchResultAdapter(arrayListOf())
            searchResultAdapter.setOnItemClickLinstener(HistoryItemClickListener(viewbinding, this@ChatHistoryFragment))
            historySearchResultList.adapter = searchResultAdapter
            //返回按钮
            historyOnback.setOnClickListener {
                findNavController().navigateUp()
            }
        }
        // Runs only after chatAdapter and searchResultAdapter are assigned, since the presenter's
        // callbacks write to them.
        mPresenter.initData()
        return viewbinding.root
    }

    override fun onStop() {
        super.onStop()
        // Speech is stopped whenever the fragment leaves the screen, so playback does not continue
        // in the background.
        RtVoice.TTS.stop()
    }

    fun audioPlayFinished() {
        // Switches to the UI thread before touching the adapter. Clearing playingItem and
        // rebinding every row removes the playing mark.
        RtCoroutine.runWithinGlobalUI {
            chatAdapter.playingItem = null
            chatAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 播放按钮点击
     */
    val onMenuReplay: (Int, ChatHistoryItem) -> Unit = OnMenuReplayFunction(this)

    /**
     * 聊天界面更新
     */
    override fun updateChatList(data: List<ChatHistoryItem>, noMore: Boolean, scrollToEnd: Boolean) {
        //矫正聊天字体大小
        mPresenter.textSize?.let {
            chatAdapter.setChatTextSizeBySetting(it)
        }
        val mData = mutableListOf<ChatHistoryItem>()
        // The header row shows "no more" text once the presenter reports nothing older to load.
        // Otherwise it shows a loading label.
        val text = if (noMore) "没有更多聊天记录" else "正在加载"
        mData.add(
            ChatHistoryItem(
                LocalChatHistoryItem(
                    0,
                    ChatHistoryItem.ItemType.Header.value,
                    text,
                    Date()
                ),
                false
            )
        )
        mData.addAll(data)
        chatAdapter.submitList(mData)
        // The scroll is posted with a 1 ms delay so it runs after this call returns. itemCount - 1
        // counts the header, so it targets the last message.
        if (scrollToEnd) viewbinding.chatHistoryList.postDelayed(
            {
                viewbinding.chatHistoryList.scrollToPosition(chatAdapter.itemCount - 1)
            }, 1
        )
    }

    override fun updateChatListBySearchResult(
        data: List<ChatHistoryItem>,
        noMore: Boolean,
        searchResult: LocalChatHistoryItem
    ) {
        val mData = mutableListOf<ChatHistoryItem>()
        val text = if (noMore) "没有更多聊天记录" else "正在加载"
        mData.add(
            ChatHistoryItem(
                LocalChatHistoryItem(
                    0,
                    ChatHistoryItem.ItemType.Header.value,
                    text,
                    Date()
                ),
                false
            )
        )
        mData.addAll(data)
        chatAdapter.submitList(mData)
        // Searched in the presenter's list, which has no header row. A match at index 4 is
        // therefore adapter position 5, and no match gives -1.
        val highLightPos = mPresenter.mData.indexOfFirst { item ->
            item.chatHistoryData.id == searchResult.id
        }
        //加载完成后隐藏搜索结果列表
        viewbinding.historySearchResultList.isVisible = false
        viewbinding.searchInputEt.setText("")
        //滚动到目标搜索继而高亮
        viewbinding.chatHistoryList.postDelayed(
            SearchResultScrollRunnable(viewbinding, this, highLightPos), 1
        )
        // The holder is null if the target row is not laid out yet, and then the delayed holder
        // runnable is not posted. With -1 this looks up position 0, the header.
        val holder = viewbinding.chatHistoryList.findViewHolderForAdapterPosition(highLightPos + 1)
        holder?.apply {
            viewbinding.chatHistoryList.postDelayed(
                SearchResultHolderRunnable(holder, viewbinding, this@ChatHistoryFragment, highLightPos), 200
            )
        }
    }

    /**
     * 更新搜索结果
     */
    override fun updateSearchResult(keyword: String, searchResultData: List<LocalChatHistoryItem>) {
        // An empty result still shows the (empty) list, after a report naming the keyword.
        if (searchResultData.isEmpty()) Rt.report("未找到含有‘$keyword’内容的记录")
        //显示搜索结果
        viewbinding.historySearchResultList.isVisible = true
        // The whole result set and keyword are replaced, then every row is rebound so matches can
        // reflect the new keyword.
        searchResultAdapter.mData = searchResultData
        searchResultAdapter.keyword = keyword
        searchResultAdapter.notifyDataSetChanged()
    }

    /**
     * 替换文字
     */
    fun showTextInputDialog(position: Int = 0, oldContent: String = "") {
        context?.let {
            val tag = "textInputDialog"
            // The cast assumes the hosting context is a FragmentActivity.
            val fragmentManager = (it as FragmentActivity).supportFragmentManager
            // The position passed in is already shifted past the header, so correctItem receives a
            // presenter index.
            TextInputDialogFragment(
                oldContent,
                "更正"
            ) { text ->
                mPresenter.correctItem(position, text)
            }.show(fragmentManager, tag)
        }
    }


}
