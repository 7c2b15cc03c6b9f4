/*
 * The presenter fills the profile form from stored data, sends the user's edited fields back as
 * one whole profile, and passes the VIP status to the view's emergency-contact editing state. Each
 * operation builds a command with Rt.env, runs it through Rt.env.context.execute, and then checks
 * the command's output. Background work runs inside RtCoroutine global blocks. Any call to the
 * view is wrapped in runWithinGlobalUI. Save results go to Rt.report rather than to the view.
 */
package com.garnevo.glove.app.product.mvp.userprofile

import com.garnevo.glove.app.product.business.command.vip.SaveUserProfile
import com.garnevo.glove.app.product.business.command.vip.UpdateUserProfile
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.vm.VMUserProfile
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtPrivilege

/**
 * The only state the presenter keeps is mView. Every result, from whichever coroutine block, is
 * delivered to this one view.
 */
class UpdateUserProfilePresenter(private val mView: UpdateUserProfileContract.IView) :
    UpdateUserProfileContract.IPresenter {
    /**
     * Two separate requests start here, the profile load and then the VIP check. Nothing in this
     * method makes the VIP result wait for the profile result.
     */
    override fun init() {
        updateUserProfile()
        checkIsVip()
    }

    /**
     * Every field is sent on each save, whether or not the user changed it. The Int codes for
     * education and the guardians' hearing status pass through unchecked, so any validation has to
     * happen before this call.
     */
    override fun saveUserProfile(
        realName: String,
        nation: String,
        idCardNumber: String,
        disabilityCardNumber: String,
        wechat: String,
        phoneNumber: String,
        educationBackground: Int,
        graduateSchool: String,
        address: String,
        guardian1IsHearingPeople: Int,
        guardian1RealName: String,
        guardian1WeChat: String,
        guardian1PhoneNumber: String,
        guardian1Address: String,
        guardian2IsHearingPeople: Int,
        guardian2RealName: String,
        guardian2WeChat: String,
        guardian2PhoneNumber: String,
        guardian2Address: String,
    ) {
        RtCoroutine.runWithinGlobalDefault {
            val cmd = SaveUserProfile(Rt.env)
            val input = cmd.input
            // A new VMUserProfile is filled on every save. No previously loaded profile is reused.
            val profile = VMUserProfile()
            profile.apply {
                this.realName = realName
                this.nation = nation
                this.idCardNumber = idCardNumber
                this.disabilityCardNumber = disabilityCardNumber
                this.wechat = wechat
                this.phoneNumber = phoneNumber
                this.educationBackground = educationBackground
                this.graduateSchool = graduateSchool
                this.address = address
                this.guardian1IsHearingPeople = guardian1IsHearingPeople
                this.guardian1RealName = guardian1RealName
                this.guardian1WeChat = guardian1WeChat
                this.guardian1PhoneNumber = guardian1PhoneNumber
                this.guardian1Address = guardian1Address
                this.guardian2IsHearingPeople = guardian2IsHearingPeople
                this.guardian2RealName = guardian2RealName
                this.guardian2WeChat = guardian2WeChat
                this.guardian2PhoneNumber = guardian2PhoneNumber
                this.guardian2Address = guardian2Address
            }

            // The profile travels to the command only through its input, and it is set here before
            // execute is called.
            input.updatingUserProfile = profile

            Rt.env.context.execute(cmd)
            // Both outcomes end in a toast-style Rt.report message. The view itself is not
            // refreshed after saving.
            if (cmd.output.successful) {
                Rt.report("更新成功")
            } else {
                // Only Error.NetWorkNotAvailable gets its own message, "网络异常" (network error).
                // Every other failReason, including null if the type allows it, falls back to
                // "更新失败" (update failed).
                val reason = when (cmd.output.failReason) {
                    Error.NetWorkNotAvailable -> "网络异常"
                    else -> "更新失败"
                }
                Rt.report(reason)
            }
        }
    }

    /**
     * Despite the name, this method reads the stored profile and shows it. On failure nothing
     * reaches the view and no message is reported, so the form keeps whatever it was already
     * showing.
     */
    override fun updateUserProfile() {
        RtCoroutine.runWithinGlobalDefault {
            val cmd = UpdateUserProfile(Rt.env)

            Rt.env.context.execute(cmd)
            if (cmd.output.successful) {
                val profile = cmd.output.profile
                // The profile is read from the command's output on the Default block and then
                // handed to the view inside the UI block.
                RtCoroutine.runWithinGlobalUI {
                    // The WeChat fields are passed here too, so the view receives the stored
                    // WeChat values that saving sends back.
                    mView.updateUserProfileForUI(
                        realName = profile.realName,
                        nation = profile.nation,
                        idCardNumber = profile.idCardNumber,
                        disabilityCardNumber = profile.disabilityCardNumber,
                        wechat = profile.wechat,
                        phoneNumber = profile.phoneNumber,
                        address = profile.address,
                        graduateSchool = profile.graduateSchool,
                        educationBackground = profile.educationBackground,
                        guardian1IsHearingPeople = profile.guardian1IsHearingPeople,
                        guardian1RealName = profile.guardian1RealName,
                        guardian1WeChat = profile.guardian1WeChat,
                        guardian1PhoneNumber = profile.guardian1PhoneNumber,
                        guardian1Address = profile.guardian1Address,
                        guardian2IsHearingPeople = profile.guardian2IsHearingPeople,
                        guardian2RealName = profile.guardian2RealName,
                        guardian2WeChat = profile.guardian2WeChat,
                        guardian2PhoneNumber = profile.guardian2PhoneNumber,
                        guardian2Address = profile.guardian2Address,
                    )
                }
            }
        }
    }

    /**
     * RtPrivilege.isVip runs in an IO block. Its Boolean result is passed unchanged to
     * updateEmergencyContactEditableState.
     */
    override fun checkIsVip() {
        RtCoroutine.runWithinGlobalIO {
            val isVip = RtPrivilege.isVip()
            RtCoroutine.runWithinGlobalUI {
                mView.updateEmergencyContactEditableState(isVip)
            }
        }
    }
}
