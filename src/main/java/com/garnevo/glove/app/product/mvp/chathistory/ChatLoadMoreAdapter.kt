/*
 * Adapter for a chat history RecyclerView, with an optional header row at adapter position 0 that
 * shifts every data position by one through getRealPositionForData. Each chat row's view holder
 * shows the optional time and the content. Tapping the content opens a popup menu: delete and
 * correct go to the callbacks given to setMenuItemClick, and replay plays the content through
 * RtAnimation and/or RtVoice.TTS. setHasHeader and setMenuItemClick are meant to be called before
 * rows are shown or tapped. The diff callback decides which rows are rebound when a new list is
 * submitted.
 */
package com.garnevo.glove.app.product.mvp.chathistory

import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloudtts.callback.QCloudPlayerCallback
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtVoice

@Deprecated("headerView与DiffUtil冲突")
class ChatLoadMoreAdapter : ListAdapter<ChatHistoryItem, RecyclerView.ViewHolder>(ChatDiffCallback()) {

    /**
     * View type 0 is reserved for the header. Sign items and any unknown type use the sign layout.
     * Voice and Text items both get a VoiceViewHolder, each with its own layout, so both bind the
     * same way.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_load_header, parent, false)
                HeaderViewHolder(view)
            }
            ChatHistoryItem.ItemType.Sign.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_sign, parent, false)
                SignViewHolder(view)
            }
            ChatHistoryItem.ItemType.Voice.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_voice, parent, false)
                VoiceViewHolder(view)
            }
            ChatHistoryItem.ItemType.Text.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_text, parent, false)
                VoiceViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_sign, parent, false)
                SignViewHolder(view)
            }
        }
    }

    /**
     * With a header the count is one more than the list, e.g. 5 items give 6 rows, and rows 1..5
     * map to items 0..4.
     */
    override fun getItemCount(): Int {
        if (mHasHeader) {
            return super.getItemCount() + 1
        }
        return super.getItemCount()
    }


    /**
     * Read only when the header is bound, so the header text changes only once that row is rebound
     * after setNoMore.
     */
    private var noMore = false

    /**
     * Chat rows look up their item through the header-adjusted position. When noMore is false, the
     * header keeps whatever text its layout declares.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseChatViewHolder) {
            val item = getItem(getRealPositionForData(position))
            holder.bindData(item)
        } else if (holder is HeaderViewHolder) {
            if (noMore) {
                holder.loadTipsTv.text = "没有更多记录了"
            }
        }
    }

    /**
     * Returns 0 for the header row and otherwise the item's own itemType, which onCreateViewHolder
     * uses to pick the layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && mHasHeader) {
            0
        } else {
            getItem(getRealPositionForData(position)).chatHistoryData.itemType
        }
    }

    /**
     * The differ's updates carry no header offset, so with a header the whole list is rebound
     * once the new list is in place.
     */
    override fun onCurrentListChanged(previousList: MutableList<ChatHistoryItem>, currentList: MutableList<ChatHistoryItem>) {
        if (mHasHeader) notifyDataSetChanged()
    }

    /**
     * Changes the position mapping of every row but triggers no refresh by itself, so it should be
     * set before a list is submitted.
     */
    private var mHasHeader = false
    fun setHasHeader(hasHeader: Boolean) {
        mHasHeader = hasHeader
    }

    fun setNoMore() {
        noMore = true
    }


    /**
     * Items match on id and count as unchanged when their content matches, so a change only in
     * time visibility or update time does not rebind the row.
     */
    private class ChatDiffCallback : DiffUtil.ItemCallback<ChatHistoryItem>() {
        override fun areItemsTheSame(oldItem: ChatHistoryItem, newItem: ChatHistoryItem): Boolean {
            return oldItem.chatHistoryData.id == newItem.chatHistoryData.id
        }

        override fun areContentsTheSame(oldItem: ChatHistoryItem, newItem: ChatHistoryItem): Boolean {
            return oldItem.chatHistoryData.content == newItem.chatHistoryData.content
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var loadTipsTv: TextView

        init {
            loadTipsTv = itemView.findViewById<TextView>(R.id.chat_history_load_tips_tv)
        }
    }

    inner class SignViewHolder(itemView: View) : BaseChatViewHolder(itemView) {
        val contentTv = itemView.findViewById<TextView>(R.id.contentTv)

        override fun bindData(data: ChatHistoryItem) {
            super.bindData(data)
            contentTv.text = data.chatHistoryData.content
        }
    }

    inner class VoiceViewHolder(itemView: View) : BaseChatViewHolder(itemView) {
        val contentTv = itemView.findViewById<TextView>(R.id.contentTv)

        override fun bindData(data: ChatHistoryItem) {
            super.bindData(data)
            contentTv.text = data.chatHistoryData.content
        }
    }

    /**
     * Inner, so holders can reach the adapter's position mapping and the menu callbacks;
     * mContentTv resolves the same view id as the subclasses' contentTv.
     */
    inner abstract class BaseChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeTv = itemView.findViewById<TextView>(R.id.timeTv)
        val mContentTv = itemView.findViewById<TextView>(R.id.contentTv)
        var mPosition = -1

        open fun bindData(data: ChatHistoryItem) {
            // When shown, the time comes from the item's update time in milliseconds, formatted by
            // getChatTimeText.
            if (data.timeVisibility) {
                timeTv.visibility = View.VISIBLE
                timeTv.text = getChatTimeText(data.chatHistoryData.updateTime.time)
            } else {
                timeTv.visibility = View.GONE
            }
            // Kept so the popup menu and playAnimation act on whichever item this recycled holder
            // last displayed.
            mData = data

            Log.d("recyclerView", "${getRealPositionForData(adapterPosition)}->${mData.chatHistoryData.content}")
        }


        init {
            // Registered once per holder; the listener reads mData when clicked, so it follows
            // whatever item the holder was rebound to.
            mContentTv.setOnClickListener {
                val view = itemView.findViewById<TextView>(R.id.contentTv)
                showPopup(view)
            }
        }


        lateinit var mData: ChatHistoryItem


        fun showPopup(v: View) {
            val popup = PopupMenu(v.context, v)
            popup.inflate(R.menu.chat_item_menu)

            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.delete -> {
                        // Delete and correct pass the data index (adapter position minus the
                        // header) together with the bound item; both callbacks must have been set
                        // through setMenuItemClick before then.
                        mOnDelete(getRealPositionForData(adapterPosition), mData)
                        true
                    }
                    R.id.correct -> {
                        mOnCorrect(getRealPositionForData(adapterPosition), mData)
                        true
                    }

                    // Replay depends on the type: Voice plays only the animation, Sign only speaks
                    // through TTS, and Text does both. Each TTS path replaces the TTS callback
                    // with one that ignores every event before starting.
                    R.id.replay -> {
                        val itemType = mData.chatHistoryData.itemType
                        when (itemType) {
                            ChatHistoryItem.ItemType.Voice.value -> {
                                RtAnimation.playSentence(mData.chatHistoryData.content)
                            }
                            ChatHistoryItem.ItemType.Sign.value -> {
                                RtVoice.TTS.setCallback(object : QCloudPlayerCallback {
                                    override fun onTTSPlayProgress(text: String?, progress: Int) {
                                    }

                                    override fun onTTSPlayStart() {
                                    }

                                    override fun onTTSPlayResume() {
                                    }

                                    override fun onTTSPlayWait() {
                                    }

                                    override fun onTTSPlayNext() {
                                    }

                                    override fun onTTSPlayStop() {
                                    }

                                    override fun onTTSPlayEnd() {
                                    }
                                })
                                RtVoice.TTS.start(mData.chatHistoryData.content)
                            }
                            ChatHistoryItem.ItemType.Text.value -> {
                                RtVoice.TTS.setCallback(object : QCloudPlayerCallback {
                                    override fun onTTSPlayProgress(text: String?, progress: Int) {
                                    }

                                    override fun onTTSPlayStart() {
                                    }

                                    override fun onTTSPlayResume() {
                                    }

                                    override fun onTTSPlayWait() {
                                    }

                                    override fun onTTSPlayNext() {
                                    }

                                    override fun onTTSPlayStop() {
                                    }

                                    override fun onTTSPlayEnd() {
                                    }
                                })
                                RtAnimation.playSentence(mData.chatHistoryData.content)
                                RtVoice.TTS.start(mData.chatHistoryData.content)
                            }
                        }
                        // The menu click counts as handled even when the item type matches none of
                        // the replay cases.
                        true
                    }
                    else -> false
                }
            }
            popup.show()
        }

        /**
         * Highlights the first occurrence of the keyword with the main colour background. For
         * example, content "hello world" with keyword "world" gives a span from 6 to 11.
         */
        fun playAnimation(keyword: String) {
            val content = mData.chatHistoryData.content
            val str = SpannableString(content)
            val start = mData.chatHistoryData.content.indexOf(keyword)
            val end = start + keyword.length
            val backgroundColor = itemView.context.resources.getColor(R.color.main_color, null)
            val span = BackgroundColorSpan(backgroundColor)
            str.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mContentTv.text = str
            // Restore the plain text after the highlight has been shown briefly
            mContentTv.postDelayed({
                // Reads mData when the delayed action runs, so if the holder was rebound within
                // the 500 ms it shows the new item's content.
                mContentTv.text = mData.chatHistoryData.content
            }, 500)
        }
    }

    // The header, when present, takes adapter position 0
    fun getRealPositionForData(position: Int): Int {
        return if (mHasHeader) {
            position - 1
        } else {
            position
        }
    }

    /**
     * Uninitialized until setMenuItemClick runs. A delete or correct tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnDelete: (Int, item: ChatHistoryItem) -> Unit
    private lateinit var mOnCorrect: (Int, item: ChatHistoryItem) -> Unit
    fun setMenuItemClick(onDelete: (Int, item: ChatHistoryItem) -> Unit, onCorrect: (Int, item: ChatHistoryItem) -> Unit) {
        mOnDelete = onDelete
        mOnCorrect = onCorrect
    }

}
