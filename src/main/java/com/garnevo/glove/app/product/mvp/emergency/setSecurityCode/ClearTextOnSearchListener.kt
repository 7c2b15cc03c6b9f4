/*
 * Clears an edit text when the keyboard sends the previous action and consumes that action; every
 * other editor action returns false and gets default handling.
 */
package com.garnevo.glove.app.product.mvp.emergency.setSecurityCode

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

internal class ClearTextOnSearchListener(private val editText: EditText) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_PREVIOUS -> {
                // Uses the field given at construction, not v.
                val text = editText.text
                if (!text.isBlank()) {
                    editText.text.clear()
                }
                true
            }
            else -> false
        }
    }
}
