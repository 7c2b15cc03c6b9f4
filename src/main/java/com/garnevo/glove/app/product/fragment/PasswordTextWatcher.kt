/*
 * Restarts the password field's DelayTrigger on each text change, just like the confirm-password
 * watcher, and leaves the other two callbacks empty.
 */
package com.garnevo.glove.app.product.fragment

import android.text.Editable
import android.text.TextWatcher
import com.garnevo.glove.app.product.util.DelayTrigger

// 密码输入检测对象。
class PasswordTextWatcher(private val passwordDelayTrigger: DelayTrigger) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Fires for every inserted or deleted character.
        passwordDelayTrigger.reset()
    }
}
