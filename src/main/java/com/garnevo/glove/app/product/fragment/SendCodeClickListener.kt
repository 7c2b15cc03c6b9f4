/*
 * Handles the get-verification-code button. It checks the trimmed phone number on the click
 * thread, runs the registration verification command on a background coroutine, and then either
 * starts the send button's countdown on the UI coroutine or reports a failure message. Cloud
 * errors map to specific messages, and any exception is reported to the user and to Bugly.
 */
package com.garnevo.glove.app.product.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tencent.bugly.crashreport.CrashReport
import com.garnevo.glove.app.product.business.command.vip.GetVerificationCodeForRegistration
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.Tools
import com.garnevo.glove.app.product.util.countDownTime

// 点击获取手机验证码的事件监听。
internal class SendCodeClickListener(private val sendButton: TextView, private val fragment: RegisterFragment, private val etPhoneNumber: EditText) : View.OnClickListener {
    override fun onClick(v: View?) {
        val phoneNumber = etPhoneNumber.text.toString().trim()
        // An invalid number is only reported, and no command is sent.
        if (!Tools.isValidPhoneNumber(phoneNumber)) {
            Rt.report("不是有效的电话号码")
            return
        }
        // The command runs off the UI thread, and the send button is touched again only inside
        // runWithinGlobalUI.
        RtCoroutine.runWithinGlobalDefault {
            try {
                val command = GetVerificationCodeForRegistration(Rt.env)
                command.input.phoneNumber = phoneNumber
                Rt.env.context.execute(command)
                if (command.output.successful) {
                    Rt.report("已成功发送验证码，请稍后查看手机短信。")
                    RtCoroutine.runWithinGlobalUI {
                        // 按钮倒计时 60 秒，每秒刷新一次。
                        countDownTime(60000L, 1000L, sendButton, fragment::whenCount, fragment::whenDone)
                    }
                } else {
                    // failReason picks the outer case, and only ErrorFromCloud goes on to check
                    // cloudFailReason. Unknown codes at either level fall back to the generic
                    // message.
                    val errorMessage = when (command.output.failReason) {
                        Error.ErrorFromCloud ->
                            when (command.output.cloudFailReason) {
                                Error.VerificationInvalidPhoneNumber -> "不是格式有效的电话号码"
                                Error.FailToSendVerificationCode -> "无法获取验证码"
                                Error.RequestVerificationCodeWithFreezingDuration -> "上次请求的验证码还有效，请使用。"
                                Error.VerificationPhoneNumberHasBeenUsed -> "此电话号码已被其他用户用于注册，请换一个号码。"
                                else -> "获取验证码失败"
                            }
                        Error.CloudTimeout -> "网络超时"
                        else -> "获取验证码失败"
                    }
                    Rt.report(errorMessage)
                }
            } catch (ex: Exception) {
                Rt.report("获取验证码失败")
                CrashReport.postCatchedException(ex)
            }
        }
    }
}
