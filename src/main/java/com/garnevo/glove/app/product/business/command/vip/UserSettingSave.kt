/*
 * Saves one UserSetting through the environment's room manager and then marks the output
 * successful. If the save fails, the failure's message goes to Rt.report instead.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.UserSetting
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class UserSettingSave(env: AppEnvironment)
    : CommandWithIO<AppEnvironment, UserSettingSave.Input, UserSettingSave.Output>(){

    init {
        _env = env
        input = Input()
        output = Output()
    }

    class Input {
        /**
         * Lateinit, so callers must assign it before execute; reading it while unset throws
         * UninitializedPropertyAccessException.
         */
        lateinit var userSetting: UserSetting
    }

    class Output: OutputBase() {

    }

    override suspend fun execute() {

        Log.coverSuspend({
            _env.roomManager.saveUserSetting(input.userSetting)

            // Reached only when saveUserSetting returns normally.
            output.successful = true
        }, {
            Rt.report(it.message)
        })
    }
}
