package com.garnevo.glove.app.product.mvp.chathistory

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.database.LocalChatHistoryItem
import com.garnevo.glove.app.product.databinding.ItemHistorySearchResultBinding

/**
 * Search hits of the chat history; the keyword is coloured in each row and a tap hands the record
 * to the item click listener.
 */
class HistorySearchResultAdapter(var mData: List<LocalChatHistoryItem>) :
    RecyclerView.Adapter<HistorySearchResultAdapter.Holder>() {

    var keyword: String = ""
    private var onItemClick: ((LocalChatHistoryItem) -> Unit)? = null

    class Holder(val binding: ItemHistorySearchResultBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickLinstener(listener: (LocalChatHistoryItem) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemHistorySearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = mData[position]
        val spannable = SpannableString(item.content)
        val start = item.content.indexOf(keyword)
        if (keyword.isNotEmpty() && start >= 0) {
            val color = holder.itemView.context.resources.getColor(R.color.main_color, null)
            spannable.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.binding.contentTv.text = spannable
        holder.binding.timeTv.text = getChatTimeText(item.updateTime.time)
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }
}
