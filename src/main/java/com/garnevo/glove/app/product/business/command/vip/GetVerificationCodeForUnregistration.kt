/*
 * Requests a verification code for unregistering the current account. It takes the phone number
 * from the latest recorded UserLogin command rather than from caller input, so a UserLogin must
 * have run earlier in the same context. Connectivity is checked first, then the request is posted
 * and an OutputCloud is filled. Failures are split into network-unavailable and unknown errors.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.GetVerificationCodeForUnregistrationRequest
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.RtNetwork

import java.net.ConnectException
import java.net.UnknownHostException

class GetVerificationCodeForUnregistration(env: AppEnvironment) : CommandWithIO<AppEnvironment, AppEnvironment.Input, OutputCloud>() {


    init {
        _env = env
        input = AppEnvironment.Input()
        output = OutputCloud()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            // When offline, this fails fast without sending a request and reports
            // NoInternetConnection. The labeled return leaves only this lambda.
            if (!RtNetwork.internetConnected) {
                output.failReason = Error.ErrorFromCloud
                output.cloudFailReason = Error.NoInternetConnection
                return@coverSuspend
            }

            // The phone number comes from the most recent login's user profile
            val userLogin = _env.context.getLatestCommand<UserLogin>(
                UserLogin::class.simpleName.toString()
            ) as UserLogin

            // The non-null cast above throws if no UserLogin was recorded, so this request is
            // reached only after a login.
            val response = _env.cloudManager.post(
                CloudApiManager.Url.InternetService.getVerificationCodeForUnregistration,
                GetVerificationCodeForUnregistrationRequest(userLogin.output.userProfile.phoneNumber),
                GetVerificationCodeForUnregistrationRequest::class.java,
                CommonResponse::class.java
            )
            if (response.successful) {
                output.successful = true
            } else {
                output.failReason = Error.ErrorFromCloud
                output.cloudFailReason = Error.translate(response.errorCode)
            }
        }) {
            // Connection refusals and failed host lookups, for example a DNS miss that raises
            // UnknownHostException, map to NetWorkNotAvailable. Every other exception maps to
            // Unknown.
            when (it) {
                is ConnectException, is UnknownHostException ->
                    output.failReason = Error.NetWorkNotAvailable
                else ->
                    output.failReason = Error.Unknown
            }
        }
    }
}
