/*
 * Asks the cloud to unregister the signed-in user. It sends the phone number from the latest
 * UserLogin command in the context together with a verification code that the caller supplies.
 * With no internet connection, no request is sent and the output reports ErrorFromCloud with
 * NoInternetConnection. A cloud reply becomes either success or ErrorFromCloud with the translated
 * error code. Any thrown failure sets failReason to Unknown.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.UnregisterRequest
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.RtNetwork

class UserUnregistration (env: AppEnvironment)
    : CommandWithIO<AppEnvironment, UserUnregistration.Input, OutputCloud>() {

    init {
        _env = env
        input = Input()
        output = OutputCloud()
    }

    class Input {
        /**
         * Must be set before execute; it is sent unchanged next to the phone number.
         */
        lateinit var verificationCode: String
    }

    override suspend fun execute() {
        Log.coverSuspend({
            if (!RtNetwork.internetConnected) {
                output.failReason = Error.ErrorFromCloud
                output.cloudFailReason = Error.NoInternetConnection
            } else {

                // The lookup is keyed by the class's simple name. If no UserLogin is recorded, the
                // !! below throws and the failure block sets Unknown.
                val userLogin: UserLogin? = _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString()) as UserLogin?

                val cloudResponse = _env.cloudManager.post(
                    CloudApiManager.Url.Session.unregister,
                    UnregisterRequest(userLogin!!.output.userProfile.phoneNumber, input.verificationCode),
                    UnregisterRequest::class.java,
                    CommonResponse::class.java
                )

                if (cloudResponse.successful) {
                    output.successful = true
                } else {
                    output.failReason = Error.ErrorFromCloud
                    output.cloudFailReason = Error.translate(cloudResponse.errorCode)
                }
            }
        }, {
            output.failReason = Error.Unknown
        })
    }
}
