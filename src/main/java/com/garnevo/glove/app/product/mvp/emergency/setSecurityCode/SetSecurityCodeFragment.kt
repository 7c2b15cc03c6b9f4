/*
 * Lets the user set a four-digit security code. Each field's CodeWatcher moves focus forward; on
 * the fourth field it hides the keyboard and passes the four digit strings to the presenter. The
 * presenter answers through updateCodeInputTips, updateSaveFailState (clear the fields and start
 * over) and updateSaveSuccessState (navigate away from an IO coroutine). showSoftInputOnce and
 * isNavigateBack are internal, shared with the helpers this class calls such as
 * ShowSoftInputAction.
 */
package com.garnevo.glove.app.product.mvp.emergency.setSecurityCode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import com.garnevo.glove.app.product.databinding.FragmentSetSecurityCodeBinding
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

/**
 * Four one-digit fields for the security code; a filled field moves on to the next, and the code is
 * saved once the fourth is filled.
 */
class SetSecurityCodeFragment : GarnevoBaseFragment(), SetSecurityCodeContract.View {

    internal lateinit var viewBinding: FragmentSetSecurityCodeBinding
    private lateinit var presenter: SetSecurityCodePresenter
    /**
     * A flag read and set outside this class, by the soft-input helper given this fragment.
     */
    internal var showSoftInputOnce = false
    /**
     * When set, the next onResume leaves this screen instead of opening the keyboard.
     */
    internal var isNavigateBack = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentSetSecurityCodeBinding.inflate(inflater, container, false)
        presenter = SetSecurityCodePresenter(this)
        viewBinding.run {
            topBarBackBtn.setOnClickListener {
                // The keyboard is hidden on a posted runnable while navigation happens at once.
                inputSecurityCodeEditText1.post(HideSoftInputRunnable(inputSecurityCodeEditText1))
                findNavController().navigateUp()
            }
            val fields = listOf(
                inputSecurityCodeEditText1, inputSecurityCodeEditText2,
                inputSecurityCodeEditText3, inputSecurityCodeEditText4
            )
            fields.forEachIndexed { index, editText ->
                editText.setOnEditorActionListener(ClearTextOnSearchListener(editText))
                // Each watcher gets the whole list and its own index, so it can move focus to the
                // next field or, on the last field, read all four.
                editText.addTextChangedListener(CodeWatcher(fields, index))
            }
        }
        // init() runs after the listeners are in place, so the current-code tip it may fill finds
        // the binding set.
        presenter.init()
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the VIP setting opened after saving closes this screen as well.
        if (isNavigateBack) {
            // The flag is cleared before leaving, so a later resume does not pop a second screen.
            isNavigateBack = false
            findNavController().navigateUp()
            return
        }
        ShowSoftInputAction(this).invoke()
    }

    private inner class CodeWatcher(private val fields: List<EditText>, private val index: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Empty text comes from clearing, as in updateSaveFailState, and must neither move
            // focus nor save.
            if (s.isNullOrEmpty()) return
            if (index < fields.lastIndex) {
                fields[index + 1].requestFocus()
            } else {
                fields[index].post(HideSoftInputRunnable(fields[index]))
                // The digits go as four separate strings, and any of them may be empty if the user
                // skipped a field; joining and checking them is left to the presenter.
                presenter.saveSecurityCode(
                    fields[0].text.toString(), fields[1].text.toString(),
                    fields[2].text.toString(), fields[3].text.toString()
                )
            }
        }
    }

    override fun updateCodeInputTips(existingSecurityCode: String) {
        viewBinding.setSecurityCodeInputTips.text = "当前安全码：$existingSecurityCode"
    }

    override fun updateSaveFailState() {
        // Runs on the UI coroutine, so the failure report and the clearing can be triggered from a
        // background save.
        RtCoroutine.runWithinGlobalUI {
            Rt.report("安全码保存失败")
            viewBinding.run {
                // Cleared from the last field to the first, then focus goes back to the first
                // field.
                listOf(inputSecurityCodeEditText4, inputSecurityCodeEditText3, inputSecurityCodeEditText2, inputSecurityCodeEditText1)
                    .forEach { it.text.clear() }
                inputSecurityCodeEditText1.requestFocus()
            }
        }
    }

    override fun updateSaveSuccessState() {
        // Navigation after a save is started on the IO coroutine by navigateAfterSaveSuccess.
        RtCoroutine.runWithinGlobalIO { navigateAfterSaveSuccess() }
    }
}
