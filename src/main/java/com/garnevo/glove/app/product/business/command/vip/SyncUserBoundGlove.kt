/*
 * Fetches the cloud glove binding for the latest logged-in user and mirrors it into local storage
 * and the output. The constructor must set the environment, Input and Output before execute runs.
 * Exceptions from the main block go to the second lambda given to Log.coverSuspend.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.cloud.GetUserBoundGloveRequest
import com.garnevo.glove.app.product.entity.cloud.GetUserBoundGloveResponse
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Log
import java.net.SocketTimeoutException

class SyncUserBoundGlove(env: AppEnvironment) : CommandWithIO<AppEnvironment, SyncUserBoundGlove.Input, SyncUserBoundGlove.Output>() {
    class Input
    class Output : OutputCloud() {
        /**
         * These fields mean something only once successful is true; address and code stay empty
         * when no binding exists.
         */
        var hasBinding = false
        var bluetoothAddress = ""
        var code = ""
    }

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            val latestLoginResult = _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())
            // Needs an earlier UserLogin command in the context, or this non-null assertion throws
            // before any request.
            val userId = latestLoginResult!!.output.userProfile.id
            val result = _env.cloudManager.post(CloudApiManager.Url.Glove.getUserBoundGlove, GetUserBoundGloveRequest(userId),
                GetUserBoundGloveRequest::class.java, GetUserBoundGloveResponse::class.java)
            if (!result.successful) {
                output.failReason = Error.ErrorFromCloud
                result.errorCode.let {
                    output.cloudFailReason = Error.translate(it)
                }
            } else {
                // With no binding in the cloud, this user's local binding is deleted so local
                // storage matches the cloud.
                if (!result.hasBinding) {
                    _env.roomManager.deleteGloveBinding(userId)
                } else {
                    _env.roomManager.updateGloveBinding(userId, result.bluetoothAddress, result.code)
                    output.bluetoothAddress = result.bluetoothAddress
                    output.code = result.code
                }
                output.hasBinding = result.hasBinding
                output.successful = true
            }
        }, { e: Exception ->
            when (e) {
                is SocketTimeoutException -> {
                    // Only socket timeouts set a fail reason here; other exceptions leave the
                    // output as the block left it.
                    output.failReason = Error.CloudTimeout
                }
            }
        })
    }
}
