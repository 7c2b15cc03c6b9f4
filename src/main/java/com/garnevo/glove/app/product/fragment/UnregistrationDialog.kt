/*
 * Builds and shows a two-stage account unregistration dialog from the settings screen, with
 * numberTopThree formatted into both stage titles. The first stage's buttons either dismiss the
 * dialog or hand the shared binding to UnregistrationProgressListener. The second stage lets the
 * user request an SMS code on a background coroutine and then submit it. Submission runs
 * UserUnregistration on the IO coroutine. On success it clears the session, the VIP state and the
 * stored device data, then navigates to login; every failure becomes a message passed to
 * Rt.report.
 */
package com.garnevo.glove.app.product.fragment

import android.app.AlertDialog
import android.view.LayoutInflater
import androidx.navigation.findNavController
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.resetSession
import com.garnevo.glove.app.product.business.command.vip.GetVerificationCodeForUnregistration
import com.garnevo.glove.app.product.business.command.vip.LogoutModeVip
import com.garnevo.glove.app.product.business.command.vip.UserUnregistration
import com.garnevo.glove.app.product.databinding.DialogUserUnregistrationBinding
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

/**
 * Needs the fragment to be attached, because requireContext() throws otherwise.
 */
internal fun SettingsFragment.showUnregistrationDialog(numberTopThree: String) {
    // create() builds the dialog without showing it, so the view can still be attached at the end
    // before show().
    val unregistrationDialog =
        AlertDialog.Builder(requireContext(), R.style.custom_alert_dialog).create()

    // Inflated with no parent; its root becomes the dialog's content only after setView at the
    // end.
    val unregistrationDialogBinding =
        DialogUserUnregistrationBinding.inflate(LayoutInflater.from(requireContext()))

    unregistrationDialogBinding.unregistrationProgress1Title.text =
        unregistrationDialog.context.getString(
            R.string.unregistration_progress_1_title_text,
            numberTopThree,
        )

    unregistrationDialogBinding.unregistrationProgress1Message.text =
        unregistrationDialog.context.getString(R.string.unregistration_progress_1_message_text)

    unregistrationDialogBinding.unregistrationNegativeBtn.apply {
        text = "点错了"
        setOnClickListener(DismissDialogListener(unregistrationDialog, this@showUnregistrationDialog))
    }

    unregistrationDialogBinding.unregistrationPositiveBtn.apply {
        text = "确认注销"
        // The listener gets the binding but not the dialog, so it can work on the dialog's views
        // but cannot dismiss it.
        setOnClickListener(UnregistrationProgressListener(unregistrationDialogBinding))
    }

    unregistrationDialogBinding.unregistrationProgress2Title.text =
        unregistrationDialog.context.getString(
            R.string.unregistration_progress_2_title_text,
            numberTopThree,
        )

    // The request runs on a global default-dispatcher coroutine, not one tied to the fragment, so
    // it can finish after the fragment is gone.
    unregistrationDialogBinding.verificationCodeTv.setOnClickListener {
        RtCoroutine.runWithinGlobalDefault {
            try {
                val getNewVerificationCodeCommand = GetVerificationCodeForUnregistration(Rt.env)
                Rt.env.context.execute(getNewVerificationCodeCommand)
                if (getNewVerificationCodeCommand.output.successful) {
                    Rt.report("已成功发送验证码，请稍后查看手机短信。")
                    // View changes must run on the UI thread. The view is disabled before
                    // ResendCountdown starts, so further taps are ignored.
                    RtCoroutine.runWithinGlobalUI {
                        unregistrationDialogBinding.verificationCodeTv.isEnabled = false
                        ResendCountdown(unregistrationDialogBinding.verificationCodeTv, this@showUnregistrationDialog)()
                    }
                } else {
                    // cloudFailReason is read only when failReason is ErrorFromCloud. For example,
                    // ErrorFromCloud with RequestVerificationCodeWithFreezingDuration reports that
                    // the earlier code is still valid. Any pair that is not matched gets the
                    // generic send-failed text.
                    val errorMessage = when (getNewVerificationCodeCommand.output.failReason) {
                        Error.CloudTimeout -> "网络超时"

                        Error.NetWorkNotAvailable -> "网络异常"

                        Error.NoInternetConnection -> "无网络，发送验证码失败"

                        Error.ErrorFromCloud -> {
                            when (getNewVerificationCodeCommand.output.cloudFailReason) {
                                Error.UserNotExists -> getString(R.string.session_rt_user_not_exists)

                                Error.FailToSendVerificationCode -> "无法获取验证码"

                                Error.RequestVerificationCodeWithFreezingDuration -> "上次请求的验证码还有效，请使用。"

                                else -> "发送验证码失败"
                            }
                        }

                        else -> "发送验证码失败"
                    }

                    Rt.report(errorMessage)
                }
            } catch (e: Exception) {
                e.message
            }
        }
    }
    unregistrationDialogBinding.unregistrationConfirmBtn.setOnClickListener {
        val verificationCode = unregistrationDialogBinding.verificationCodeEt.text.toString().trim()

        // The input is trimmed first, so a code of only spaces counts as empty; the dialog stays
        // open for another try.
        if (verificationCode.isEmpty()) {
            Rt.report("请填入验证码")
            return@setOnClickListener
        }

        // The dialog is closed before the result arrives, so after a failure the user sees only
        // the reported message and must open the dialog again.
        unregistrationDialog.dismiss()

        RtCoroutine.runWithinGlobalIO {
            val unregistrationCommand = UserUnregistration(Rt.env)

            unregistrationCommand.input.verificationCode = verificationCode

            Rt.env.context.execute(unregistrationCommand)

            // The order on success is: pause distance tracking (skipped if there is no manager),
            // reset the session, then drop the UserLogin context, which is keyed by its simple
            // class name.
            if (unregistrationCommand.isExecutedSuccessfully()) {
                Rt.report("注销成功")

                Rt.distanceManager?.pause()
                resetSession()
                Rt.env.context.clearContext(UserLogin::class.simpleName.toString())
                // The rest of a VIP logout: the glove, privileges and audio limits are not the
                // next user's.
                LogoutModeVip.releaseGloveAndPrivileges()

                // The last-connected device, the latest device and the custom icon path are
                // overwritten with empty strings, so none of them is reused for the next login.
                Rt.localDataManager.setLatestDeviceAddress("")
                Rt.localDataManager.setLatestDeviceName("")
                Rt.localDataManager.setLastTimeConnectedDeviceName("")
                Rt.localDataManager.setLastTimeConnectedDeviceAddress("")
                Rt.localDataManager.setCustomUserIconPath("")

                // Navigation must run on the UI thread. It is skipped if the fragment has no view
                // by the time the IO work finishes.
                RtCoroutine.runWithinGlobalUI {
                    view?.findNavController()
                        ?.navigate(R.id.action_settingsFragment_to_loginFragment)
                }
            } else {
                // Only NoInternetConnection and the cloud reasons get specific messages; every
                // other reason, a timeout included, falls to the generic failure text.
                when (unregistrationCommand.output.failReason) {
                    Error.NoInternetConnection -> {
                        Rt.report("无网络，注销失败")
                    }

                    Error.ErrorFromCloud -> {
                        when (unregistrationCommand.output.cloudFailReason) {
                            Error.UserNotExists -> {
                                Rt.report(R.string.session_rt_user_not_exists)
                            }

                            Error.VerificationCodeIsNotAlive -> {
                                Rt.report("验证码已过期")
                            }

                            Error.VerificationCodeIsNotValid -> {
                                Rt.report("验证码无效")
                            }

                            else -> {
                                Rt.report("注销失败")
                            }
                        }
                    }

                    else -> {
                        Rt.report("注销失败")
                    }
                }
            }
        }
    }

    // The binding's root must be set as the dialog's view before show(), or the dialog appears
    // without this layout.
    unregistrationDialog.setView(unregistrationDialogBinding.root)

    unregistrationDialog.show()
}
