/*
 * Opens a dialog to choose the voice from voiceTypeList, starting at the stored voice setting, and
 * closes the popup that held the option.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.view.View
import android.widget.PopupWindow
import com.garnevo.glove.app.product.databinding.ControlCommunicationSettingV2Binding
import com.garnevo.glove.app.product.entity.voiceTypeList

class VoiceTypeOptionListener(
    private val binding: ControlCommunicationSettingV2Binding,
    private val fragment: CommunicationFragmentV3,
    private val popupWindow: PopupWindow
): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showSettingSelectionDialogFragment(
            voiceTypeList,
            fragment.communicationPresenter.userSetting.voice.value,
            "手语声音",
            onOptionChanged = {
                fragment.communicationPresenter.updateSetting(voice = it)
            }
        )
        popupWindow.dismiss()

    }
}
