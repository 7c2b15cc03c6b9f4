package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.PayloadData
import com.garnevo.glove.app.product.manager.GestureGroupRecognizingTestManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth

/**
 * <COMMAND>
 * Configures the recognizing helper and the arrived payload data handler.
 */
class PartCommunication(env: AppEnvironment) :
    CommandWithIO<
            AppEnvironment,
            PartCommunication.Input,
            PartCommunication.Output>() {

    /*<NOTE>
    Algorithm
    1. configure gestureGroupRecognizingTestManager for managing accumulated
     gesture groups.
    2. configure arrived payload data handler.
     */

    //<INPUT>
    class Input {
        /**
         * For managing accumulated gesture groups.
         */
        lateinit var gestureGroupRecognizingTestManager: GestureGroupRecognizingTestManager

        /**
         * For handling recognition results.
         */
        lateinit var recognitionFinishHandler: (
            isRingDevice: Boolean,
            recognizedWords: List<String>) -> Unit
    }
    //</INPUT>

    //<OUTPUT>
    class Output : OutputBase() {
    }
    //</OUTPUT>

    init {
        _env = env
        input = Input()
        output = Output()
    }

    /**
     * Both Input fields must be assigned before this runs. gestureGroupRecognizingTestManager is
     * read here, so a missing value fails inside coverSuspend with Unknown.
     * recognitionFinishHandler is only read later, when a payload arrives, outside this error
     * handling.
     */
    override suspend fun execute() {
        Log.coverSuspend({
            // <STEP> config gestureGroupRecognizingTestManager.
            Rt.recognizerHelper.configGestureGroupRecognizingTestManager(
                input.gestureGroupRecognizingTestManager)
            // </STEP>

            // <STEP> config arrived payload data handler.
            RtBluetooth.channelHandler.configPayloadDataArrivedHandler(
                this::handleArrivedPayloadData)
            // </STEP>

            output.successful = true
        })
        {
            // Any failure in either configuration step maps to Unknown, and successful is not set
            // to true.
            output.failReason = Error.Unknown
        }

    }


    /**
     * Handle arrived payload data from gloves on RtBluetooth.
     * @param payloadData The arrived payload data.
     */
    fun handleArrivedPayloadData(
        payloadData: PayloadData){
        // Every payload routed through this handler is recognized with the first argument fixed to
        // true. Results are delivered through input.recognitionFinishHandler, which must still be
        // assigned when data arrives.
        Rt.recognizerHelper.recognize(
            true,
            input.recognitionFinishHandler,
            payloadData)
    }
}
