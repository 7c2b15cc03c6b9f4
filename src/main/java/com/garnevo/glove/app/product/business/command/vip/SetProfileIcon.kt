/*
 * Stores a profile icon key for the logged-in user: execute finds the latest UserLogin command in
 * the shared context, takes the user id from its output profile, and passes that id with input.key
 * to the room manager. The second block passed to Log.coverSuspend receives the failure and sends
 * its message to Rt.report.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class SetProfileIcon(env: AppEnvironment)
    :
    CommandWithIO<AppEnvironment, SetProfileIcon.Input, OutputBase>() {

    init {
        _env = env
        input = Input()
        output = OutputBase()
    }

    class Input {
        /**
         * Defaults to empty and is passed on unchanged, so it must be set before execute.
         */
        var key: String = ""
    }

    override suspend fun execute() {

        Log.coverSuspend(
            {
                // A UserLogin must have run earlier; the cast throws if the lookup yields null or
                // another type.
                val login =
                    _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString()) as UserLogin
                _env.roomManager.setIconkey(
                    userId = login.output.userProfile.id,
                    key = input.key
                )
                output.successful = true
            }, {
                Rt.report(it.message)
            }
        )
    }
}
