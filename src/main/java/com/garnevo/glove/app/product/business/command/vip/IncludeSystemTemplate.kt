/*
 * Adds a system template to the logged-in user's included templates, then refreshes the in-memory
 * TemplatePool from the stored row. The user id comes from the latest UserLogin command in the
 * shared context, which must have run first.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.lib.algorithm.TemplatePool

class IncludeSystemTemplate(env: AppEnvironment): CommandWithIO<AppEnvironment, IncludeSystemTemplate.Input, OutputBase>() {
    class Input {
        var templateId: Long = 0
    }

    init {
        _env = env

        input = Input()
        output = OutputBase()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            val login = _env.context.getLatestCommand<UserLogin>(
                UserLogin::class.simpleName.toString()
            )!! as UserLogin
            _env.roomManager.insertSystemTemplateIncluding(login.output.userProfile.id, input.templateId)
            // The lookup runs after the insert so it can find the new row. If the lookup returns
            // null, the pool is left unchanged, but successful is still set to true.
            _env.roomManager.findIncludedSystemTemplateRecognizingInvolvedBySystemTemplateId(login.output.userProfile.id, input.templateId)?.let { includedSystemTemplate ->
                TemplatePool.updateDataRuntimeForIncludingSystemTemplate(includedSystemTemplate)
            }
            output.successful = true
        }){
            Rt.report(it.message)
        }
    }
}
