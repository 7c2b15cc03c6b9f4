/*
 * Wraps a caller-supplied view in a Material bottom sheet that can be cancelled with back or an
 * outside tap; either way the optional callback receives the dialog. Any drag immediately forces
 * the sheet back to expanded, so sliding never collapses it. setContent needs contentView to
 * contain a TextView with id tvProgressInfo.
 */
package com.garnevo.glove.app.product.manager

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garnevo.glove.app.product.R

class CommonBottomSheetDialog(
    private val _context: Context,
    val contentView: View,
    private val _onTouchOutside: ((dialog: DialogInterface) -> Unit)? = null)
    : BottomSheetDialog(_context) {

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // A cancel listener fires for a back press as well as an outside touch, so the callback
        // receives both.
        setOnCancelListener { dialogInterface -> _onTouchOutside?.invoke(dialogInterface) }

        val behavior = behavior
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        setContentView(contentView)
    }

    fun setContent(content: String) {
        contentView.findViewById<TextView>(R.id.tvProgressInfo).text = content
    }
}
