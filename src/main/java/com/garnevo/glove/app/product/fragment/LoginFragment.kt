/*
 * Runs the login screen. It wires the form, the password-visibility toggle, the agreement checkbox
 * that gates the login button, and the links to the agreement texts. A valid login click shows a
 * progress bottom sheet and runs a UserLogin command inside RtCoroutine.runWithinGlobalDefault. A
 * failure replaces the sheet's text with a reason and closes it later. A success stores the
 * privacy agreement and navigates according to the user's category. The click handler and its
 * coroutines share the sheet through _dialog, and every navigation goes through route, which sends
 * the user to the permission request screen first whenever permissions are missing.
 */
package com.garnevo.glove.app.product.fragment

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.ble.utils.ToastUtil
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.databinding.FragmentLoginBinding
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.LoginMode
import com.garnevo.glove.app.product.manager.CommonBottomSheetDialog
import com.garnevo.glove.app.product.manager.PermissionManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.Tools
import com.garnevo.glove.app.product.util.showProtocolPrivacyDialog
import kotlinx.coroutines.delay

class LoginFragment : GarnevoBaseFragment() {


    /**
     * Assigned only at the end of onCreateView, after every listener has been attached to the same
     * binding; its root is the view returned.
     */
    private lateinit var viewBinding: FragmentLoginBinding

    /**
     * Mirrors the agreement checkbox and is updated on every checked-state change.
     */
    private var _hasCheckedReadEULA = false

    /**
     * Holds the progress sheet of the latest login attempt. Each click replaces it, and the login
     * coroutines read it later to show a failure reason or to cancel it.
     */
    private var _dialog: CommonBottomSheetDialog? = null

    /**
     * False means the password field is masked; the eye icon flips it.
     */
    var isShowPasswordContent = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentLoginBinding = FragmentLoginBinding.inflate(inflater, container, false)

        // The version shown is the literal passed here, formatted into the login_app_version
        // string resource.
        fragmentLoginBinding.loginAppVersionTv.text = resources.getString(R.string.login_app_version, "1.3.0")

        //显示或隐藏密码
        fragmentLoginBinding.showPasswordContent.setOnClickListener {
            // Switches to a visible password and the matching icon when masked, and back to the
            // masked text password when visible.
            if (!this.isShowPasswordContent) {
                this.isShowPasswordContent = true
                (it as ImageView).setImageResource(R.drawable.login_show_password_ic)

                fragmentLoginBinding.etLoginPassword.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                this.isShowPasswordContent = false
                (it as ImageView).setImageResource(R.drawable.login_hide_password_ic)

                fragmentLoginBinding.etLoginPassword.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Changing the input type can move the caret, so it is put back at the end of the
            // text; with 8 characters typed it lands at position 8.
            fragmentLoginBinding.etLoginPassword.setSelection(fragmentLoginBinding.etLoginPassword.text.toString().length)
        }


        //忘记密码
        fragmentLoginBinding.tvForgetPassword.setOnClickListener {
            route(R.id.action_loginFragment_to_forgetPasswordFragment)
        }

        //注册
        fragmentLoginBinding.btnRegister.setOnClickListener {
            route(R.id.action_loginFragment_to_registerFragment)
        }

        // Users who already agreed on an earlier successful login do not see the agreement row.
        fragmentLoginBinding.llHasReadEULA.visibility =
            if (Rt.localDataManager.getAgreeLoginPrivacy()) View.GONE else View.VISIBLE
        fragmentLoginBinding.cbHasReadEULA.setOnCheckedChangeListener { buttonView, isChecked ->
            _hasCheckedReadEULA = isChecked
            if (isChecked) {
                fragmentLoginBinding.btnLogin.setBackgroundResource(R.drawable.bg_login_button_login)
            } else {
                fragmentLoginBinding.btnLogin.setBackgroundResource(R.drawable.bg_login_button_login_disable)
            }

        }
        // Set after the listener is attached, so a stored agreement of true fires the listener,
        // which updates the field and the button background. A stored false leaves the box
        // unchanged and fires nothing.
        fragmentLoginBinding.cbHasReadEULA.isChecked = Rt.localDataManager.getAgreeLoginPrivacy()

        //服务协议
        fragmentLoginBinding.tvShowServiceProtocolContent.setOnClickListener {
            showProtocolPrivacyDialog(
                getString(R.string.service_protocol_title),
                getString(R.string.service_protocol_content),
                childFragmentManager
            )
        }

        //隐私政策
        fragmentLoginBinding.tvShowPrivacyPolicyContent.setOnClickListener {
            showProtocolPrivacyDialog(
                getString(R.string.privacy_policy_title),
                getString(R.string.privacy_policy_content),
                childFragmentManager
            )

        }

        // Sets the initial background because the line above triggers no callback when the box
        // stays unchecked.
        fragmentLoginBinding.btnLogin.setBackgroundResource(
            if (Rt.localDataManager.getAgreeLoginPrivacy()) R.drawable.bg_login_button_login else R.drawable.bg_login_button_login_disable
        )

        fragmentLoginBinding.btnLogin.setOnClickListener {
            // Returning users pass this check even though the row is hidden, because the box was
            // checked from the stored agreement.
            if (!fragmentLoginBinding.cbHasReadEULA.isChecked) {
                ToastUtil.show(requireContext(), R.string.login_service_and_privacy_tips)
                return@setOnClickListener
            }

            val appRT = Rt

            // Trimming means input of only spaces counts as blank, and the trimmed text is what
            // gets sent.
            val userName = fragmentLoginBinding.etLoginUserName.text.trim()
            val password = fragmentLoginBinding.etLoginPassword.text.trim()
            // The keyboard is closed before validation, so it is hidden even when the attempt
            // stops at a blank field.
            Tools.closeInputMethod(requireActivity())

            if (userName.isBlank()) {
                appRT.report(R.string.session_rt_username_is_blank)
                return@setOnClickListener
            }
            if (password.isBlank()) {
                appRT.report(R.string.session_rt_password_is_blank)
                return@setOnClickListener
            }

            // The sheet cannot be dismissed by touching outside it; it closes only through cancel
            // on success or after a failure.
            val commonBottomSheetDialog = CommonBottomSheetDialog(
                requireContext(),
                layoutInflater.inflate(R.layout.control_login_progress, null)
            )
            commonBottomSheetDialog.setCanceledOnTouchOutside(false)
            commonBottomSheetDialog.setContent("正在登录...")
            commonBottomSheetDialog.show()
            _dialog = commonBottomSheetDialog

            RtCoroutine.runWithinGlobalDefault {
                val command = UserLogin(appRT.env).apply {
                    input.userName = userName.toString()
                    input.password = password.toString()
                }
                // The command's output is read right after execute returns in this same coroutine.
                appRT.env.context.execute(command)
                if (!command.output.successful) {
                    // Without a sheet there is nowhere to show the reason, so the failure path
                    // ends silently.
                    val dialog = _dialog ?: return@runWithinGlobalDefault

                    // 显示失败原因，稍后关闭对话框
                    RtCoroutine.runWithinGlobalDefault {
                        RtCoroutine.runWithinGlobalUI {
                            // Top-level failures map to fixed texts. A cloud error is mapped again
                            // through cloudFailReason to resource strings, and any unlisted reason
                            // falls back to the generic failure text.
                            val content = when (command.output.failReason) {
                                Error.CloudTimeout -> {
                                    "登录超时"
                                }
                                Error.ErrorFromCloud -> {
                                    val cloudFailReason = command.output.cloudFailReason
                                    when (cloudFailReason) {
                                        Error.UserNameIsBlank -> {
                                            appRT.getResourceString(R.string.session_rt_username_is_blank)
                                        }
                                        Error.PasswordIsBlank -> {
                                            appRT.getResourceString(R.string.session_rt_password_is_blank)
                                        }

                                        Error.UserNotExists -> {
                                            appRT.getResourceString(R.string.session_rt_user_not_exists)
                                        }

                                        Error.UserOrPasswordNotCorrect -> {
                                            appRT.getResourceString(R.string.user_or_password_not_correct)
                                        }

                                        Error.HasBeenUsedByUnregisteredUser -> {
                                            "该账号已注销，有问题请联系客服"
                                        }
                                        else -> {
                                            "登录失败"
                                        }
                                    }
                                }
                                Error.NoInternetConnection -> {
                                    "无网络，无法登录。"
                                }

                                else -> {
                                    "登录失败"
                                }
                            }
                            dialog.setContent(content)
                        }

                        // The failure reason stays on screen for 2500 ms before the sheet is
                        // closed.
                        delay(2500)
                        dialog.cancel()
                    }
                    return@runWithinGlobalDefault
                }else{
                    // The sheet is cancelled through the UI dispatcher because this code runs
                    // inside the global default coroutine.
                    RtCoroutine.runWithinGlobalUI {
                        _dialog?.cancel()
                    }
                    // Saving the agreement here means it is stored only after a successful login,
                    // which hides the agreement row on later visits.
                    Rt.localDataManager.saveLoginAgreePrivacy()

                    // The category picks the destination and passes it on as the login-mode
                    // argument. Any category other than vip or guardian navigates nowhere, leaving
                    // the user on this screen with the sheet closed.
                    when(command.output.userProfile.categoryId){


                        LoginMode.vip -> {
                            route(
                                R.id.action_loginFragment_to_mainFragment,
                                bundleOf(LoginMode.argLoginModeKey to LoginMode.vip)
                            )
                        }

                        LoginMode.guardian -> {

                            route(
                                R.id.action_loginFragment_to_guardianMainFragment,
                                bundleOf(LoginMode.argLoginModeKey to LoginMode.guardian)
                            )
                        }
                    }


                }

            }

        }

        viewBinding = fragmentLoginBinding
        return viewBinding.root
    }

    /**
     * Navigates with the given action unless any permission is missing. In that case the
     * permission request action is used instead, still carrying the same arguments. The navigation
     * call is posted through runWithinGlobalUI so route can be called from the login coroutine.
     */
    fun route(actionResId: Int, arguments: Bundle? = null) {
        var actualActionResId = actionResId
        if (!PermissionManager.isAllPermissionsAllowed(requireContext())) {
            actualActionResId = R.id.action_loginFragment_to_requestPermissionsFragment
        }

        RtCoroutine.runWithinGlobalUI {

            // A null bundle uses the navigate overload without arguments, as used by the register
            // and forget-password links.
            if (arguments == null) {
                findNavController().navigate(actualActionResId)
            } else {
                findNavController().navigate(actualActionResId, arguments)
            }
        }

    }

}
