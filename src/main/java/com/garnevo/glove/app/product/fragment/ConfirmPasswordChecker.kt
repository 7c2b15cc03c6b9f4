/*
 * Compares a password with its confirmation and updates the fragment's confirm-password tip views
 * and its _isConfirmPasswordPassed flag.
 */
package com.garnevo.glove.app.product.fragment

// 再次输入密码检查。
internal class ConfirmPasswordChecker(private val fragment: RegisterFragment) : (String, String) -> Unit {
    override fun invoke(password: String, confirmPassword: String) {
        // The comparison is exact, so case and untrimmed spaces count, and two empty strings
        // match.
        if (password != confirmPassword) {
            ShowTip.invoke(fragment.flConfirmPasswordTip, fragment.ivConfirmPasswordPassed, fragment.tvConfirmPasswordTip, "两次输入的密码不一致", { fragment._isConfirmPasswordPassed = false })
        } else {
            PassedTipAction.invoke(fragment.flConfirmPasswordTip, fragment.ivConfirmPasswordPassed, { fragment._isConfirmPasswordPassed = true })
        }
    }
}
