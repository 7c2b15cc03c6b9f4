/*
 * Command that registers handleArrivedPayloadData as the Bluetooth channel's payload-arrival
 * handler and reports success. Each PayloadData that then arrives is passed, inside Log.cover, to
 * the caller's refreshNowGestureData callback. The caller must set that callback before payloads
 * arrive.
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

class TemplateRecordGesture(env: AppEnvironment) : CommandWithIO<AppEnvironment, TemplateRecordGesture.Input, OutputBase>() {
    init {
        _env = env
        input = Input()
        output = OutputBase()
    }

    class Input {
        /**
         * This is lateinit, so reading it before assignment throws
         * UninitializedPropertyAccessException when the first payload arrives.
         */
        lateinit var refreshNowGestureData: (PayloadData) -> Unit
    }

    override suspend fun execute() {
        Log.coverSuspend({
            withContext(Rt.commandScope.coroutineContext) {
                // The bound reference ties delivery to this instance's input.
                RtBluetooth.channelHandler.configPayloadDataArrivedHandler(::handleArrivedPayloadData)
                RtBluetooth.channelHandler
                output.successful = true
            }
        })
    }


    internal fun handleArrivedPayloadData(payloadData: PayloadData) {
        Log.cover({
            input.refreshNowGestureData(payloadData)
        })
    }


}
