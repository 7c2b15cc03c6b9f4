/*
 * Editor listener that starts a template search when the keyboard's search action fires, hiding
 * the keyboard first; other actions are left to default handling.
 */
package com.garnevo.glove.app.product.mvp.library

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.garnevo.glove.app.product.util.hideSoftInput

private class InitSearchWidgetsEditorActionListener(
    private val editText: EditText,
    private val fragment: LibraryFragmentV2
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                // Text comes from fragment.searchInput, not from editText; editText only supplies
                // the context.
                val keywords: String = fragment.searchInput.text.toString()
                val validKey = keywords.trim()
                // Example: "  lamp " searches "lamp"; "   " trims to empty, so nothing is searched
                // and the keyboard stays open.
                if (validKey.isNotBlank()) {
                    hideSoftInput(editText.context, v)
                    fragment.mPresenter.searchTemplateByKey(validKey)
                }
            }
            else -> return false
        }
        // The search action is always reported as handled, even when the input was blank.
        return true
    }
}
