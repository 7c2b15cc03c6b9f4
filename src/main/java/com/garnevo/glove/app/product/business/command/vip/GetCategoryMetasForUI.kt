/*
 * Loads the category metas for the logged-in user into the output. It reads the latest UserLogin
 * and InitModeVip commands from the shared context, so both must have run earlier. It then queries
 * the room manager with the login's profile id.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.vm.VMCategoryMeta
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class GetCategoryMetasForUI(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, GetCategoryMetasForUI.Input, GetCategoryMetasForUI.Output>() {

    init {
        this._env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {

        Log.coverSuspend({

            // Both lookups use !!, so a missing earlier UserLogin or InitModeVip command throws
            // here before any query runs.
            val login = _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!!
            val initVip = _env.context.getLatestCommand<InitModeVip>(InitModeVip::class.simpleName.toString())!!

            output.categoryMetas = _env.roomManager.getCategoryMetas(login.output.userProfile.id)
            output.successful = true

        }, {

            // The second lambda given to coverSuspend only passes the message to Rt.report and
            // sets no failReason.
            Rt.report(it.message)

        })

    }

    class Input {}

    class Output : OutputBase() {

        var categoryMetas: List<VMCategoryMeta>

        init {
            categoryMetas = arrayListOf()
        }
    }
}
