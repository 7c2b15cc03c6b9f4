/*
 * Checks locally, without contacting the cloud, whether a session key is present and the device is
 * online. Output.successful is forced true both in the main block and in the exception handler, so
 * the outcome is reported only through failReason.
 */
package com.garnevo.glove.app.product.business.command

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.LocalSession
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.RtNetwork

class CheckSession(env : AppEnvironment) : CommandWithIO<AppEnvironment,CheckSession.Input,CheckSession.Output>() {

    class Input {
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

            // An empty key means no local session. The connectivity check runs only when a key
            // exists, so at most one fail reason is set.
            if("" == input.localSession.key) {
                output.failReason = Error.LocalSessionNotExists
            } else {
                if (!RtNetwork.internetConnected) {
                    output.failReason = Error.NoInternetConnection
                }
            }
        },{
            output.successful = true
        })
    }
}
