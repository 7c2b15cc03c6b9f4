/*
 * Shows one text field in a dialog. onCreate sets the style, onCreateDialog sets the title and
 * lets the window resize for the keyboard, and onCreateView fills the field, puts the cursor at
 * its end, focuses it and opens the keyboard. The send button and a tap on the root view both
 * close the dialog, and only send can reach onOk.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.ControlTextInputBinding

/**
 * Text entry for a chat item: prefilled with oldContent; send passes non-blank text to onOk.
 */
class TextInputDialogFragment(
    private val oldContent: String = "",
    private val title: String = "",
    private val onOk: (String) -> Unit = {}
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TextinputDialogFragment)
        // A dialog the system recreates has lost the values and callback handed to it, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = ControlTextInputBinding.inflate(inflater, container, false)
        binding.root.setOnClickListener {
            dismiss()
        }
        val et = binding.textInputEt
        et.setText(oldContent)
        et.setSelection(oldContent.length)
        et.requestFocus()
        // The keyboard request is posted 1 ms later instead of being made directly, so it runs
        // after onCreateView has returned the view.
        et.postDelayed({
            (et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(et, 0)
        }, 1)
        binding.textInputSend.setOnClickListener {
            val text = et.text.toString()
            // Blank or whitespace-only text is dropped, but the dialog still closes.
            if (text.isNotBlank()) {
                onOk.invoke(text)
            }
            dismiss()
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setTitle(title)
        // ADJUST_RESIZE shrinks the dialog window to make room for the keyboard, so the field and
        // send button are not covered.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }
}
