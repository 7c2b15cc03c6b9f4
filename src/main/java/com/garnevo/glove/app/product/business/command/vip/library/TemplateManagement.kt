/*
 * Runs getTemplates on input.templatePackagePath inside Rt.commandScope's coroutine context, then
 * marks the output successful. Both Input fields are lateinit, so they must be set before execute.
 */
package com.garnevo.glove.app.product.business.command.vip.library

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.PayloadData
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import java.util.ArrayList
import kotlinx.coroutines.withContext

class TemplateManagement(env: AppEnvironment)
    : CommandWithIO<AppEnvironment, TemplateManagement.Input, OutputBase>(){

    init {
        _env = env
        input = Input()
        output = OutputBase()
    }

    class Input {
        lateinit var templatePackagePath: String
        lateinit var callBackReadTemplate: (templates: ArrayList<String>) -> Unit
    }

    override suspend fun execute() {

        Log.coverSuspend({
            // 放在此命令异步协程内
            withContext(Rt.commandScope.coroutineContext) {

                // withContext suspends until this block finishes, so execute returns only after
                // getTemplates has run and the success flag is set.
                getTemplates(input.templatePackagePath)


                // Set only after getTemplates returns without throwing.
                output.successful = true
            }
        })


    }

    private fun handleArrivedPayloadData(payloadData: PayloadData) {
        Log.cover({

        })
    }

    fun getTemplates(templatePackagePath: String) {


    }
}
