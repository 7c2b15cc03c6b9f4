/*
 * Clears the recognizer helper's gesture group test manager and the Bluetooth channel's
 * payload-arrived handler by passing null to each, then marks the output successful. Any thrown
 * failure's message goes to Rt.report instead.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth

class StartValidation(env: AppEnvironment)
    :
    CommandWithIO<AppEnvironment, StartValidation.Input, StartValidation.Output>() {

    init {
        _env = env
        input = Input()
        output = Output()
    }

    /**
     * Takes no parameters, and Output adds nothing beyond OutputBase.
     */
    class Input(

    )

    class Output : OutputBase() {

    }

    override suspend fun execute() {
        Log.coverSuspend(
            {
                Rt.recognizerHelper.configGestureGroupRecognizingTestManager(
                    gestureGroupRecognizingTestManager = null
                )
                RtBluetooth.channelHandler.configPayloadDataArrivedHandler(
                    null
                )
                // Set only when both clears complete without throwing.
                output.successful = true
            }, {
                Rt.report(it.message)
            }
        )
    }
}
