/*
 * Resets a user's password through the cloud. execute checks connectivity, hashes the new
 * password, and posts the user name, phone number, verification code and hash in one request. It
 * records the outcome in an OutputCloud instead of returning it. Errors passed to the second
 * lambda of Log.coverSuspend only change the output for a socket timeout.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.ResetPasswordRequest
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.CryptographyManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.RtNetwork

import java.net.SocketTimeoutException

class ResetPassword(env: AppEnvironment): CommandWithIO<AppEnvironment, ResetPassword.Input, OutputCloud>()
{
    init
    {
        this._env = env
        this.input = Input()
        this.output = OutputCloud()
    }


    override suspend fun execute()
    {
        Log.coverSuspend({
            // With no connection the lambda returns before any request, so successful stays unset
            // and failReason is NoInternetConnection.
            if(!RtNetwork.internetConnected)
            {
                output.failReason = Error.NoInternetConnection
                return@coverSuspend
            }

            val response = _env.cloudManager.post(
                CloudApiManager.Url.Session.resetPassword,
                ResetPasswordRequest(
                    input.userName,
                    input.phoneNumber,
                    input.verificationCode,
                    CryptographyManager.hashPassword(input.password)
                ),
                ResetPasswordRequest::class.java,
                CommonResponse::class.java)

            if(response.successful)
            {
                output.successful = true
            }
            else
            {
                // failReason marks the failure as coming from the cloud, while cloudFailReason
                // holds the cloud's errorCode as translated by Error.translate.
                output.failReason = Error.ErrorFromCloud
                output.cloudFailReason = Error.translate(response.errorCode)
            }

        },
        {
            // The when has no else branch, so exception types other than SocketTimeoutException
            // leave the output unchanged.
            when(it)
            {
                is SocketTimeoutException ->
                {
                    output.failReason = Error.CloudTimeout
                }
            }
        })
    }


    /**
     * All four properties are lateinit and must be assigned before execute reads them in the
     * request.
     */
    class Input
    {
        lateinit var userName: String
        lateinit var password: String
        lateinit var phoneNumber: String
        lateinit var verificationCode: String
    }
}
