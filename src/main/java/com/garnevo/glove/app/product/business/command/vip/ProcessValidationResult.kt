/*
 * Sets up a validation run. Inside Log.coverSuspend, it hands the input's test manager to
 * Rt.recognizerHelper and then registers handleArrivedPayloadData as the handler for payloads
 * arriving on RtBluetooth.channelHandler. That handler passes each payload to recognize with an
 * empty callback.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.PayloadData
import com.garnevo.glove.app.product.manager.GestureGroupRecognizingTestManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth

class ProcessValidationResult(env: AppEnvironment) : CommandWithIO<AppEnvironment, ProcessValidationResult.Input, ProcessValidationResult.Output>() {
    class Input {
        /**
         * Must be assigned before execute runs. It is first read inside the first block of
         * coverSuspend, so leaving it unset fails there with UninitializedPropertyAccessException.
         */
        lateinit var gestureGroupRecognizingTestManager: GestureGroupRecognizingTestManager
    }

    class Output : OutputBase() {
    }

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend(
            {
                Rt.recognizerHelper.configGestureGroupRecognizingTestManager(input.gestureGroupRecognizingTestManager)
                RtBluetooth.channelHandler.configPayloadDataArrivedHandler(::handleArrivedPayloadData)
                // Set only when both configuration calls return normally; otherwise successful
                // keeps its prior value.
                output.successful = true
            },
            {
                // Failure path: the message of whatever the first block raised goes to Rt.report,
                // and output.successful is not set.
                Rt.report(it.message)
            }
        )
    }

    fun handleArrivedPayloadData(payloadData: PayloadData) {
        // The callback ignores both of its arguments, so this command does not collect recognition
        // results.
        Rt.recognizerHelper.recognize(true, { _, _ -> }, payloadData)
    }
}
