/*
 * Ends the session by disposing the room manager inside Log.coverSuspend. It takes no input data
 * and reports through a plain OutputBase. No error handler lambda is passed, so a failure sets no
 * fail reason here.
 */
package com.garnevo.glove.app.product.business.command

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.manager.Log

class Finish(env : AppEnvironment) : CommandWithIO< AppEnvironment,Finish.Input,OutputBase>() {

    class Input {

    }

    init {
        _env = env
        input = Input()
        output = OutputBase()
    }

    override suspend fun execute() {

        Log.coverSuspend({
            _env.roomManager.dispose()
        })

    }
}
