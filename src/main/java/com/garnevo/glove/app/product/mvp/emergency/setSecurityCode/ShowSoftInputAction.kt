package com.garnevo.glove.app.product.mvp.emergency.setSecurityCode

internal class ShowSoftInputAction(val fragment: SetSecurityCodeFragment) : () -> Unit {

    override fun invoke() {
        // Focus the first code field and open the keyboard only once per fragment
        if (!fragment.showSoftInputOnce) {
            val editText = fragment.viewBinding.inputSecurityCodeEditText1
            editText.requestFocus()
            editText.setSelection(0)
            // Keyboard opens after a 10 ms delay, so it is requested once focus has been set.
            editText.postDelayed(
                ShowSoftInputRunnable(
                    editText,
                    this
                ), 10)
            // Set right after posting, so later invocations skip focusing and showing the
            // keyboard.
            fragment.showSoftInputOnce = true
        }
    }
}
