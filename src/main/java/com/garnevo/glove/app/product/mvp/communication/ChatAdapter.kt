/*
 * Renders chat history items in a RecyclerView as header, sign, voice or text rows, choosing a
 * layout from each item's itemType. Rows built on BaseChatViewHolder can show a timestamp and use
 * the shared textSize. They show a playback progress bar only when their id matches playingItem.
 * Tapping a row's text opens a popup menu: replay, delete and correct call the lambdas stored by
 * setMenuItemClick, and copy puts the text on the clipboard. updatePlayProgress writes
 * playingItem's progress and then asks for a redraw of its row.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.ControlChatItemMenuBinding
import com.garnevo.glove.app.product.databinding.ItemChatSignBinding
import com.garnevo.glove.app.product.databinding.ItemChatVoiceBinding
import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.entity.CommunicationSettingType
import com.garnevo.glove.app.product.mvp.chathistory.getChatTimeText
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtUser
import com.garnevo.glove.app.product.util.dp

/**
 * Rows are diffed by ChatDiffCallback, so submitList drives inserts, removals and rebinds.
 */
class ChatAdapter : ListAdapter<ChatHistoryItem, RecyclerView.ViewHolder>(ChatDiffCallback()) {

    /**
     * These are only assigned by setMenuItemClick. Reading mOnDelete or mOnCorrect before that
     * throws UninitializedPropertyAccessException; only replay checks isInitialized first.
     */
    private lateinit var mOnReplay :(position: Int,data :ChatHistoryItem) -> Unit
    private lateinit var mOnDelete : (position: Int,data :ChatHistoryItem) -> Unit
    private lateinit var mOnCorrect :(position: Int,data :ChatHistoryItem) -> Unit
    /**
     * When true, the popup menu is rotated 180 degrees and placed at computed window coordinates
     * instead of dropping down below the text.
     */
    var isReverse = false
    /**
     * Size in sp, applied in bindData. Changing it does not notify the adapter, so rows already on
     * screen keep their old size until they are rebound.
     */
    var textSize = 16.0f
    /**
     * Rows find the playing item by matching chatHistoryData.id. updatePlayProgress instead finds
     * its row with currentList.indexOf.
     */
    var playingItem :ChatHistoryItem? = null

    fun setReverse(){
        isReverse = true
    }

    fun setChatTextSizeBySetting(setting: CommunicationSettingType.ChatTextSize){
        // Maps the setting to sp: default is 16, one is 20 and two is 24. The when is exhaustive
        // over the enum, so a new enum value needs a branch here.
        textSize = when(setting){
            CommunicationSettingType.ChatTextSize.`default` -> 16.0f
            CommunicationSettingType.ChatTextSize.one -> 20.0f
            CommunicationSettingType.ChatTextSize.two -> 24.0f
        }
    }

    fun updatePlayProgress(currentWord :String,currentIndex :Int){
        playingItem?.let {
            // Progress is a percentage of characters reached, not words. For example, with 10
            // characters of content and currentIndex 4, the result is 10 * 5 = 50.
            it.audioProgress = (100f / it.chatHistoryData.content.count()) * (currentIndex +1)
            android.util.Log.e("audioProgress","index:${currentIndex},${it.audioProgress}")
            // The progress value is written at once on the calling thread. Only the row redraw is
            // handed to RtCoroutine.runWithinGlobalUI.
            RtCoroutine.runWithinGlobalUI {
                notifyItemChanged(currentList.indexOf(playingItem))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Voice and Voice_Slice share one layout. Unknown types fall back to the sign layout.
        if (viewType == ChatHistoryItem.ItemType.Header.value) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_load_header, parent, false)
            return HeaderViewHolder(view)
        } else if (viewType == ChatHistoryItem.ItemType.Sign.value) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_sign, parent, false)
             return SignViewHolder(view)
        } else if (viewType == ChatHistoryItem.ItemType.Voice.value || viewType == ChatHistoryItem.ItemType.Voice_Slice.value) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_voice, parent, false)
            return VoiceViewHolder(view)
        } else if(viewType == ChatHistoryItem.ItemType.Text.value){
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_text, parent, false)
            // Text rows bind through ItemChatVoiceBinding, so item_chat_text must contain every
            // view that binding requires; otherwise bind throws.
            return VoiceViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_sign, parent, false)
            return SignViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // HeaderViewHolder does not extend BaseChatViewHolder, so it is dispatched separately.
        if (holder is BaseChatViewHolder) {
            holder.bindData(getItem(position))
        } else if (holder is HeaderViewHolder) {
            holder.bindData(getItem(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The raw itemType integer serves as the view type and matches the ItemType values tested
        // in onCreateViewHolder.
        return getItem(position).chatHistoryData.itemType
    }

    private class ChatDiffCallback : DiffUtil.ItemCallback<ChatHistoryItem>() {
        override fun areItemsTheSame(oldItem: ChatHistoryItem, newItem: ChatHistoryItem): Boolean {
            // A header is never the same item as anything, so each submitList treats it as removed
            // and reinserted rather than updated in place.
            if (oldItem.chatHistoryData.itemType == ChatHistoryItem.ItemType.Header.value) {
                return false
            }
            return (oldItem.chatHistoryData.itemType == newItem.chatHistoryData.itemType) && (oldItem.chatHistoryData.id == newItem.chatHistoryData.id)
        }

        override fun areContentsTheSame(oldItem: ChatHistoryItem, newItem: ChatHistoryItem): Boolean {
            // Only content is compared. Changes to timeVisibility or audioProgress do not trigger
            // a rebind through the diff, which is why progress uses notifyItemChanged.
            return (oldItem.chatHistoryData.content == newItem.chatHistoryData.content)
        }
    }

    inner class SignViewHolder(itemView :View) :BaseChatViewHolder(itemView){
        override fun bindData(data: ChatHistoryItem) {
            super.bindData(data)
            // The binding is recreated on every bind and wraps the same itemView.
            val binding = ItemChatSignBinding.bind(itemView)
            val contentTv = binding.contentTv
            contentTv.text = data.chatHistoryData.content
            binding.profilePhotoIv.setOnClickListener {

            }
            // The avatar is always the current user's icon path, whatever the item.
            Glide.with(itemView.context) // 使用 context
                .load(RtUser.getUserIconPath()) // 加载指定路径的图片
                .apply(
                    RequestOptions().override(binding.profilePhotoIv.width, binding.profilePhotoIv.height)
                ) // 可选：调整加载的图片大小
                .into(binding.profilePhotoIv) // 将图片加载到指定的 ImageView 中
        }
    }

    /**
     * Also used for Text rows (see onCreateViewHolder).
     */
    inner class VoiceViewHolder(itemView :View) :BaseChatViewHolder(itemView){
        override fun bindData(data: ChatHistoryItem) {
            super.bindData(data)
            val binding = ItemChatVoiceBinding.bind(itemView)
            binding.profilePhotoTv.setOnClickListener {
            }
            val contentTv = binding.contentTv
            contentTv.text = data.chatHistoryData.content
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A header shows only the item's content as its tip text.
         */
        var loadTipsTv: TextView = itemView.findViewById(R.id.chat_history_load_tips_tv)
        fun bindData(data: ChatHistoryItem) {
            loadTipsTv.text = data.chatHistoryData.content
        }
    }

    abstract inner class BaseChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder. Every layout used by a subclass must contain contentTv,
         * timeTv and pb_audio_progress, since init attaches a listener to contentTv and bindData
         * uses all three.
         */
        val mContentTv = itemView.findViewById<TextView>(R.id.contentTv)
        val timeTv = itemView.findViewById<TextView>(R.id.timeTv)
        val mAudioProgress = itemView.findViewById<ProgressBar>(R.id.pb_audio_progress)
        var mPosition :Int = -1
        /**
         * Set in bindData. The menu actions and playAnimation read it, so they rely on the row
         * having been bound.
         */
        lateinit var mData: ChatHistoryItem
        init {
            mContentTv.setOnClickListener {
                showCustomMenu( itemView.findViewById<TextView>(R.id.contentTv))
            }
        }

        open fun bindData(data: ChatHistoryItem) {
                // The timestamp is shown only when the item asks for it; otherwise it takes no
                // space.
                if (data.timeVisibility){
                    timeTv.visibility = View.VISIBLE
                    timeTv.text = getChatTimeText(data.chatHistoryData.updateTime.time)
                }else{
                    timeTv.visibility = View.GONE
                }
            mData = data
            // Rows other than the playing one reset both the bar and the item's own audioProgress
            // to 0. An item that stops being playingItem therefore loses its progress the next
            // time its row is bound.
            playingItem?.let {
                if (it.chatHistoryData?.id == data.chatHistoryData.id){
                    mAudioProgress.visibility = View.VISIBLE
                    // Animates toward audioProgress truncated to an integer, so 33.3 becomes 33.
                    setProgressSmooth(mAudioProgress ,data.audioProgress.toInt())
                }else{
                    mAudioProgress.visibility = View.GONE
                    mAudioProgress.progress = 0
                    mData.audioProgress = 0f
                }
            }?:run { mAudioProgress.visibility = View.GONE
                mAudioProgress.progress = 0
                mData.audioProgress = 0f}
            android.util.Log.e("audioProgress","progress:,${playingItem?.audioProgress}")
            mContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            Log.d("recyclerView","${adapterPosition}->${mData.chatHistoryData.content}")
        }

        fun showCustomMenu(view: View) {
            // A new window is built on every tap. Being outside-touchable lets a touch outside it
            // dismiss it.
            val window = PopupWindow()
            window.width = ViewGroup.LayoutParams.WRAP_CONTENT
            window.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.isOutsideTouchable = true

            val binding = ControlChatItemMenuBinding.inflate(LayoutInflater.from(view.context))
            if (isReverse){
                binding.root.rotation = 180f
            }
            binding.chatItemMenuReplay.setOnClickListener {
                // Only replay checks that its callback is set. Delete and correct call theirs
                // directly.
                if (this@ChatAdapter::mOnReplay.isInitialized && mOnReplay != null){
                    // A negative adapterPosition means the holder no longer maps to a list
                    // position. The tap is then ignored and the window stays open.
                    if (adapterPosition < 0) return@setOnClickListener
                    mOnReplay(adapterPosition ,mData)
                }
                window.dismiss()
            }
            binding.chatItemMenuDelete.setOnClickListener {
                if (adapterPosition < 0) return@setOnClickListener
                mOnDelete(adapterPosition ,mData)
                window.dismiss()
            }
            binding.chatItemMenuCorrect.setOnClickListener {
                if (adapterPosition < 0) return@setOnClickListener
                mOnCorrect(adapterPosition ,mData)
                window.dismiss()
            }
            binding.chatItemMenuCopy.setOnClickListener {
                val clipboard: ClipboardManager = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the bound item's full content, not the text currently shown.
                val clip: ClipData = ClipData.newPlainText("message content", mData.chatHistoryData.content)
                clipboard.setPrimaryClip(clip)
                window.dismiss()
            }

            window.contentView = binding.root

            if (isReverse) {
                // 反转模式下的处理逻辑
                val location = IntArray(2)
                view.getLocationInWindow(location)  // 获取指定视图的绝对位置
                // In reverse mode the window is positioned in window coordinates: 123dp left of
                // the text, and above it by its height plus 21dp.
                val x = location[0] - 123.dp// 计算x坐标
                val y = location[1] - view.height - 21.dp // 计算y坐标

                window.showAtLocation(view, Gravity.START or Gravity.TOP, x, y)
            } else {
                // 正常模式下的处理逻辑
                window.showAsDropDown(view)
            }

        }

        fun onAudioPlay(position: Int ,item: ChatHistoryItem){
            // Forwards to the same replay callback the menu uses, with a caller-supplied position
            // and item.
            if (this@ChatAdapter::mOnReplay.isInitialized && mOnReplay != null){
                mOnReplay(position ,item)
            }
        }
        fun playAnimation(keyword :String){
            val spannable = SpannableString(mData.chatHistoryData.content)
            // Highlights only the first occurrence. For content "hello world" and keyword "world",
            // start is 6 and end is 11.
            val start = mData.chatHistoryData.content.indexOf(keyword)
            val end = start + keyword.length
            val highlightColor = itemView.context.resources.getColor(R.color.main_color, null)

            val backgroundColorSpan = BackgroundColorSpan(highlightColor)
            spannable.setSpan(backgroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            mContentTv.text = spannable
            // restore the plain text after the highlight has been shown briefly
            mContentTv.postDelayed({
                // Reads mData when the delay ends. If the holder is rebound within 500 ms, it
                // shows the new item's content.
                mContentTv.setText(mData.chatHistoryData.content)
            },500)
        }
    }
    /**
     * Replaces all three callbacks at once. Call it before any delete or correct action can be
     * tapped.
     */
    fun setMenuItemClick(onRePlay :(position: Int,item :ChatHistoryItem) -> Unit,onDelete :(position: Int,item :ChatHistoryItem) -> Unit,onCorrect :(position: Int,item :ChatHistoryItem) -> Unit){
        mOnReplay = onRePlay
        mOnDelete = onDelete
        mOnCorrect = onCorrect
    }


    /**
     * Starts a new animator on each call, driving setProgress from the bar's current value to the
     * target over 50 ms. Earlier animators are not cancelled.
     */
    fun setProgressSmooth(progressBar: ProgressBar, progress: Int) {
        val animator =
            ObjectAnimator.ofInt(progressBar, "progress", progress)
        animator.duration = 50 // 动画持续时间，单位毫秒
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }


}
