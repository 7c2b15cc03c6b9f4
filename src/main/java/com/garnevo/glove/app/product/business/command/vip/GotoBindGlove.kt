/*
 * Copies the logged-in user's profile name into output.userName. It asks the environment context
 * for the latest UserLogin command, keyed by that class's simple name, and then reads that
 * command's output profile.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class GotoBindGlove(env: AppEnvironment):
    CommandWithIO<AppEnvironment, GotoBindGlove.Input, GotoBindGlove.Output>() {
    init {
        _env = env;
        input = Input()
        output = Output()
    }
    class Input {
    }

    class Output: OutputBase() {
        lateinit var userName: String
    }
    override suspend fun execute() {
        Log.coverSuspend({
            UserLogin::class.simpleName.toString().let {
                // A UserLogin must have run earlier. If the lookup returns null, this cast throws
                // and output.successful is never set.
                val userLogin = _env.context.getLatestCommand<UserLogin>(it) as UserLogin
                output.userName = userLogin.output.userProfile.name
            }
            output.successful = true
        }, { Rt.report(it.message) })

    }
}
