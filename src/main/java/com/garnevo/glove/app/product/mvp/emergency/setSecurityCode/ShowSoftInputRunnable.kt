/*
 * Opens the keyboard for the edit text using the action's fragment context; requireContext throws
 * if that fragment is detached when this runs.
 */
package com.garnevo.glove.app.product.mvp.emergency.setSecurityCode

import android.widget.EditText
import com.garnevo.glove.app.product.util.showSoftInput

internal class ShowSoftInputRunnable(
    private val editText: EditText,
    private val action: ShowSoftInputAction
): Runnable {

    override fun run() {
        showSoftInput(action.fragment.requireContext(), editText)
    }
}
