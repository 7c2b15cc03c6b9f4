/*
 * Fetches gesture animations for several sentences in one call. roomManager returns a map from
 * each sentence to a stored string. execute uncompresses each string and parses it as JSON into
 * ViewGesture objects with Gson. Each resulting list goes into output.sentenceAnimations under the
 * same key. input.sentences is lateinit, so it must be set before execute runs.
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

class GetSentenceAnimation(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, GetSentenceAnimation.Input, GetSentenceAnimation.Output>() {

    class Input {
        /**
         * Must be assigned before execute, or reading it throws.
         */
        lateinit var sentences: List<String>
    }

    class Output : OutputBase() {
        var sentenceAnimations: MutableMap<String, MutableList<ViewGesture>> = mutableMapOf<String, MutableList<ViewGesture>>()
    }

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend({

            val map = _env.roomManager.getSentenceAnimations(input.sentences)
            val gson = Gson()
            for (item in map) {
                output.sentenceAnimations[item.key] = ArrayList<ViewGesture>().also { list ->
                    if (!item.value.isNullOrBlank()) {
                        list.addAll(gson.fromJson(TemplateHelper.uncompress(item.value!!), Array<ViewGesture>::class.java))
                    }
                }
            }

            output.successful = true
        }, {

            // Only the message is reported, and sentenceAnimations keeps any entries added before
            // the failure.
            Rt.report(it.message)

        })
    }
}
