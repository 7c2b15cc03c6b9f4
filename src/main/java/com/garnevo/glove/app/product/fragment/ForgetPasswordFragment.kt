/*
 * Runs a password-reset screen where the user enters a phone number, asks for an SMS verification
 * code, types a new password twice and submits. Each password field has a DelayTrigger(1000) that
 * is reset on every edit and that runs a check on the UI coroutine, and the check writes its
 * result into two boolean flags. The submit handler reads those flags before it sends anything.
 * Both server commands run through RtCoroutine.runWithinGlobalDefault and switch back to
 * runWithinGlobalUI for view changes, with outcomes shown through Rt.report. After a code is sent,
 * the code label runs a countdown through whenCount and whenDone.
 */
package com.garnevo.glove.app.product.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.vip.GetVerificationCodeForResettingPassword
import com.garnevo.glove.app.product.business.command.vip.ResetPassword
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.DelayTrigger
import com.garnevo.glove.app.product.util.Tools
import com.garnevo.glove.app.product.util.countDownTime

class ForgetPasswordFragment : GarnevoBaseFragment() {

    /**
     * Picks what isAlphabetDigitMixed needs beyond every character being a letter or digit: Mix
     * needs at least one of each, CanOnlyAlphabets needs a letter, and AlphabetOrNumber needs
     * either. Only AlphabetOrNumber is used here.
     */
    enum class ContentMode {
        Mix, CanOnlyAlphabets, AlphabetOrNumber
    }

    /**
     * Written only by the validation lambdas in onCreateView and read by the submit handler. Both
     * start false, so a field that was never checked blocks submission.
     */
    private var _isPasswordPassed = false
    private var _isConfirmPasswordPassed = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_forget_password, container, false)
        // top bar
        val topBar = view.findViewById<ConstraintLayout>(R.id.forget_password_top_bar)
        topBar.findViewById<ImageButton>(R.id.top_bar_back_ib)
            .setOnClickListener { topBar.findNavController().navigateUp() }
        topBar.findViewById<TextView>(R.id.top_bar_title).text = "忘记密码"
        // form fields
        val etPhoneNumber = view.findViewById<EditText>(R.id.etPhoneNumber)
        val etVerificationCode = view.findViewById<EditText>(R.id.etVerificationCode)
        val tvGetVerificationCode = view.findViewById<TextView>(R.id.tvGetVerificationCode)
        val etNewPassword = view.findViewById<EditText>(R.id.etNewPassword)
        val ivNewPasswordPassed = view.findViewById<ImageView>(R.id.ivNewPasswordPassed)
        val flNewPasswordTip = view.findViewById<FrameLayout>(R.id.flNewPasswordTip)
        val tvNewPasswordTip = view.findViewById<TextView>(R.id.tvNewPasswordTip)
        val etConfirmNewPassword = view.findViewById<EditText>(R.id.etConfirmNewPassword)
        val ivConfirmNewPasswordPassed =
            view.findViewById<ImageView>(R.id.ivConfirmNewPasswordPassed)
        val flConfirmNewPasswordTip = view.findViewById<FrameLayout>(R.id.flConfirmNewPasswordTip)
        val tvConfirmNewPasswordTip = view.findViewById<TextView>(R.id.tvConfirmNewPasswordTip)
        val btnUpdatePassword = view.findViewById<Button>(R.id.btnUpdatePassword)
        // tip function
        val showPassed = { container: FrameLayout, tipIcon: ImageView, otherAction: () -> Unit ->
            container.visibility = View.GONE
            tipIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    Rt.appContext.resources, R.drawable.ic_check_passed_24, null
                )
            )
            otherAction()
        }
        // Shows the tip container with a red background, the failed icon and the given message,
        // then runs otherAction to clear the flag.
        val showFailed = { container: FrameLayout, tipIcon: ImageView, tip: TextView, tipMessage: String, otherAction: () -> Unit ->
            container.visibility = View.VISIBLE
            container.setBackgroundColor(Color.parseColor("#4DEF5362"))
            tipIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    Rt.appContext.resources, R.drawable.ic_check_unpassed_24, null
                )
            )
            tip.text = tipMessage
            otherAction()
        }
        // Compares the strings exactly. Two empty strings count as equal, so an empty confirm
        // field passes while the new password is also empty.
        val checkPasswordIdentical = { password: String, confirmPassword: String ->
            if (password != confirmPassword) {
                showFailed(flConfirmNewPasswordTip,
                    ivConfirmNewPasswordPassed,
                    tvConfirmNewPasswordTip,
                    "两次输入的密码不一致") {
                    _isConfirmPasswordPassed = false
                }
            } else {
                showPassed(flConfirmNewPasswordTip, ivConfirmNewPasswordPassed) {
                    _isConfirmPasswordPassed = true
                }
            }
        }

        // new password changed.
        val passwordDelayTrigger = DelayTrigger(1000) {
            // Runs on the UI coroutine because it reads the EditTexts and changes tip views.
            RtCoroutine.runWithinGlobalUI {
                val password = etNewPassword.text.toString()
                // Examples: "ab12" passes, "abc" fails on length 3, "abcdefghijklm" fails on
                // length 13, and "ab 12" fails because a space is neither letter nor digit. Spaces
                // always fail, so the untrimmed value matches the trimmed one used elsewhere.
                if (!password.isAlphabetDigitMixed(ContentMode.AlphabetOrNumber) || password.length > 12 || password.length < 4) {
                    showFailed(flNewPasswordTip,
                        ivNewPasswordPassed,
                        tvNewPasswordTip,
                        "密码长度为 4 ~ 12 位，且只能是英文字母或数字。") {
                        _isPasswordPassed = false
                    }
                    // Returning here skips the identity check, so the confirm tip keeps its last
                    // state.
                    return@runWithinGlobalUI
                }
                showPassed(flNewPasswordTip, ivNewPasswordPassed) {
                    _isPasswordPassed = true
                }
                // The confirm field is checked again because a new first password can make an
                // earlier match stale.
                val confirmPassword = etConfirmNewPassword.text.toString().trim()
                checkPasswordIdentical(password, confirmPassword)
            }
        }
        // Only onTextChanged does work, resetting the trigger on each edit; the other two
        // callbacks are empty.
        etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                passwordDelayTrigger.reset()

            override fun afterTextChanged(s: Editable?) {}
        })
        // confirm new password changed
        val confirmRegisterPasswordDelayTrigger = DelayTrigger(1000) {
            // Both fields are trimmed before comparing, so whitespace at the edges of the confirm
            // text is ignored.
            RtCoroutine.runWithinGlobalUI {
                checkPasswordIdentical(
                    etNewPassword.text.toString().trim(),
                    etConfirmNewPassword.text.toString().trim()
                )
            }
        }
        etConfirmNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                confirmRegisterPasswordDelayTrigger.reset()

            override fun afterTextChanged(s: Editable?) {}
        })
        // get verification code
        tvGetVerificationCode.setOnClickListener {
            val phoneNumber = etPhoneNumber.text.toString().trim()
            // The phone number is checked locally first, so an invalid number never starts a
            // background request.
            if (!Tools.isValidPhoneNumber(phoneNumber)) {
                Rt.report("不是有效的电话号码")
                return@setOnClickListener
            }
            RtCoroutine.runWithinGlobalDefault {
                try {
                    // The phone number is sent as both userName and phoneNumber, since the form
                    // has no separate account field.
                    val command = GetVerificationCodeForResettingPassword(Rt.env)
                    command.input.userName = phoneNumber
                    command.input.phoneNumber = phoneNumber
                    Rt.env.context.execute(command)
                    if (command.output.successful) {
                        Rt.report("已成功发送验证码，请稍后查看手机短信。")
                        // The countdown changes the label's text and colour, so it is started on
                        // the UI coroutine.
                        RtCoroutine.runWithinGlobalUI {
                            // Runs for 60000 ms, ticking every 1000 ms on the label. whenCount
                            // gets each tick's value and whenDone restores the label.
                            countDownTime(
                                60000,
                                1000,
                                tvGetVerificationCode,
                                this@ForgetPasswordFragment::whenCount,
                                this@ForgetPasswordFragment::whenDone
                            )
                        }
                    } else {
                        // Only Error.ErrorFromCloud has the nested cloudFailReason. Every other
                        // top-level reason, and any unlisted cloud reason, maps to the
                        // unknown-error message.
                        val message = when (command.output.failReason) {
                            Error.CloudTimeout -> "网络超时"
                            Error.ErrorFromCloud -> {
                                when (command.output.cloudFailReason) {
                                    Error.UserNameIsBlank -> "用户账号为空"
                                    Error.VerificationInvalidPhoneNumber -> "不是有效的电话号码"
                                    Error.UserNotExists -> "用户不存在"
                                    Error.UserWithSameNameNotUsingSpecificPhoneNumber -> {
                                        "用户账号和手机号码与注册时提供的不一致"
                                    }
                                    Error.RequestVerificationCodeWithFreezingDuration -> {
                                        "上次请求的验证码还有效，请使用。"
                                    }
                                    Error.FailToSendVerificationCode -> "发送验证码失败"
                                    else -> {
                                        "未知错误"
                                    }
                                }
                            }
                            else -> {
                                "未知错误"
                            }
                        }
                        Rt.report(message)
                    }
                } catch (ex: Exception) {
                    ex.message
                }
            }
        }
        // update password
        btnUpdatePassword.setOnClickListener {
            // Checks run in this order: phone number, non-empty code, password flag, confirm flag.
            // The first failure stops the click.
            val phoneNumber = etPhoneNumber.text.toString().trim()
            if (!Tools.isValidPhoneNumber(phoneNumber)) {
                Rt.report("不是有效的电话号码")
                return@setOnClickListener
            }
            val vercode = etVerificationCode.text.toString().trim()
            if (vercode.isEmpty()) {
                Rt.report("请填入验证码")
                return@setOnClickListener
            }
            // A failed flag only moves focus to the field; no message is reported. The tip shows
            // only if the validator has already run.
            if (!_isPasswordPassed) {
                etNewPassword.requestFocus()
                return@setOnClickListener
            }
            if (!_isConfirmPasswordPassed) {
                etConfirmNewPassword.requestFocus()
                return@setOnClickListener
            }
            // Trimmed like the other inputs; a password that passed validation has no spaces to
            // trim.
            val newPassword = etNewPassword.text.toString().trim()
            RtCoroutine.runWithinGlobalDefault {
                // Sends the same phone value as userName and phoneNumber, along with the code and
                // new password.
                val command = ResetPassword(Rt.env)
                command.input.userName = phoneNumber
                command.input.phoneNumber = phoneNumber
                command.input.verificationCode = vercode
                command.input.password = newPassword
                Rt.env.context.execute(command)
                if (command.output.successful) {
                    Rt.report("修改密码成功")
                    RtCoroutine.runWithinGlobalUI {
                        // isAdded keeps navigation from running on a fragment the user may have
                        // left while the request was in flight.
                        if (isAdded) findNavController().navigateUp()
                    }
                } else {
                    // Unlike the code request, this mapping also covers NoInternetConnection.
                    when (command.output.failReason) {
                        Error.CloudTimeout -> Rt.report("网络超时")
                        Error.NoInternetConnection -> Rt.report("未连接网络")
                        Error.ErrorFromCloud -> {
                            when (command.output.cloudFailReason) {
                                // These two cases report string resources through Rt.report
                                // instead of literal text.
                                Error.UserNameIsBlank -> Rt.report(R.string.session_rt_username_is_blank)
                                Error.PasswordIsBlank -> Rt.report(R.string.session_rt_password_is_blank)
                                Error.VerificationInvalidPhoneNumber -> Rt.report("不是有效的手机号码")
                                Error.VerificationCodeIsNotAlive -> Rt.report("验证码已过期，请重新获取。")
                                Error.VerificationCodeIsNotValid -> Rt.report("验证码错误，请重新输入。")
                                Error.UserWithSameNameNotUsingSpecificPhoneNumber -> Rt.report("用户账号和手机号码与注册时提供的不一致")
                                else -> Rt.report("发生未知错误")
                            }
                        }
                        else -> Rt.report("发生未知错误")
                    }
                }
            }
        }

        return view
    }

    /**
     * Counts a character as a letter if it is cased. Letters from cased scripts such as Greek
     * count, while letters without case, such as CJK, do not.
     */
    private fun isAlphabet(char: Char): Boolean = char.isUpperCase() || char.isLowerCase()

    /**
     * Scans every character and returns false at the first one that is neither a letter nor a
     * digit. isDigit accepts any Unicode decimal digit, not just 0-9. An empty string sets neither
     * flag, so every mode returns false. Examples: "abc" gives Mix false and AlphabetOrNumber
     * true, and "abc1" gives true for all three modes.
     */
    private fun String.isAlphabetDigitMixed(mode: ContentMode): Boolean {
        val length = this.length
        var existsAlphabet = false
        var existsDigital = false
        for (i in 0 until length) {
            val char = this[i]
            val ifAlphabet = isAlphabet(char)
            val ifDigital = char.isDigit()
            existsAlphabet = existsAlphabet || ifAlphabet
            existsDigital = existsDigital || ifDigital
            if (!(ifAlphabet || ifDigital)) return false
        }
        // The when covers all three ContentMode values, so it needs no else branch.
        return when (mode) {
            ContentMode.CanOnlyAlphabets -> existsAlphabet
            ContentMode.AlphabetOrNumber -> {
                if (existsAlphabet || existsDigital) true else false
            }
            ContentMode.Mix -> {
                if (existsAlphabet && existsDigital) true else false
            }
        }
    }

    /**
     * Passed to countDownTime as the per-tick callback. It casts the view to TextView, turns it
     * grey and fills the get_verification_code_later format with timeSecond.
     */
    private fun whenCount(showView: View, timeSecond: String) {
        val button = showView as TextView
        button.setTextColor(ContextCompat.getColor(button.context, R.color.gray))
        button.text = button.resources.getString(R.string.get_verification_code_later, timeSecond)
    }

    /**
     * Passed to countDownTime as the finish callback. It puts back the mine_top_bg colour and the
     * original get-code label.
     */
    private fun whenDone(showView: View) {
        val button = showView as TextView
        button.setTextColor(ContextCompat.getColor(button.context, R.color.mine_top_bg))
        button.text = "获取验证码"
    }
}
