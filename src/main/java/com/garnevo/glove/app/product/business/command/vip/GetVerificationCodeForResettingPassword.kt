/*
 * Asks the cloud service to send a password-reset verification code for a user name together with
 * a phone number, and records the outcome in an OutputCloud. Callers set both input fields, run
 * execute, then read output. The flow matches the registration command and differs only in the
 * endpoint and request payload.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.GetVerificationCodeForResettingPasswordRequest
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Log

class GetVerificationCodeForResettingPassword(env: AppEnvironment) : CommandWithIO<AppEnvironment, GetVerificationCodeForResettingPassword.Input, OutputCloud>() {

    class Input {
        /**
         * Both fields must be assigned before execute, since reading an unassigned lateinit
         * property throws.
         */
        lateinit var userName: String
        lateinit var phoneNumber:String
    }

    init {
        _env = env
        input = Input()
        output = OutputCloud()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            val response = _env.cloudManager.post(
                CloudApiManager.Url.InternetService.getVerificationCodeForResettingPassword,
                GetVerificationCodeForResettingPasswordRequest(input.userName, input.phoneNumber),
                GetVerificationCodeForResettingPasswordRequest::class.java,
                CommonResponse::class.java
            )
            if (response.successful){
                output.successful = true
            }
            else {
                // A rejected reply keeps the server's errorCode in translated form, so the caller
                // can tell cloud-side errors apart from local ones.
                output.failReason = Error.ErrorFromCloud
                output.cloudFailReason = Error.translate(response.errorCode)
            }
        }){
            output.failReason = Error.Unknown
        }
    }
}
