/*
 * Loads every user template meta stored for the profile of the most recent UserLogin command into
 * the output; Input carries no fields. execute fetches the latest UserLogin and InitModeVip
 * commands from the shared context, so both must be recorded before it runs. It then queries
 * roomManager by that profile's id.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.vm.VMUserTemplateMeta
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class GetUserTemplateMetas(env:AppEnvironment) : CommandWithIO<AppEnvironment, GetUserTemplateMetas.Input,
        GetUserTemplateMetas.Output>() {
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

            // The query result replaces the empty default list. successful is set only if both
            // context lookups and this query finish without throwing.
            output.userTemplateMetas = dao.getUserTemplateMetas(profileId)

            this.output.successful = true
        },{
            Rt.report(it.message)
        })
    }
}
