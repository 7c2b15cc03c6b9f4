/*
 * Lets the user pick a voice speed from voiceSpeedList in a dialog opened from a popup menu item.
 * The dialog starts at the stored voiceSpeed value.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.view.View
import android.widget.PopupWindow
import com.garnevo.glove.app.product.databinding.ControlCommunicationSettingV2Binding
import com.garnevo.glove.app.product.entity.voiceSpeedList

class VoiceSpeedOptionListener(
    private val binding: ControlCommunicationSettingV2Binding,
    private val fragment: CommunicationFragmentV3,
    private val popupWindow: PopupWindow
): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showSettingSelectionDialogFragment(
            voiceSpeedList,
            fragment.communicationPresenter.userSetting.voiceSpeed.value,
            "语音速度",
            onOptionChanged = {
                fragment.communicationPresenter.updateSetting(voiceSpeed = it)
            }
        )
        // The popup is closed as soon as the dialog is requested.
        popupWindow.dismiss()
    }
}
