/*
 * A no-argument callback that checks the registration password on the UI coroutine and stores the
 * result in _isPasswordPassed. A valid password shows the passed mark and then re-runs the
 * confirm-password comparison. An invalid one shows the length and character rule.
 */
package com.garnevo.glove.app.product.fragment

import com.garnevo.glove.app.product.manager.RtCoroutine

/**
 * 用户输入密码事件（实时） 如果满足密码合法条件，随后自动检查确认密码是是否与之相同
 */
class PasswordDelayTrigger(
    private val fragment: RegisterFragment,
    private val checkPasswordIdentical: (password: String, confirmPassword: String) -> Unit,
): () -> Unit {
    override fun invoke() {
        RtCoroutine.runWithinGlobalUI {
            // The password is not trimmed, so spaces count toward its length and reach the
            // comparison as typed.
            val password = fragment.etRegisterPassword.text.toString()
            // The password is valid when isAlphabetDigitMixed holds in AlphabetOrNumber mode and
            // its length is 4 to 12 inclusive, for example "ab12" (4) passes and "ab1" (3) fails.
            if (fragment.isAlphabetDigitMixed(password, RegisterFragment.ContentMode.AlphabetOrNumber)
                && password.length <= 12 && password.length >= 4) {
                PassedTipAction(fragment.flPasswordTip, fragment.ivPasswordPassed){
                    fragment._isPasswordPassed = true
                }
                // 密码合法，随后检查确认密码是否相同。
                val confirmPassword = fragment.etConfirmRegisterPassword.text.toString()
                checkPasswordIdentical(
                    password,
                    confirmPassword.trim())
            } else {
                ShowTip(fragment.flPasswordTip, fragment.ivPasswordPassed, fragment.tvPasswordTip,
                    "密码长度为 4 ~ 12 位，且只能是英文字母或数字。"){
                    fragment._isPasswordPassed = false
                }
            }
        }
    }

}
