/*
 * Binds a glove, given by its Bluetooth address and a code, to the logged-in user. It checks
 * connectivity, posts the binding to the cloud, and stores it locally only after the cloud accepts
 * it. Failure causes go to failReason and cloudFailReason, and messages passed to the error block
 * are reported through Rt.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.UserBindGloveRequest
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtNetwork

class UserBindGlove(env: AppEnvironment)
    : CommandWithIO<AppEnvironment, UserBindGlove.Input, OutputCloud>() {
    class Input {
        /**
         * Both fields are lateinit and must be set before execute, or reading them throws.
         */
        lateinit var bluetoothAddress: String
        lateinit var code: String
    }

    class Output : OutputCloud()

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend(
            {
                // Checked before any cloud or database work, so an offline attempt ends with
                // NoInternetConnection and successful left false.
                if (RtNetwork.internetConnected == false) {
                    output.failReason = Error.NoInternetConnection
                    return@coverSuspend
                }
                val userProfile =
                    _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!!.output.userProfile
                val response = _env.cloudManager.post(
                    CloudApiManager.Url.Glove.userBindGlove,
                    UserBindGloveRequest(
                        userProfile.id,
                        input.bluetoothAddress,
                        input.code
                    ),
                    UserBindGloveRequest::class.java,
                    CommonResponse::class.java
                )
                if (response.successful == false) {

                    output.failReason = Error.ErrorFromCloud
                    // failReason marks the failure as cloud-side, while the cloud's own errorCode
                    // is mapped through Error.translate.
                    output.cloudFailReason = Error.translate(response.errorCode)
                    return@coverSuspend
                }

                // Writing locally only after cloud success keeps the database from holding a
                // binding the server rejected.
                _env.roomManager.updateGloveBinding(userProfile.id, input.bluetoothAddress, input.code)
                output.successful = true
            },
            {
                Rt.report(it.message)
            }
        )

    }
}
