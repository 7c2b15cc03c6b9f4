/*
 * Loads one animation's gesture list for a given id. execute asks the environment's roomManager
 * for a stored string, uncompresses it with TemplateHelper, and parses the JSON into ViewGesture
 * objects with Gson. It then appends them to output.animation. Callers set input.animId before
 * calling execute and read the output afterwards. Any failure message goes to Rt.report.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.google.gson.Gson
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.lib.algorithm.TemplateHelper
import com.garnevo.glove.lib.animation.ViewGesture

/**
 * 获取多国
 */
class GetMultinationalAnimation(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, GetMultinationalAnimation.Input, GetMultinationalAnimation.Output>() {

    class Input {
        var animId: Long = 0
    }

    class Output : OutputBase() {
        /**
         * Starts empty and execute only appends to it, so a second execute on the same instance
         * would add to the first result.
         */
        var animation: MutableList<ViewGesture> = ArrayList()
    }

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            val str = _env.roomManager.getMultinationalAnimation(input.animId)
            val gson = Gson()
            // A null string leaves the list empty but still sets successful to true.
            if (str != null) {
                output.animation.addAll(gson.fromJson(TemplateHelper.uncompress(str), Array<ViewGesture>::class.java))

            }
            output.successful = true
        }, {
            Rt.report(it.message)
        })
    }
}
