/*
 * Tells whether a glove, found by its Bluetooth address, has an exceptional state stored by the
 * room manager. Unlike the chat history commands, it reaches the manager through its own
 * environment rather than Rt.env.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class CheckGloveExceptionalState(env: AppEnvironment)
    : CommandWithIO<AppEnvironment, CheckGloveExceptionalState.Input, CheckGloveExceptionalState.Output>() {

    init {
        super._env = env
        super.input = Input()
        super.output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            // A stored exceptional state for this address marks the glove as invalid
            output.isGloveInValid = _env.roomManager.checkGloveExceptionalState(input.bluetoothAddress) != null
            output.successful = true

        }, {
            Rt.report(it.message)
        })
    }

    class Input {
        lateinit var bluetoothAddress: String
    }

    class Output : OutputBase() {
        /**
         * Starts false and reads false until a lookup finds a stored state; it also stays false if
         * the lookup throws.
         */
        var isGloveInValid: Boolean = false
    }

}
