/*
 * Removes a system template inclusion for the logged-in user. The user id comes from the latest
 * recorded UserLogin command. The room manager first resolves a related template id and then
 * deletes the inclusion. If a related id was found, TemplatePool runtime data is updated and the
 * output is marked successful. Any exception goes to Rt.report, and output.successful is left
 * unset.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.lib.algorithm.TemplatePool

class DeincludeSystemTemplate(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, DeincludeSystemTemplate.Input, OutputBase>() {

    class Input{
        var templateId = 0L
    }

    init {
        _env = env
        input = Input()
        output = OutputBase()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            // If no UserLogin has been recorded, the !! throws, and the error branch below reports
            // it.
            val userLogin = _env.context.getLatestCommand<UserLogin>(
                UserLogin::class.simpleName.toString()
            )!! as UserLogin
            val userId = userLogin.output.userProfile.id
            val roomManager = _env.roomManager
            val involvedTemplateId = input.templateId

            // The related id is fetched before the deletion runs, and a null result skips the
            // template pool update at the end.
            val relatedTemplateId = roomManager.findIncludedSystemTemplateRecognizingInvolvedBySystemTemplateId(userId,involvedTemplateId)

            roomManager.deleteSystemTemplateIncluding(userId,involvedTemplateId)

            // at last clear template pool related data
            relatedTemplateId?.let {
                TemplatePool.updateDataRuntimeForDeincludingSystemTemplate(it)
            }

            output.successful = true

        },{
            Rt.report(it.message)
        })
    }
}
