/*
 * Connects calibration to live sensor data. execute registers the input's test manager with the
 * recognizer helper and installs a Bluetooth payload handler. From then on, each arriving payload
 * goes through handleArrivedPayloadData to the display callback and then to recognition. Both
 * input fields must be assigned before execute runs.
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

class CalibratedGloveSensors(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, CalibratedGloveSensors.Input, OutputBase>() {
    class Input {
        lateinit var gestureGroupRecognizingTestManager: GestureGroupRecognizingTestManager
        lateinit var displayCalibrationData: (payloadData: PayloadData) -> Unit
    }

    init {
        _env = env
        input = Input()
        output = OutputBase()
    }

    override suspend fun execute() {
        Log.coverSuspend({

            Rt.recognizerHelper.configGestureGroupRecognizingTestManager(
                input.gestureGroupRecognizingTestManager
            )

            RtBluetooth.channelHandler.configPayloadDataArrivedHandler { payloadData ->
                handleArrivedPayloadData(payloadData)
            }

            // Success means only that both registrations finished; no payload has to have arrived
            // yet.
            output.successful = true
        })
    }

    /**
     * The handler installed in execute calls this once per payload, and display runs before
     * recognition.
     */
    fun handleArrivedPayloadData(payloadData: PayloadData) {
        Log.cover({
            input.displayCalibrationData(payloadData)

            // The result callback ignores both of its arguments, so recognition hands nothing back
            // here.
            Rt.recognizerHelper.recognize(true, { _, _ -> }, payloadData)
        })
    }
}
