/*
 * Executes without reading any input and only marks its output successful; init sets the
 * environment, empty input and output before execute can be called.
 */
package com.garnevo.glove.app.product.business.command.experience

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase

class InitModeExperience(env: AppEnvironment): CommandWithIO<AppEnvironment, InitModeExperience.Input, InitModeExperience.Output>() {
    class Input()

    class Output(): OutputBase()

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        output.successful = true
    }
}
