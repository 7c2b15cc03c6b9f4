/*
 * Rebuilds the shared distance manager for the logged-in user. execute takes the latest UserLogin
 * command from the context and builds a DistanceManager from its profile id and the room manager.
 * It stores that manager in Rt. The class is open, so subclasses rerun this same step under their
 * own class names.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.manager.DistanceManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

open class ResumeCacheDistances(env: AppEnvironment): CommandWithIO<AppEnvironment, ResumeCacheDistances.Input, ResumeCacheDistances.Output>()
{
    init
    {
        this._env = env
        this.input = Input()
        this.output = Output()
    }


    override suspend fun execute()
    {
        Log.coverSuspend({
            // login
            val login = _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!! as UserLogin
            Rt.distanceManager = DistanceManager(login.output.userProfile.id, _env.roomManager)
            output.successful = true
        },
        {
            // Failures are reported by message only and no failReason is set.
            Rt.report(it.message)
        })
    }


    class Input
    {

    }


    class Output: OutputCloud()
    {

    }
}
