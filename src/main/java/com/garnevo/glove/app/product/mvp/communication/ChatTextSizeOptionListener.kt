/*
 * Opens a text size dialog from a popup menu item and writes the selected size back through the
 * presenter.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.view.View
import android.widget.PopupWindow
import com.garnevo.glove.app.product.databinding.ControlCommunicationSettingV2Binding
import com.garnevo.glove.app.product.entity.chatTextSizeList

class ChatTextSizeOptionListener(
    private val binding: ControlCommunicationSettingV2Binding,
    private val fragment: CommunicationFragmentV3,
    private val popupWindow: PopupWindow
): View.OnClickListener {
    override fun onClick(v: View?) {
        // Unlike its sibling listeners, this class builds the dialog itself and shows it on the
        // activity's fragment manager under a fixed tag. requireActivity throws if the fragment is
        // not attached.
        TextSizeSettingSelectionDialogFragment(
            chatTextSizeList,
            fragment.communicationPresenter.userSetting.chatTextSize.value,
            mOnPositive = {
                fragment.communicationPresenter.updateSetting(textSize = it)
            }
        ).show(fragment.requireActivity().supportFragmentManager, "textSizeSettingSelectionDialog")
        popupWindow.dismiss()
    }
}
