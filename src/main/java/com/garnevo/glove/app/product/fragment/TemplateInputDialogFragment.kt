/*
 * Shows a dialog for editing a template name, prefilled with mUserTemplateName, with a label
 * showing the length as n/1000. The keyboard opens on the field, and the ensure button passes the
 * fragment itself to onEnsure. Callers read the text through _etTemplateInput, which is set only
 * once onCreateView has run.
 */
package com.garnevo.glove.app.product.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.DialogFragmentTemplateInputBinding

class TemplateInputDialogFragment(
    private val mUserTemplateName:String = "",
    private val onEnsure: (dialogFragment: TemplateInputDialogFragment) -> Unit = {}
): DialogFragment() {
    // Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
    lateinit var _etTemplateInput:EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TemplateInputDialogFragment)
        // A dialog the system recreates has lost the values and callback handed to it, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogFragmentTemplateInputBinding.inflate(inflater,container,false)
        // A tap on the root view, outside the inner controls, closes the dialog.
        binding.root.setOnClickListener {
            dismiss()
        }
        /*etLength - start*/

        val etTemplateInput = binding.templateInputEt
        etTemplateInput.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // This shows the old length, but afterTextChanged overwrites it with the new one.
                binding.inputLengthTv.text = "${s?.length?:0}/1000"
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.inputLengthTv.text = "${s?.length}/1000"
            }
        })
        // setText fires the watcher, so the label shows the name's length (for example 5/1000 for
        // a five-letter name) before any typing.
        etTemplateInput.setText(mUserTemplateName)
        etTemplateInput.setSelection(mUserTemplateName.length)
        etTemplateInput.requestFocus()
        // The keyboard request is posted to run on a later message-loop turn, after requestFocus.
        etTemplateInput.postDelayed(object :Runnable{
            override fun run() {
                (etTemplateInput.context.getSystemService(Context.INPUT_METHOD_SERVICE)as InputMethodManager).showSoftInput(binding.templateInputEt,0)
            }
        },1)
        _etTemplateInput = etTemplateInput
            /*etLength - end*/
        binding.ensureBtn.setOnClickListener {
            // The fragment does not dismiss itself here; onEnsure decides what happens next.
            onEnsure.invoke(this)
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return super.onCreateDialog(savedInstanceState)
    }
}
