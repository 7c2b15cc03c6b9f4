package com.garnevo.glove.app.product.mvp.communication

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline with fully rounded ends for the input state tips.
 */
class StateTipsOutlinePresenter : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
    }
}
