/*
 * Calls reset on the supplied DelayTrigger each time the nickname text changes, while the
 * before-change and after-change callbacks are left empty and do nothing.
 */
package com.garnevo.glove.app.product.fragment

import android.text.Editable
import android.text.TextWatcher
import com.garnevo.glove.app.product.util.DelayTrigger

class RegisterNickNameTextWatcher(private val registerNickNameDelayTrigger: DelayTrigger):TextWatcher{
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        registerNickNameDelayTrigger.reset()
    }

    override fun afterTextChanged(s: Editable) {
    }

}
