/*
 * Sends the signed-in user's edited profile to the cloud. Only when the cloud accepts it does the
 * code write a merged profile to the local database and the in-memory copies. The profile id and
 * the account fields come from the latest UserLogin command in the environment context, so a login
 * must have run first. Callers set input.updatingUserProfile before calling execute, then read the
 * result from output's successful, failReason and cloudFailReason. A ConnectException or
 * UnknownHostException thrown during the work is turned into a network-unavailable reason by the
 * handler passed to Log.coverSuspend.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.SaveUserProfileRequest
import com.garnevo.glove.app.product.entity.vm.VMUserProfile
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.RtUser

import java.net.ConnectException
import java.net.UnknownHostException

class SaveUserProfile(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, SaveUserProfile.Input, OutputCloud>() {
    /**
     * Each instance starts with fresh Input and OutputCloud objects, so results never carry over
     * between commands.
     */
    init {
        _env = env
        this.input = Input()
        this.output = OutputCloud()
    }

    class Input {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException inside
         * execute.
         */
        lateinit var updatingUserProfile: VMUserProfile
    }

    override suspend fun execute() {
        Log.coverSuspend({
            val cmdUserLogin =
                _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString()) as UserLogin
            // The check runs before any network call. A phone number made only of spaces passes,
            // because isNullOrEmpty does not trim.
            if (input.updatingUserProfile.phoneNumber.isNullOrEmpty()) {
                output.failReason = Error.PhoneNumberIsBlank
                return@coverSuspend
            }

            val converters = Converters()
            val updatingUserProfile = input.updatingUserProfile

            // The request id comes from the login profile, so any id set on the input profile is
            // ignored. Only the editable personal and guardian fields are sent.
            val request = SaveUserProfileRequest().apply {
                this.id = cmdUserLogin.output.userProfile.id
                this.realName = updatingUserProfile.realName
                this.nation = updatingUserProfile.nation
                this.idCardNumber = updatingUserProfile.idCardNumber
                this.disabilityCardNumber = updatingUserProfile.disabilityCardNumber
                this.wechat = updatingUserProfile.wechat
                this.phoneNumber = updatingUserProfile.phoneNumber
                this.educationBackground = updatingUserProfile.educationBackground
                this.graduateSchool = updatingUserProfile.graduateSchool
                this.address = updatingUserProfile.address
                this.guardian1IsHearingPeople = updatingUserProfile.guardian1IsHearingPeople
                this.guardian1RealName = updatingUserProfile.guardian1RealName
                this.guardian1WeChat = updatingUserProfile.guardian1WeChat
                this.guardian1PhoneNumber = updatingUserProfile.guardian1PhoneNumber
                this.guardian1Address = updatingUserProfile.guardian1Address
                this.guardian2IsHearingPeople = updatingUserProfile.guardian2IsHearingPeople
                this.guardian2RealName = updatingUserProfile.guardian2RealName
                this.guardian2WeChat = updatingUserProfile.guardian2WeChat
                this.guardian2PhoneNumber = updatingUserProfile.guardian2PhoneNumber
                this.guardian2Address = updatingUserProfile.guardian2Address
            }

            // An exception thrown here skips all the local updates below and goes to the second
            // lambda.
            val saveUserProfileResponse = _env.cloudManager.post(
                CloudApiManager.Url.User.saveUserProfile,
                request,
                SaveUserProfileRequest::class.java,
                CommonResponse::class.java
            )

            // On rejection the local database and caches stay untouched. failReason marks the
            // error as coming from the cloud, and cloudFailReason holds the translated errorCode.
            if (!saveUserProfileResponse.successful) {
                output.failReason = Error.ErrorFromCloud
                output.cloudFailReason = Error.translate(saveUserProfileResponse.errorCode)
                return@coverSuspend
            }

            // Merges the two sources: account fields come from the logged-in profile, and editable
            // fields come from the input. The result matches what the cloud just accepted.
            val vmUserProfile = VMUserProfile().apply {
                this.id = cmdUserLogin.output.userProfile.id
                this.name = cmdUserLogin.output.userProfile.name
                this.categoryId = cmdUserLogin.output.userProfile.categoryId
                this.nickName = cmdUserLogin.output.userProfile.nickName
                this.realName = updatingUserProfile.realName
                this.nation = updatingUserProfile.nation
                this.idCardNumber = updatingUserProfile.idCardNumber
                this.disabilityCardNumber = updatingUserProfile.disabilityCardNumber
                this.wechat = updatingUserProfile.wechat
                this.phoneNumber = updatingUserProfile.phoneNumber
                this.educationBackground = updatingUserProfile.educationBackground
                this.graduateSchool = updatingUserProfile.graduateSchool
                this.address = updatingUserProfile.address
                this.guardian1IsHearingPeople = updatingUserProfile.guardian1IsHearingPeople
                this.guardian1RealName = updatingUserProfile.guardian1RealName
                this.guardian1WeChat = updatingUserProfile.guardian1WeChat
                this.guardian1PhoneNumber = updatingUserProfile.guardian1PhoneNumber
                this.guardian1Address = updatingUserProfile.guardian1Address
                this.guardian2IsHearingPeople = updatingUserProfile.guardian2IsHearingPeople
                this.guardian2RealName = updatingUserProfile.guardian2RealName
                this.guardian2WeChat = updatingUserProfile.guardian2WeChat
                this.guardian2PhoneNumber = updatingUserProfile.guardian2PhoneNumber
                this.guardian2Address = updatingUserProfile.guardian2Address
                this.registerTime = cmdUserLogin.output.userProfile.registerTime
            }

            // update UserProfile in local db
            _env.roomManager.updateUserProfile(vmUserProfile)

            // update user profile information in process cache
            cmdUserLogin.output.userProfile = vmUserProfile
            // The login output and RtUser both point to the same new instance, so later readers of
            // either see the saved values.
            RtUser.userProfile = vmUserProfile

            // This is set only after the database and cache updates finish. If updateUserProfile
            // throws, the command does not mark itself successful.
            output.successful = true

        }, {
            // Only these two exception types set a fail reason. For any other exception, this
            // handler leaves output unchanged.
            if (it is ConnectException ||
                it is UnknownHostException
            ) {
                output.failReason = Error.NetWorkNotAvailable
            }
        })
    }
}
