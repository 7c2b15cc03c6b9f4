/*
 * A command with empty input and output whose execute changes no state, so callers see the output
 * exactly as init built it with the environment.
 */
package com.garnevo.glove.app.product.business.command.guardian

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase

class InitModeGuardian(env: AppEnvironment): CommandWithIO<AppEnvironment, InitModeGuardian.Input, InitModeGuardian.Output>() {
    class Input()

    class Output(): OutputBase()

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {

    }
}
