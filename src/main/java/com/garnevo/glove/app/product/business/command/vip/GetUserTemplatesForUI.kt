/*
 * Gives the UI the user template metas for the profile of the most recent UserLogin command, using
 * the same context lookups and roomManager query as GetUserTemplateMetas. Because execute applies
 * !! to both the UserLogin and the InitModeVip lookups, a missing command of either kind throws
 * before the query. The handler block then passes the message to Rt.report.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.vm.VMUserTemplateMeta
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class GetUserTemplatesForUI(env:AppEnvironment) : CommandWithIO<AppEnvironment, GetUserTemplatesForUI.Input,
        GetUserTemplatesForUI.Output>() {
    init {
        this._env = env
        this.input = Input()
        this.output = Output()
    }

    class Input{

    }

    class Output : OutputBase(){
        var userTemplateMetas:List<VMUserTemplateMeta> = ArrayList()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            val userLogin = this._env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!! as UserLogin
            val mode = this._env.context.getLatestCommand<InitModeVip>(InitModeVip::class.simpleName.toString())!! as InitModeVip
            var dao = _env.roomManager
            val profileId = userLogin.output.userProfile.id

            // Output starts as an empty ArrayList, so a reader sees an empty list, not null, when
            // execute fails before this assignment.
            output.userTemplateMetas = dao.getUserTemplateMetas(profileId)

            this.output.successful = true
        },{
            Rt.report(it.message)
        })
    }
}
