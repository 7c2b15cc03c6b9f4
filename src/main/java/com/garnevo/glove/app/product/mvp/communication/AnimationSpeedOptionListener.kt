/*
 * Handles a tap on a popup menu item. It opens the animation speed dialog at the presenter's
 * current level, then closes the popup.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.view.View
import android.widget.PopupWindow
import com.garnevo.glove.app.product.databinding.ControlCommunicationSettingV2Binding

class AnimationSpeedOptionListener(
    private val binding: ControlCommunicationSettingV2Binding,
    private val fragment: CommunicationFragmentV3,
    private val popupWindow: PopupWindow
): View.OnClickListener {
    override fun onClick(v: View?) {
        // The chosen level comes back through onOptionChanged and is passed to the presenter. The
        // dialog is requested before the popup is dismissed.
        fragment.showAnimationSpeedSelectionDialogFragment(fragment.communicationPresenter.currentAnimationSpeedLevel,
            onOptionChanged = {
                fragment.communicationPresenter.updateAnimationSpeed(it)
            }
        )
        popupWindow.dismiss()
    }
}
