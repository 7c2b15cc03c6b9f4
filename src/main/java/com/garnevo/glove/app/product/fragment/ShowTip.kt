/*
 * Shows a failure tip. It makes the container visible with a fixed ARGB background, sets the icon
 * to the unpassed check drawable, writes the message text and then runs the caller's extra action.
 */
package com.garnevo.glove.app.product.fragment

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.manager.Rt

object ShowTip: (FrameLayout, ImageView, TextView, String, () -> Unit) -> Unit {
    override fun invoke(
        container: FrameLayout,
        tipIcon: ImageView,
        tip: TextView,
        tipMessage: String,
        otherAction: () -> Unit
    ) {
        container.visibility = View.VISIBLE
        container.setBackgroundColor(Color.parseColor("#4DEF5362"))
        tipIcon. setImageDrawable(
            ResourcesCompat.getDrawable(
                Rt.appContext.resources,
                R.drawable.ic_check_unpassed_24,
                null)
        )
        tip.text = tipMessage
        // otherAction runs after the views are updated, and the callers use it to set their passed
        // flag to false.
        otherAction()
    }
}
