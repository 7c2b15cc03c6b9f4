/*
 * Verifies the stored session key with the cloud. With a non-empty key it posts a
 * CheckSessionRequest to the session-check endpoint. A refusal records ErrorFromCloud and the
 * translated code, and when that code is SessionNotExists the local session is reset through
 * resetSession. As in CheckSession, successful is always true and failReason carries the result.
 */
package com.garnevo.glove.app.product.business.command

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.LocalSession
import com.garnevo.glove.app.product.entity.cloud.CheckSessionRequest
import com.garnevo.glove.app.product.entity.cloud.CheckSessionResponse
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class CheckSessionFormServer(env : AppEnvironment) : CommandWithIO<AppEnvironment,CheckSessionFormServer.Input,CheckSessionFormServer.Output>() {

    class Input {
        /**
         * Must be assigned before execute runs, since its key is read first.
         */
        lateinit var localSession : LocalSession
    }

    class Output : OutputCloud() {

    }

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            output.successful = true

            if("" == input.localSession.key) {
                output.failReason = Error.LocalSessionNotExists
            } else {

                var cloudRequest = CheckSessionRequest(this.input.localSession.key)

                var response: CheckSessionResponse = _env.cloudManager.post(
                    CloudApiManager.Url.Session.check,
                    cloudRequest,
                    CheckSessionRequest::class.java,
                    CheckSessionResponse::class.java
                )

                if (!response.successful) {
                    output.failReason = Error.ErrorFromCloud
                    output.cloudFailReason = Error.translate(response.errorCode)

                    // Only a missing server session triggers the reset; other cloud errors leave
                    // local state untouched. input.localSession is reloaded before the reset, so
                    // it holds the stored session as it was before resetSession clears it.
                    if(output.cloudFailReason == Error.SessionNotExists) {
                        input.localSession = Rt.localDataManager.getLocalSession()
                        resetSession()
                    }
                }
            }
        },{
            output.successful = true
            // Only timeouts and connection failures set a fail reason here; any other exception
            // leaves failReason unchanged.
            if (it is SocketTimeoutException) output.failReason = Error.CloudTimeout
            else if (it is ConnectException || it is UnknownHostException) output.failReason = Error.NetWorkNotAvailable
        })
    }

}
