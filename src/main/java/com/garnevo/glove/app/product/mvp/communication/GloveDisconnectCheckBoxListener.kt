/*
 * Saves the glove-disconnect-tips setting as the inverse of the checkbox, so a checked box turns
 * the tips off. CheckBox toggles before its click listener runs, so the state read here is the new
 * one.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.view.View
import android.widget.CheckBox

class GloveDisconnectCheckBoxListener(
    private val checkBox: CheckBox,
    private val fragment: CommunicationFragmentV3
): View.OnClickListener {
    override fun onClick(v: View?) {
        val presenter = fragment.communicationPresenter
        presenter.run {
            updateSetting(gloveDisconnectTips = !checkBox.isChecked)
        }
    }
}
