/*
 * Handles a tap on a popup menu item by opening a selection dialog over cartoonList. The dialog
 * starts at the stored cartoon setting, and the popup closes afterwards.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.view.View
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding
import com.garnevo.glove.app.product.entity.cartoonList

class CartoonOptionListener(
    private val binding: ViewBinding,
    private val fragment: CommunicationFragmentV3,
    private val popupWindow: PopupWindow
): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showSettingSelectionDialogFragment(
            cartoonList,
            fragment.communicationPresenter.userSetting.cartoon.value,
            "动画人物",
            onOptionChanged = {
                fragment.communicationPresenter.updateSetting(cartoon = it)
            }
        )
        popupWindow.dismiss()

    }
}
