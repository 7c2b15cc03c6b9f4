/*
 * Click listener that asks the navigation controller found from the given layout to move up one
 * destination.
 */
package com.garnevo.glove.app.product.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController

// 返回上一页面的事件监听。
internal class NavigateUpClickListener(private val layout: ConstraintLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        layout.findNavController().navigateUp()
    }
}
