/*
 * Reads the logged-in user's stored setting from the local database and returns it in
 * output.userSetting.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.UserSetting
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class UserSettingGet(env: AppEnvironment)
    : CommandWithIO<AppEnvironment, UserSettingGet.Input, UserSettingGet.Output>() {
    class Input
    class Output : OutputBase() {
        var userSetting: UserSetting? = null
    }

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend(
            {
                // The user id comes from the latest UserLogin command, and the !! throws when none
                // exists. successful is set once the lookup returns, while userSetting may still
                // be null, as its type allows.
                output.userSetting =
                    _env.roomManager.getUserSetting(_env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!!.output.userProfile.id)
                output.successful = true
            },
            {
                Rt.report(it.message)
            }
        )

    }
}
