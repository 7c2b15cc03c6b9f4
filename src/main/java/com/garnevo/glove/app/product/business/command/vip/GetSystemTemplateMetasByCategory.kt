/*
 * Command shaped to return system template metadata for a category. Callers set
 * input.categoryName, run execute, and then read output.templateMetas and output.successful.
 * execute only sets successful inside Log.coverSuspend, and any failure message goes to Rt.report.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateMeta
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class GetSystemTemplateMetasByCategory(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, GetSystemTemplateMetasByCategory.Input, GetSystemTemplateMetasByCategory.Output>() {

    class Input {
        lateinit var categoryName: String
    }

    class Output : OutputBase() {
        /**
         * Begins as an empty ArrayList, so readers never see null here.
         */
        var templateMetas: MutableList<VMSystemTemplateMeta> = ArrayList<VMSystemTemplateMeta>()
    }

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            output.successful = true
        }, {
            Rt.report(it.message)
        })

    }
}
