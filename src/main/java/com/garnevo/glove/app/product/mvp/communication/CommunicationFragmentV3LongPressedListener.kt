/*
 * Detects a long press on the chat area and offers to clear the conversation. The gesture state
 * lives on the fragment (longPressFinish, scrollX/scrollY, downTime), so it persists across touch
 * events. DOWN arms the press, MOVE either fires it or cancels it, and UP or CANCEL ends it.
 * Returning false leaves every event to the view's normal handling.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.view.MotionEvent
import android.view.View

import com.garnevo.glove.app.product.util.dp
import com.garnevo.glove.app.product.util.showCustomDialog

import kotlin.math.abs

class CommunicationFragmentV3LongPressedListener(private val fragment:CommunicationFragmentV3) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        event?.let {
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // A new press is armed only after the previous gesture has finished.
                    if (fragment.longPressFinish) {
                        fragment.longPressFinish = false
                        fragment.scrollX = it.x
                        fragment.scrollY = it.y
                        fragment.downTime = System.currentTimeMillis()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // The finger must stay within 20 dp of the down point on both axes; moving
                    // farther cancels the press until the next DOWN.
                    if (!fragment.longPressFinish && abs(fragment.scrollX - it.x) <= 20.dp && abs(fragment.scrollY - it.y) <= 20.dp) {
                        // The press fires only from a MOVE event at least 1000 ms after DOWN, and
                        // only when messages exist. Setting longPressFinish stops the dialog from
                        // opening twice in one gesture.
                        if (fragment.communicationPresenter.mData.isNotEmpty() && System.currentTimeMillis() - fragment.downTime > 1000) {
                            fragment.longPressFinish = true
                            showCustomDialog(fragment.requireContext(), "清空对话框", "", "清空", "取消", View.OnClickListener {
                                fragment.communicationPresenter.clearMessage()
                            })
                        }
                    } else {
                        fragment.longPressFinish = true
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    fragment.longPressFinish = true
                }
                else -> {
                }
            }
        }
        return false
    }
}
