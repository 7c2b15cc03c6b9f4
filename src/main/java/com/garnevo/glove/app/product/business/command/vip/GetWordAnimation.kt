/*
 * Turns stored animation data for a list of words into lists of ViewGesture. execute fetches a
 * word-to-data map from the room manager, uncompresses each non-null value with TemplateHelper,
 * and parses it as a JSON array of ViewGesture. Each result is stored under its word in
 * output.wordAnimations.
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

class GetWordAnimation(env: AppEnvironment):
    CommandWithIO<AppEnvironment, GetWordAnimation.Input, GetWordAnimation.Output>() {
    init {
        _env = env;
        input = Input()
        output = Output()
    }
    class Input {
        /**
         * Must be set before execute runs, because reading an unset lateinit property throws.
         */
        lateinit var words: List<String>
    }

    class Output: OutputBase() {
        var wordAnimations: MutableMap<String, List<ViewGesture>> =  mutableMapOf()
    }
    override suspend fun execute() {
        Log.coverSuspend({
            input.words.let { words ->
                _env.roomManager.getWordAnimations(words).also {
                    val gson = Gson()
                    // A word whose stored value is null gets no entry, so callers see it as a
                    // missing key.
                    it.forEach { item ->
                        item.value?.let { animation ->
                            output.wordAnimations[item.key] = mutableListOf<ViewGesture>().apply {
                                val animations = gson.fromJson(TemplateHelper.uncompress(animation), Array<ViewGesture>::class.java)
                                addAll(animations)
                            }
                        }
                    }
                }
            }
            // Runs only if every step above finished without throwing. The second lambda passes
            // the failure's message to Rt.report.
            output.successful = true
        }, { Rt.report(it.message) })
    }
}
