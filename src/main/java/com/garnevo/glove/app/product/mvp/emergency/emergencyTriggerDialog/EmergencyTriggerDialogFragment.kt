/*
 * Runs a full-screen dialog that cannot be cancelled, with four one-digit fields for the security
 * code. When the fourth field is filled, the digits are joined, the fields are cleared and the
 * number goes to the presenter. The presenter is built in onCreate but init() runs only after the
 * binding and codeFields exist, so any view callback it makes finds them ready. Showing and
 * dismissing are reported to UserEmergencyManager in pairs, and dismissal also disposes the
 * presenter.
 */
package com.garnevo.glove.app.product.mvp.emergency.emergencyTriggerDialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.FragmentEmergencyBinding
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.UserEmergencyManager

/**
 * Full-screen emergency dialog: the security code starts the alarm, and entered again it stops it.
 */
class EmergencyTriggerDialogFragment : DialogFragment(), EmergencyTriggerDialogContract.View {

    private lateinit var binding: FragmentEmergencyBinding
    private lateinit var presenter: EmergencyTriggerDialogPresenter
    /**
     * The fields in on-screen order. The watcher's index into this list drives both the focus hop
     * and the final join.
     */
    private lateinit var codeFields: List<EditText>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
        // Back presses and outside touches do not dismiss the dialog, so it can only be left
        // through cancel(), which the back button reaches only while no alarm runs.
        isCancelable = false
        presenter = EmergencyTriggerDialogPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmergencyBinding.inflate(inflater, container, false)
        binding.run {
            codeFields = listOf(
                inputSecurityCodeEditText1, inputSecurityCodeEditText2,
                inputSecurityCodeEditText3, inputSecurityCodeEditText4
            )
            codeFields.forEachIndexed { index, editText ->
                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Clearing a field also lands here with empty text, so clearCode neither
                        // moves focus nor submits a code.
                        if (s.isNullOrEmpty()) return
                        if (index < codeFields.lastIndex) {
                            codeFields[index + 1].requestFocus()
                        } else {
                            // Fields 1,2,3,4 give "1234". If the user skipped earlier fields, the
                            // empty ones add nothing, so only "5" in the last field gives "5".
                            val code = codeFields.joinToString("") { it.text.toString() }
                            // The fields are emptied before the presenter sees the code, so every
                            // attempt, right or wrong, starts the next one from blank fields.
                            clearCode()
                            // toIntOrNull drops leading zeros, so "0123" reaches the presenter as
                            // 123; a join that is not a number is dropped silently.
                            code.toIntOrNull()?.let { presenter.identifySecurityCode(it) }
                        }
                    }
                })
            }
            // Leaving is allowed only while no alarm is running; a running alarm asks for the code.
            topBarBackBtn.setOnClickListener {
                if (presenter.emergencyStarted) showSecurityCodeLayerForStopEmergency() else cancel()
            }
            closeEmergency.setOnClickListener { showSecurityCodeLayerForStopEmergency() }
        }
        presenter.init()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        UserEmergencyManager.onDialogShow()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The presenter is disposed on every dismissal, before UserEmergencyManager hears of it.
        presenter.dispose()
        UserEmergencyManager.onDialogDismiss()
    }

    private fun clearCode() {
        // Each clear re-enters afterTextChanged but stops at the empty check; focus then returns
        // to the first field for the next code.
        codeFields.reversed().forEach { it.text.clear() }
        codeFields[0].requestFocus()
    }

    /**
     * This is the starting state: the code layer shows with the prompt to start the alarm.
     */
    override fun initDisplayLayer() {
        binding.clEmergencyLayer.visibility = View.GONE
        binding.clSecurityCodeLayer.visibility = View.VISIBLE
        binding.tvEmergencyCodeGuideWords.text = "请输入安全码开启紧急求助"
    }

    override fun showEmergencyLayer() {
        binding.clSecurityCodeLayer.visibility = View.GONE
        binding.clEmergencyLayer.visibility = View.VISIBLE
    }

    override fun showSecurityCodeLayerForStopEmergency() {
        binding.clEmergencyLayer.visibility = View.GONE
        binding.clSecurityCodeLayer.visibility = View.VISIBLE
        binding.tvEmergencyCodeGuideWords.text = "请输入安全码关闭紧急求助"
        // Digits typed before this layer appeared are cleared, so they cannot count toward the
        // stopping code.
        clearCode()
    }

    override fun updateAudioTextUI(templateName: String) {
        // Unlike the other view methods, this one sets the text inside
        // RtCoroutine.runWithinGlobalUI rather than directly.
        RtCoroutine.runWithinGlobalUI { binding.emergencyAudioText.text = templateName }
    }

    override fun updateSendMessageOver5TimesTips(shouldShow: Boolean) {
        binding.tvTodaySendMessageOver5TimesTips.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    override fun cancel() {
        // dismissAllowingStateLoss does not throw when the fragment state is already saved, so it
        // works even while the dialog is going to the background.
        dismissAllowingStateLoss()
    }
}
