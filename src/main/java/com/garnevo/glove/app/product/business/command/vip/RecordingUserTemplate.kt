/*
 * Prepares recording of a user template. Like the validation command, it gives the recognizer the
 * input's test manager and routes arriving payloads to recognize. When isAdding is false, it also
 * loads the template with that id, without its data, from the room manager into the output. All
 * steps run inside Log.coverSuspend, so a failure at any step is reported instead of marking the
 * output successful.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.PayloadData
import com.garnevo.glove.app.product.entity.vm.VMUpdatingUserTemplate
import com.garnevo.glove.app.product.manager.GestureGroupRecognizingTestManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth

class RecordingUserTemplate(env: AppEnvironment) : CommandWithIO<AppEnvironment, RecordingUserTemplate.Input, RecordingUserTemplate.Output>() {
    class Input {
        /**
         * When true, no lookup happens: userTemplateId is never read and updatingUserTemplate
         * stays null.
         */
        var isAdding: Boolean = false
        /**
         * Read only when isAdding is false; if it is never assigned, the default 0 goes to the
         * lookup unchanged.
         */
        var userTemplateId: Long = 0
        lateinit var gestureGroupRecognizingTestManager: GestureGroupRecognizingTestManager
    }

    class Output : OutputBase() {
        /**
         * Stays null when adding; when editing, it holds whatever the lookup returned for
         * userTemplateId.
         */
        var updatingUserTemplate: VMUpdatingUserTemplate? = null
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
                // Registration happens before the template lookup and is not undone here if that
                // lookup fails.
                RtBluetooth.channelHandler.configPayloadDataArrivedHandler(::handleArrivedPayloadData)
                if (!input.isAdding) {
                    output.updatingUserTemplate =
                        _env.roomManager.getUserTemplateWithoutDataById(input.userTemplateId)
                }
                // Reached only when configuration and, when editing, the lookup have both
                // completed.
                output.successful = true
            },
            {
                Rt.report(it.message)
            }
        )
    }

    fun handleArrivedPayloadData(payloadData: PayloadData) {
        // The empty callback discards recognition results, the same as in the validation command.
        Rt.recognizerHelper.recognize(true, { _, _ -> }, payloadData)
    }
}
