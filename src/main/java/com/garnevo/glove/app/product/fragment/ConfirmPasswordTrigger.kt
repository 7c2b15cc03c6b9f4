/*
 * A no-argument callback that, on the UI coroutine, hands the registration page's password and
 * confirm-password texts to the supplied comparison function, which decides what to show.
 */
package com.garnevo.glove.app.product.fragment

import com.garnevo.glove.app.product.manager.RtCoroutine

/**
 * 用户输入确认密码事件（实时），检查确认密码是否与密码相同
 */
class ConfirmPasswordTrigger(
    private val fragment: RegisterFragment,
    private val checkPasswordIdentical: (password: String, confirmPassword: String) -> Unit,
): () -> Unit {
    override fun invoke() {
        RtCoroutine.runWithinGlobalUI {
            // Both texts are trimmed, so leading or trailing spaces are dropped before the
            // comparison.
            checkPasswordIdentical(
                fragment.etRegisterPassword.text.toString().trim(),
                fragment.etConfirmRegisterPassword.text.toString().trim()
            )
        }
    }
}
