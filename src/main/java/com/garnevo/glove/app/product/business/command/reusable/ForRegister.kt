/*
 * Builds a registration request from the input fields, posts it to the cloud and records success
 * or the translated cloud error in OutputCloud. Without an internet connection it sets
 * NoInternetConnection and returns before any request. The whole body runs inside
 * Log.coverSuspend, whose second block maps a SocketTimeoutException to CloudTimeout.
 */
package com.garnevo.glove.app.product.business.command.reusable

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.RegisterRequest
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.CryptographyManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.RtNetwork
import java.net.SocketTimeoutException

open class ForRegister(env: AppEnvironment): CommandWithIO<AppEnvironment, ForRegister.Input, OutputCloud>() {
    open class Input() {
        /**
         * Every lateinit field must be assigned before execute. Reading an unset one throws
         * UninitializedPropertyAccessException inside the covered block, and the handler below
         * does not map that to any failReason.
         */
        lateinit var userName: String
        lateinit var password: String
        /**
         * Sent as 1 unless the caller assigns another value.
         */
        var category: Int = 1
        lateinit var nickName: String
        lateinit var phoneNumber: String
        lateinit var verificationCode: String
    }
    init {
        _env = env
        input = Input()
        output = OutputCloud()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            if (RtNetwork.internetConnected.not()) {
                output.failReason = Error.NoInternetConnection
                return@coverSuspend
            }

            // Only the hashed password goes into the request; input.password keeps the raw value.
            val cloudResponse: CommonResponse = _env.cloudManager.post(
                CloudApiManager.Url.Session.register,
                RegisterRequest(
                    userName = input.userName,
                    password = CryptographyManager.hashPassword(input.password),
                    category = input.category,
                    nickName = input.nickName,
                    phoneNumber = input.phoneNumber,
                    verificationCode = input.verificationCode
                ),
                RegisterRequest::class.java,
                CommonResponse::class.java
            )

            if (cloudResponse.successful) {
                output.successful = true
            } else {
                output.failReason = Error.ErrorFromCloud
                output.cloudFailReason = Error.translate(cloudResponse.errorCode)
            }
        }, {
            // Only timeouts set a failReason here; any other exception leaves output as it was
            // when the exception occurred.
            if (it is SocketTimeoutException) {
                output.failReason = Error.CloudTimeout
            }
        })
    }
}
