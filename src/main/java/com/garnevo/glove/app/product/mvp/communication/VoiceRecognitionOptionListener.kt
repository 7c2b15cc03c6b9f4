/*
 * Opens the speech input mode selection from a popup menu item, starting at the stored
 * voiceRecognition value. The pick is saved through the presenter, and the popup is closed.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.view.View
import android.widget.PopupWindow
import com.garnevo.glove.app.product.R
import androidx.viewbinding.ViewBinding
import com.garnevo.glove.app.product.entity.voiceRecognitionList

class VoiceRecognitionOptionListener(
    private val binding: ViewBinding,
    private val fragment: CommunicationFragmentV3,
    private val popupWindow: PopupWindow
): View.OnClickListener {
    override fun onClick(v: View?) {
            fragment.showSettingSelectionDialogFragment(
                voiceRecognitionList,
                fragment.communicationPresenter.userSetting.voiceRecognition.value,
                fragment.getString(R.string.speech_input_mode),
                onOptionChanged = {
                    fragment.communicationPresenter.updateSetting(voiceRecognition = it)
                }
            )
            popupWindow.dismiss()
    }
}
