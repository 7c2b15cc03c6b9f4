/*
 * Restarts a DelayTrigger on every edit of the confirm-password field; the watcher does no
 * checking itself and ignores the edited text.
 */
package com.garnevo.glove.app.product.fragment

import android.text.Editable
import android.text.TextWatcher
import com.garnevo.glove.app.product.util.DelayTrigger

// 再次输入密码检测对象。
class ConfirmPasswordTextWatcher(private val confirmRegisterPasswordDelayTrigger: DelayTrigger) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Runs once per change, so quick typing resets the same trigger again and again.
        confirmRegisterPasswordDelayTrigger.reset()
    }
}
