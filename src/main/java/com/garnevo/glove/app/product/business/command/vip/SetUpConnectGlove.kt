/*
 * Registers input.informer with the latest InitModeVip command found in the shared context,
 * through that command's addConnectionInformer, then marks the output successful.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.interfaces.IConnectionInformer
import com.garnevo.glove.app.product.manager.Log

class SetUpConnectGlove(env: AppEnvironment)
    :
    CommandWithIO<AppEnvironment, SetUpConnectGlove.Input, OutputBase>() {

    init {
        _env = env
        input = Input()
        output = OutputBase()
    }

    class Input {
        var informer: IConnectionInformer? = null
    }

    override suspend fun execute() {
        Log.coverSuspend(
            {
                // InitModeVip must have run earlier; the cast throws if the lookup yields null or
                // another type.
                val vipcmd = _env.context.getLatestCommand<InitModeVip>(
                    commandName = InitModeVip::class.simpleName.toString()
                ) as InitModeVip
                // A null informer is skipped, and output is still marked successful.
                input.informer?.let {
                    vipcmd.addConnectionInformer(it)
                }
                output.successful = true
            }
        )
    }
}
