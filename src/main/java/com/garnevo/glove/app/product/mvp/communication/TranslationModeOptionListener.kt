/*
 * Gathers three settings into one dialog: text size, bilingual mode and speech input mode. Each
 * group starts from the value stored in the presenter's userSetting. Each group reports through
 * its own callback, which passes one named field to updateSetting. The popup closes right after
 * the dialog is shown.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.view.View
import android.widget.PopupWindow
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.ControlCommunicationSettingV3Binding
import com.garnevo.glove.app.product.entity.bilingualList
import com.garnevo.glove.app.product.entity.chatTextSizeList
import com.garnevo.glove.app.product.entity.voiceRecognitionList
import com.garnevo.glove.app.product.manager.Rt

class TranslationModeOptionListener(
    private val binding: ControlCommunicationSettingV3Binding,
    private val fragment: CommunicationFragmentV3,
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // All three groups are registered inside apply before show is called. The third group's
        // title comes from a string resource through Rt, while the first two use fixed literals.
        SettingSelectionDialogFragmentV2("翻译模式").apply {
            addTextSizeGroupSelection(
                chatTextSizeList, fragment.communicationPresenter.userSetting.chatTextSize.value, "文字大小",
                onOptionChanged = {
                    fragment.communicationPresenter.updateSetting(textSize = it)
                }
            )
            addSettingGroupSelection(
                bilingualList,
                fragment.communicationPresenter.userSetting.bilingual.value,
                "双语模式",
                onOptionChanged = {
                    fragment.communicationPresenter.updateSetting(bilingual = it)
                }
            )
            addSettingGroupSelection(
                voiceRecognitionList,
                fragment.communicationPresenter.userSetting.voiceRecognition.value,
                Rt.getResourceString(R.string.speech_input_mode),
                onOptionChanged = {
                    fragment.communicationPresenter.updateSetting(voiceRecognition = it)
                }
            )

        }.show(fragment.requireActivity().supportFragmentManager, "")
        // The popup is dismissed without waiting for the dialog. Choices are applied later by the
        // group callbacks.
        popupWindow.dismiss()
    }
}
