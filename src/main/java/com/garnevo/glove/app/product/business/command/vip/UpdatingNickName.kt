/*
 * Changes the logged-in user's nickname. It trims the requested name and posts it with the user id
 * from the cached UserLogin profile to the cloud. Only on a successful response does it store the
 * name through the room manager and in that same cached profile. A cloud rejection sets
 * ErrorFromCloud with the translated error code. A ConnectException or UnknownHostException passed
 * to the failure block sets NetWorkNotAvailable.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.UpdateNickNameRequest
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Log

import java.net.ConnectException
import java.net.UnknownHostException

class UpdatingNickName(env: AppEnvironment) : CommandWithIO<AppEnvironment, UpdatingNickName.Input, UpdatingNickName.Output>() {

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend(
                {
                    val userId =
                            (_env.context
                                    .getLatestCommand<UserLogin>(
                                            UserLogin::class.simpleName.toString()
                                    )
                                    as UserLogin)
                                    .output.userProfile.id
                    // Trimming means "  Bob " is sent and stored as "Bob". An empty or all-blank
                    // input becomes an empty name and is still posted.
                    val nickName = input.updatingNickName.trim()

                    val updateResponse =
                            _env.cloudManager.post(
                                    CloudApiManager.Url.User.updateNickName,
                                    UpdateNickNameRequest(userId, nickName),
                                    UpdateNickNameRequest::class.java,
                                    CommonResponse::class.java
                            )

                    if (!updateResponse.successful) {
                        output.failReason = Error.ErrorFromCloud
                        output.cloudFailReason = Error.translate(updateResponse.errorCode)
                        // This returns from the block only. Local storage and the cached profile
                        // keep the old name when the cloud refuses, and successful is not set.
                        return@coverSuspend
                    }

                    // This runs only after the cloud accepted the name. The cached login profile
                    // below is updated only if this call returns normally.
                    _env.roomManager.updateNickName(userId, nickName)

                    (_env.context
                            .getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())
                            as UserLogin)
                            .output.userProfile.nickName = nickName

                    output.successful = true
                },
                {
                    // Only these two exception types map to a reason. Any other failure leaves
                    // failReason as it was.
                    if (it is ConnectException || it is UnknownHostException) {
                        output.failReason = Error.NetWorkNotAvailable
                    }
                }
        )
    }

    class Input
    {
        // The caller sets this before execute. The default is an empty string.
        var updatingNickName: String = ""
    }
    class Output : OutputCloud()
}
