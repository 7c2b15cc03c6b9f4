/*
 * Asks the cloud service to send a registration verification code to a phone number and records
 * the outcome in an OutputCloud. The caller fills input.phoneNumber, runs execute, then reads
 * output: successful on success, or failReason plus a translated cloudFailReason.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.GetVerificationCodeForRegistrationRequest
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Log

class GetVerificationCodeForRegistration(env:AppEnvironment) : CommandWithIO<AppEnvironment,  GetVerificationCodeForRegistration.Input, OutputCloud>() {

    class Input{
        /**
         * Must be assigned before execute, because reading an unassigned lateinit property throws.
         */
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
                CloudApiManager.Url.InternetService.getVerificationCodeForRegistration,
                GetVerificationCodeForRegistrationRequest(input.phoneNumber),
                GetVerificationCodeForRegistrationRequest::class.java,
                CommonResponse::class.java
            )
            if (response.successful){
                output.successful = true
            }
            else {
                // A reply the server rejects is reported as ErrorFromCloud, with the response's
                // errorCode translated into a specific reason.
                output.failReason = Error.ErrorFromCloud
                output.cloudFailReason = Error.translate(response.errorCode)
            }
        }){
            // A failure inside the request block itself, as opposed to a rejected reply, is
            // reported as Error.Unknown.
            output.failReason = Error.Unknown
        }
    }
}
