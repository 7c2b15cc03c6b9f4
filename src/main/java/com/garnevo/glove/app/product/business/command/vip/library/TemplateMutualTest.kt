/*
 * Command that, in the command coroutine context, sets the Bluetooth channel's payload-arrival
 * handler to null and then reports success through its OutputBase.
 */
package com.garnevo.glove.app.product.business.command.vip.library

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.PayloadData
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import kotlinx.coroutines.withContext

/**
 * The constructor sets the environment, input and output, so execute can write output.successful
 * without further setup.
 */
class TemplateMutualTest(env: AppEnvironment) : CommandWithIO<AppEnvironment, TemplateMutualTest.Input, OutputBase>() {
    init {
        _env = env
        input = Input()
        output = OutputBase()
    }

    class Input {
        lateinit var refreshNowGestureData: (PayloadData) -> Unit
    }


    override suspend fun execute() {
        Log.coverSuspend({
            withContext(Rt.commandScope.coroutineContext) {
                // Null is passed instead of a callback, so this command registers no handler for
                // arriving payload data.
                RtBluetooth.channelHandler.configPayloadDataArrivedHandler(null)
                RtBluetooth.channelHandler
                output.successful = true
            }
        })
    }


    private fun handleArrivedPayloadData(payloadData: PayloadData) {
        Log.cover({
        })
    }


}
