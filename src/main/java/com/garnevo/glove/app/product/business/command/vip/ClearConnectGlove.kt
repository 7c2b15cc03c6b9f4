/*
 * Undoes a glove connection setup. It finds the latest stored InitModeVip and SetUpConnectGlove
 * commands and detaches the setup's informer from the init-mode command. It then clears the
 * SetUpConnectGlove entry from the shared context.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.manager.Log

class ClearConnectGlove(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, ClearConnectGlove.Input, OutputBase>() {

    class Input

    init {
        _env = env
        input = Input()
        output = OutputBase()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            // Both commands must have been stored first. The !! operator throws a
            // NullPointerException if either lookup finds nothing.
            val initMode = _env.context.getLatestCommand<InitModeVip>(InitModeVip::class.simpleName.toString())!! as InitModeVip
            val setUpConnectGlove = _env.context.getLatestCommand<SetUpConnectGlove>(SetUpConnectGlove::class.simpleName.toString())!! as SetUpConnectGlove

            // If no informer was set, nothing is removed, but the context entry is still cleared.
            setUpConnectGlove.input.informer?.let {
                initMode.removeConnectionInformer(it)
            }

            // This runs after the informer is read from the setup command.
            _env.context.clearContext(SetUpConnectGlove::class.simpleName.toString())

            output.successful = true
        })
    }
}
