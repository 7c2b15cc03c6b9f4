/*
 * Asks the cloud whether a nickname is valid. The caller fills Input.nickName, then execute posts
 * it to the nickname-check endpoint and copies the reply into Output. A successful reply sets
 * nickNameIsValid and successful. Any other reply sets failReason to a cloud error and
 * cloudFailReason to the translated error code.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.cloud.CheckNickNameRequest
import com.garnevo.glove.app.product.entity.cloud.CheckNickNameResponse
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class CheckNickName(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, CheckNickName.Input, CheckNickName.Output>() {

    class Input {
        var nickName: String = ""
    }

    class Output : OutputCloud() {
        var nickNameIsValid = false
    }

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        // task runs inside Log.coverSuspend, and the handler passed here hands the thrown error's
        // message to Rt.report.
        Log.coverSuspend(::task) { Rt.report(it.message) }
    }

    private suspend fun task() {

        val response = _env.cloudManager.post(
                CloudApiManager.Url.User.checkNickName,
                CheckNickNameRequest(input.nickName),
                CheckNickNameRequest::class.java,
                CheckNickNameResponse::class.java
        )

        if (response.successful) {
            // On a failed reply nickNameIsValid stays at the default false of a fresh Output, so
            // read it only when successful is true.
            output.nickNameIsValid = response.nickNameIsValid
            output.successful = true
        } else {
            output.failReason = Error.ErrorFromCloud
            output.cloudFailReason = Error.translate(response.errorCode)
        }
    }
}
