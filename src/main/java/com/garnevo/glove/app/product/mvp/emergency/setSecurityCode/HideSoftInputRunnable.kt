/*
 * Runnable that hides the soft keyboard for one edit text, taking the context from that same
 * field.
 */
package com.garnevo.glove.app.product.mvp.emergency.setSecurityCode

import android.widget.EditText
import com.garnevo.glove.app.product.util.hideSoftInput

internal class HideSoftInputRunnable(private val editText: EditText) : Runnable {
    override fun run() {
        hideSoftInput(editText.context, editText)
    }
}
