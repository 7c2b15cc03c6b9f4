/*
 * Loads the system template metas of one category for the profile of the most recent UserLogin
 * command and stores them in the output. The caller must set input.categoryId before execute runs.
 * A UserLogin command must already be recorded in the shared context. successful becomes true only
 * after the roomManager query returns.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateMeta
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class GetSystemTemplateMetasByCategoryForUI(env:AppEnvironment) : CommandWithIO<AppEnvironment, GetSystemTemplateMetasByCategoryForUI.Input,
        GetSystemTemplateMetasByCategoryForUI.Output>() {
    init {
        this._env = env
        this.input = Input()
        this.output = Output()
    }

    class Input{
        var categoryId:Int = 0
    }

    class Output : OutputBase(){
        var templateMetas:List<VMSystemTemplateMeta> = ArrayList()
    }

    /**
     * If the context holds no UserLogin, the !! throws before the query runs and successful is not
     * set. The second block of Log.coverSuspend then receives the failure and passes its message
     * to Rt.report.
     */
    override suspend fun execute() {
        Log.coverSuspend({
            var userLogin = this._env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!! as UserLogin
            var dao = _env.roomManager
            var profileId = userLogin.output.userProfile.id
            output.templateMetas = dao.getSystemTemplateMetasByCategoryId(profileId, input.categoryId)
            this.output.successful = true
        },{
            Rt.report(it.message)
        })
    }
}
