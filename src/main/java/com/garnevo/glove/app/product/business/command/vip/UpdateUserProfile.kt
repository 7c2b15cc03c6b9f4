/*
 * Copies the user profile held by the most recent UserLogin command into this command's output and
 * marks it successful, with no cloud call. The login is looked up in the environment's context by
 * the UserLogin class's simple name, so a login must have run earlier. If the lookup or cast
 * fails, the message goes to Rt.report and successful is not set by this code.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.entity.vm.VMUserProfile
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class UpdateUserProfile(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, UpdateUserProfile.Input, UpdateUserProfile.Output>() {
    
    init {
        _env = env
        
        input = Input()
        output = Output()
    }
    
    override suspend fun execute() {
        Log.coverSuspend({
            output.profile =
                (_env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString()) as UserLogin).output.userProfile
            output.successful = true
        }, {
            Rt.report(it.message)
        })
    }
    
    class Input
    class Output : OutputCloud() {
        /**
         * This is lateinit, so reading profile before a successful execute throws
         * UninitializedPropertyAccessException.
         */
        lateinit var profile: VMUserProfile
    }
}
