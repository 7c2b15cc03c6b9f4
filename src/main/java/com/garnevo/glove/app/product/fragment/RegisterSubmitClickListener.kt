/*
 * Handles the register button. It first checks the fragment's nickname, password and
 * confirm-password flags, then the phone number format and a non-empty verification code, stopping
 * at the first failure with a refocus or report. Then, in a coroutine, it shows the floating
 * indicator, runs a RegisterVip command, and on failure maps the error to a user message. On
 * success it logs in with the same user name and password and routes to the vip or guardian main
 * screen by the returned category.
 */
package com.garnevo.glove.app.product.fragment

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.experience.RegisterVip
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.LoginMode
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.Tools
import kotlinx.coroutines.delay

class RegisterSubmitClickListener(private val fragment: RegisterFragment, private val etPhoneNumber: EditText): View.OnClickListener {
    override fun onClick(v: View?) {
        // Flags are checked in field order so focus lands on the first field that has not passed;
        // nothing is submitted until all three hold.
        if(!fragment._isNickNamePassed){
            fragment.etRegisterNickName.requestFocus()
            return
        }

        if(!fragment._isPasswordPassed){
            fragment.etRegisterPassword.requestFocus()
            return
        }

        if(!fragment._isConfirmPasswordPassed){
            fragment.etConfirmRegisterPassword.requestFocus()
            return
        }

        // Trimmed before validation, and this same trimmed value is sent as both the user name and
        // the phone number.
        val phoneNumber = etPhoneNumber.text.toString().trim()
        if(!Tools.isValidPhoneNumber(phoneNumber)){
           Rt.report("不是格式有效的电话号码")
           return
        }

        val verificationCode = fragment.etVerificationCode.text.toString().trim()
        if(verificationCode.isEmpty()){
            Rt.report("请填入验证码")
            return
        }

        // The password and nickname are read here, before the coroutine block, and captured by it.
        val registerPassword = fragment.etRegisterPassword.text.toString().trim()
        val nickName = fragment.etRegisterNickName.text.toString().trim()
        RtCoroutine.runWithinGlobalDefault {
            RtCoroutine.runWithinGlobalUI {
                fragment.showFloating(true, false)
            }

            val resigtster = RegisterVip(Rt.env).apply {
                input.userName = phoneNumber
                input.password = registerPassword
                input.category = LoginMode.vip
                input.nickName = nickName
                input.phoneNumber = phoneNumber
                input.verificationCode = verificationCode
            }

            Rt.env.context.execute(resigtster)

            if(!resigtster.output.successful){
                // Short pause before hiding the floating indicator.
                delay(500L)

                RtCoroutine.runWithinGlobalUI {
                    fragment.showFloating(false, false)
                }

                // Only cloud-side errors get a detailed message from cloudFailReason; timeouts and
                // missing network have their own text, and anything else falls back to a generic
                // registration-failed report.
                when(resigtster.output.failReason){
                    Error.CloudTimeout->{
                        Rt.report("网络超时")
                    }
                    Error.NoInternetConnection->{
                        Rt.report("未连接网络")
                    }
                    Error.ErrorFromCloud->{
                        when(resigtster.output.cloudFailReason)
                        {
                            Error.UserNameIsBlank->Rt.report(R.string.session_rt_username_is_blank)
                            Error.PasswordIsBlank->Rt.report(R.string.session_rt_password_is_blank)
                            Error.NickNameIsBlank->Rt.report("昵称为空")
                            Error.UserCategoryIsInvalid->Rt.report("用户类别无效")
                            Error.NickNameAlreadyExists->Rt.report("昵称已经存在，请重新输入。")
                            Error.UserWithSameNameHasAlreadyExisted->Rt.report("已存在相同的用户名")
                            Error.VerificationInvalidPhoneNumber->Rt.report("不是有效的手机号码")
                            Error.VerificationPhoneNumberHasBeenUsed->Rt.report("手机号码已经被用于注册")
                            Error.VerificationCodeIsNotAlive->Rt.report("验证码过期，请重新获取。")
                            Error.VerificationCodeIsNotValid->Rt.report("验证码错误，请重新输入。")
                            Error.HasBeenUsedByUnregisteredUser->Rt.report("该账号已注销，有问题请联系客服")

                            else->Rt.report("注册失败")
                        }
                    }
                    else->{
                        Rt.report("注册失败")
                    }
                }
                // Leaves the coroutine so no login is attempted after a failed registration.
                return@runWithinGlobalDefault
            }

            // Logs in with the credentials the registration just used, taken from its input rather
            // than re-read from the views.
            val login = UserLogin(Rt.env).apply {
                this.input.userName = resigtster.input.userName
                this.input.password = resigtster.input.password
            }

            Rt.env.context.execute(login)

            // The indicator is hidden here whether login succeeds or fails.
            RtCoroutine.runWithinGlobalUI{
                fragment.showFloating(false, false)
            }

            if(login.output.successful)
            {
                RtCoroutine.runWithinGlobalUI{
                    fragment.showFloating(false, false)
                }

                val category = login.output.userProfile.categoryId

                // Only vip and guardian categories navigate, each passing its mode under
                // LoginMode.argLoginModeKey; any other category leaves the user on this screen
                // with no message.
                when(category)
                {
                    LoginMode.vip->{
                        fragment.route(R.id.action_registerFragment_to_mainFragment,
                            bundleOf(LoginMode.argLoginModeKey to LoginMode.vip))
                    }

                    LoginMode.guardian->{
                        fragment.route(R.id.action_registerFragment_to_guardianMainFragment,
                            bundleOf(LoginMode.argLoginModeKey to LoginMode.guardian))
                    }

                    else->{}
                }

            }else{
                // Login failure is mapped to timeout, no-network or a generic message; no
                // cloud-side reason is inspected here.
                when(login.output.failReason)
                {
                    Error.CloudTimeout->{
                        Rt.report("登录超时")
                    }
                    Error.NoInternetConnection->{
                        Rt.report("无网络，无法登录。")
                    }
                    else->{
                        Rt.report("登陆失败。")
                    }
                }
            }
        }

    }
}
