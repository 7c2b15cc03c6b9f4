/*
 * Forwards each payload that arrives over the Bluetooth channel to a callback the caller supplies.
 * execute registers handleArrivedPayloadData with the channel handler, and from then on every
 * payload goes to input.refreshNowGestureData.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.PayloadData
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth

import kotlinx.coroutines.withContext

class SetGestureTrigger(env: AppEnvironment) : CommandWithIO<AppEnvironment, SetGestureTrigger.Input, OutputBase>() {


    class Input {
       /**
        * Must be assigned before payloads arrive: reading an unset lateinit property throws
        * UninitializedPropertyAccessException.
        */
       lateinit var refreshNowGestureData:((PayloadData)->Unit)
    }

    init {
        super._env = env
        super.input = Input()
        super.output = OutputBase()
    }

    override suspend fun execute() {
        Log.coverSuspend ({
            // Registration runs in Rt.commandScope's context rather than the caller's.
            withContext(Rt.commandScope.coroutineContext) {
                RtBluetooth.channelHandler.configPayloadDataArrivedHandler(::handleArrivedPayloadData)
                output.successful = true
            }
        })
    }
    private fun handleArrivedPayloadData(payloadData: PayloadData){
       // Runs once per arriving payload, with the callback wrapped in Log.cover.
       Log.cover({
           input.refreshNowGestureData(payloadData)
       })
    }
}
