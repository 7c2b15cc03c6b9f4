/*
 * Opens the bilingual-mode selection from the settings popup, starting at the current setting, and
 * saves the chosen value through the presenter.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.view.View
import android.widget.PopupWindow

import com.garnevo.glove.app.product.databinding.ControlCommunicationSettingV2Binding
import com.garnevo.glove.app.product.entity.bilingualList

class ShowSettingPopupClickListener(
    private val binding:ControlCommunicationSettingV2Binding,
    private val fragment: CommunicationFragmentV3,
              private val popupWindow: PopupWindow) :View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.showSettingSelectionDialogFragment(
            bilingualList,
            fragment.communicationPresenter.userSetting.bilingual.value,
            "双语模式"
        ) {
            // The value chosen in the selection dialog is handed straight to updateSetting.
            fragment.communicationPresenter.updateSetting(it)
        }

        // The popup closes as soon as the dialog is requested, not after a choice is made.
        popupWindow.dismiss()
    }
}
