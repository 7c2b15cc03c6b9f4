/*
 * Works as a singleton function object that marks an input as passed: it hides the given
 * container, swaps the tip icon to the passed check drawable, then runs the caller's follow-up
 * action.
 */
package com.garnevo.glove.app.product.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.manager.Rt

object PassedTipAction:(FrameLayout, ImageView, ()->Unit)->Unit{
    override fun invoke(container: FrameLayout, tipIcon: ImageView, otherAction: () -> Unit) {
        container.visibility = View.GONE
        tipIcon.setImageDrawable(
            ResourcesCompat.getDrawable(
                Rt.appContext.resources,
                R.drawable.ic_check_passed_24,
                null
            ))
        otherAction.invoke()
    }
}
