/*
 * Shows a list of SNSItemData as image cards, each opening its own link when tapped. Each card's
 * image is a drawable resource that getResId resolves from the item's imgUrl, and Glide loads it
 * at one shared size. That size is worked out once, when the first view holder is created. Later
 * binds reuse it. The adapter only reads contentList, so list changes appear after the owner calls
 * notifyDataSetChanged.
 */
package com.garnevo.glove.app.product.mvp.sns

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.entity.cloud.SNSItemData
import com.garnevo.glove.app.product.util.dp
import com.garnevo.glove.app.product.util.getResId

class SNSAdapter(private var contentList: List<SNSItemData>) :
        RecyclerView.Adapter<SNSAdapter.ItemViewHolder>() {
    private var requestOptions: RequestOptions? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Built only while null, from the parent's measured width less 10.dp and a height of
        // 250.dp, so a later change in the parent's width does not resize images.
        if (requestOptions == null) requestOptions = RequestOptions().override(
                parent.measuredWidth - 10.dp,
                250.dp
        )
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sns_card, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        val data = contentList[position]
        Glide.with(holder.itemView.context)
                .load(getResId(data.imgUrl, R.drawable::class.java))
                .apply(requestOptions!!)
                .into(holder.ivContent)
        // The listener is set again on every bind, so a recycled holder opens the link of the item
        // it now shows, not an earlier one.
        holder.itemView.setOnClickListener {
            holder.itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.link)))
        }
    }

    override fun getItemCount() = contentList.size

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivContent: ImageView = itemView.findViewById(R.id.content_iv)
    }
}
