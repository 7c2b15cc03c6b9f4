/*
 * When invoked, checks the nickname typed on the register screen inside runWithinGlobalUI. A name
 * that is too short, too long or contains invalid characters shows a tip and clears the fragment's
 * passed flag. Any other name is handed to checkNickNameRegistration through
 * runWithinGlobalDefault.
 */
package com.garnevo.glove.app.product.fragment

import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.Tools

internal class RegisterNickNameDelayTrigger(private val fragment: RegisterFragment) : () -> Unit {
    override fun invoke() {
        RtCoroutine.runWithinGlobalUI {
            val nickName = fragment.etRegisterNickName.text.toString().trim()

            // 检测昵称中不能含有特殊符合
            val isContainsInvalidChars = Tools.containInvalidChars(nickName)

            // 不能含有特殊符号      昵称长度字符串长度为 2~12
            if (isContainsInvalidChars || nickName.length < 2 || nickName.length > 12) {
                ShowTip(
                    container = fragment.flNickNameTip,
                    tipIcon = fragment.ivNickNamePassed,
                    tip = fragment.tvNickNameTip,
                    tipMessage = "用户昵称长度为 2~12个字符,且不能含有标点符号。"
                ) {
                    fragment._isNickNamePassed = false
                }

                // Leaving the block here means a rejected name never reaches
                // checkNickNameRegistration.
                return@runWithinGlobalUI
            }

            RtCoroutine.runWithinGlobalDefault {
                checkNickNameRegistration(fragment, nickName)
            }
        }
    }
}
