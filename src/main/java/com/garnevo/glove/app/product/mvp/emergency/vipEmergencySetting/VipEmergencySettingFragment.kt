/*
 * Builds a screen where the user edits a template name and activates it, wiring the back button,
 * text box and activate button to a presenter. onCreateView creates the presenter once, inflates
 * the binding, attaches listeners and stores the binding. Only then does it call presenter.init,
 * so the binding is ready for init(templateName). A text watcher keeps a length label current, and
 * activation passes the trimmed text to the presenter.
 */
package com.garnevo.glove.app.product.mvp.emergency.vipEmergencySetting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.garnevo.glove.app.product.databinding.FragmentVipEmergencySettingBinding
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.util.hideSoftInput

class VipEmergencySettingFragment : GarnevoBaseFragment(), VipEmergencySettingContract.View {

    private lateinit var viewBinding: FragmentVipEmergencySettingBinding
    private lateinit var presenter: VipEmergencySettingPresenter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The fragment instance can outlive its view, so the presenter is kept across view
        // recreation and built only on the first onCreateView.
        if (!this::presenter.isInitialized) {
            presenter = VipEmergencySettingPresenter(this)
        }

        val vb = FragmentVipEmergencySettingBinding.inflate(inflater, container, false)

        vb.topBarBackBtn.setOnClickListener {
            hideSoftInput(requireContext(), viewBinding.helpTemplateInputEt)
            findNavController().navigateUp()
        }

        // beforeTextChanged writes the old length, then afterTextChanged overwrites it with the
        // new one, so the label ends at the current length.
        vb.helpTemplateInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                updateInputLength(s?.length ?: 0)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateInputLength(s?.length ?: 0)
            }
        })

        vb.helpTemplateInputEt.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftInput(vb.helpTemplateInputEt.context, view)
            }
            // Returning true consumes every editor action, not only Done.
            return@setOnEditorActionListener true
        }

        vb.helpTemplateActivateBtn.setOnClickListener {

            // viewBinding is assigned before any click can arrive, so reading it here is fine.
            presenter.activateUserEmergencyTemplate(viewBinding.helpTemplateInputEt.text.toString().trim())
        }

        // This must come before presenter.init, because both init(templateName) and the text
        // watcher write through viewBinding.
        viewBinding = vb

        presenter.init()

        return vb.root
    }

    override fun onResume() {
        // Pauses the distance manager, if there is one, each time this screen resumes.
        Rt.distanceManager?.pause()
        super.onResume()
    }

    private fun updateInputLength(currentLength: Int) {

        // For example, 12 typed characters show as 12/50.
        viewBinding.templateInputLengthTv.text = "${currentLength}/50"
    }

    /**
     * setText also fires the text watcher, so the length label updates with the filled name.
     */
    override fun init(templateName: String) {

        viewBinding.helpTemplateInputEt.setText(templateName)
    }
}
