/*
 * Shows profile icon keys as circular images in a RecyclerView and highlights one of them. When
 * bound, the icon matching RtUser.getUserIconPath gets the highlight. A click moves the border and
 * elevation from lastClickIcon to the clicked view, then passes its key to onClick.
 */
package com.garnevo.glove.app.product.mvp.changeusericon

import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.manager.RtUser
import com.garnevo.glove.app.product.util.dp
import com.garnevo.glove.app.product.util.getScreenWidth
import com.garnevo.glove.app.product.widget.CustomImageView

class UserIconAdapter(
    private var iconKeyList: List<String>,
    private var onClick: ((String) -> Unit)? = null
) : RecyclerView.Adapter<UserIconAdapter.ItemViewHolder>() {

    /**
     * Holds the currently highlighted view and is shared by all holders, so each click can clear
     * the previous highlight before setting a new one.
     */
    var lastClickIcon: CustomImageView? = null

    inner class ItemViewHolder(itemView: CustomImageView) :
        RecyclerView.ViewHolder(itemView) {
        var ivIcon: CustomImageView = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val ivIcon = CustomImageView(parent.context).apply {
            borderColor = parent.context.getColor(R.color.main_color_01)
            isCircle = true
            background = ResourcesCompat.getDrawable(
                this.resources,
                R.drawable.bg_custom_image_view_radius_30, null
            )
            layoutParams = RecyclerView.LayoutParams(61.dp, 61.dp).apply {
                // Subtracts four 61dp icons and 24dp from the screen width and splits the rest
                // into eight side margins, two for each of four icons. For example, at 3 px per dp
                // on a 1080 px screen, (1080 - 732 - 72) / 8 = 34 px after integer division.
                val margin = ((getScreenWidth(context) - 61.dp * 4 - 24.dp) / 8)
                setMargins(margin, margin, margin, 0)
            }
        }
        return ItemViewHolder(ivIcon)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val iconKey = iconKeyList[position]
        holder.ivIcon.apply {
            Glide.with(context)
                .load(iconKey)
                .apply(RequestOptions().override(width, height))
                .into(this)
            tag = iconKeyList[position]
            if (iconKey == RtUser.getUserIconPath()) {
                borderWidth = 2.dp
                elevation = 5f.dp
                lastClickIcon = this
            }
            setOnClickListener {
                lastClickIcon?.apply {
                    borderWidth = 0
                    elevation = 0f
                }
                lastClickIcon = this

                borderWidth = 2.dp
                elevation = 5f.dp
                // The key comes from the position captured when this holder was bound.
                onClick?.invoke(iconKeyList[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return iconKeyList.size
    }
}
