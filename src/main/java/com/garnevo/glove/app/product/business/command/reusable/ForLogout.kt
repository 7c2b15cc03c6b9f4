/*
 * Sends a logout request carrying input.loginSessionKey to the cloud and reports the result
 * through OutputCloud. With no internet connection it sets NoInternetConnection and returns before
 * any request. On cloud success it resets the session, clears the stored UserLogin context and
 * sets successful. On cloud failure it records ErrorFromCloud and the translated cloud code. If
 * that code is SessionNotExists, it clears the same local state but leaves successful unset.
 */
package com.garnevo.glove.app.product.business.command.reusable

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.command.resetSession
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.LogoutRequest
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.RtNetwork

open class ForLogout(env: AppEnvironment): CommandWithIO<AppEnvironment, ForLogout.Input, OutputCloud>() {
    class Input() {
        /**
         * Starts empty, so callers must assign the key before execute; LogoutModeGuardian copies
         * it from the latest UserLogin output.
         */
        var loginSessionKey = ""
    }

    init {
        _env = env
        input = Input()
        output = OutputCloud()
    }

    override suspend fun execute() {
        if (RtNetwork.internetConnected.not()) {
            output.failReason = Error.NoInternetConnection
            return
        }

        val cloudResponse: CommonResponse = _env.cloudManager.post(
            CloudApiManager.Url.Session.logout,
            LogoutRequest(input.loginSessionKey),
            LogoutRequest::class.java,
            CommonResponse::class.java
        )

        if (cloudResponse.successful.not()) {
            output.failReason = Error.ErrorFromCloud
            output.cloudFailReason = Error.translate(cloudResponse.errorCode)
            // This branch drops the local session and login even though the call failed, so later
            // lookups find no UserLogin.
            if (output.cloudFailReason == Error.SessionNotExists) {
                resetSession()
                _env.context.clearContext(UserLogin::class.simpleName.toString())
            }

            return
        }

        resetSession()
        _env.context.clearContext(UserLogin::class.simpleName.toString())

        output.successful = true
    }
}
