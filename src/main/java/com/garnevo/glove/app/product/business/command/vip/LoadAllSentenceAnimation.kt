/*
 * Builds a map from sentence name to gesture list for every sentence animation in the base
 * category. Each record's data is decompressed with TemplateHelper and parsed by Gson as a
 * ViewGesture array. Records with null or empty data map to an empty list. The map is filled in
 * Output and successful is set after the loop.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.google.gson.Gson
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.util.Tools
import com.garnevo.glove.lib.algorithm.TemplateHelper
import com.garnevo.glove.lib.animation.ViewGesture

class LoadAllSentenceAnimation(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, LoadAllSentenceAnimation.Input, LoadAllSentenceAnimation.Output>() {

    class Input

    class Output: OutputBase() {
        var sentenceAnimations = mutableMapOf<String, List<ViewGesture>>()
    }

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            val allSentences = _env.roomManager.loadAllSentenceAnimationsInBaseCategory()
            val gson = Gson()
            for (meta in allSentences) {
                val sentenceName = Tools.getGreaterSentenceName(meta.name)
                val gestures = if (meta.data.isNullOrEmpty()) {
                    mutableListOf()
                } else {
                    val x = mutableListOf<ViewGesture>()
                    val gesturesJson = TemplateHelper.uncompress(meta.data!!)
                    // If decompression or parsing throws, the loop stops and successful is never
                    // set to true.
                    x.addAll(gson.fromJson(gesturesJson, Array<ViewGesture>::class.java))
                    x
                }
                // Keys come from Tools.getGreaterSentenceName, so records sharing a derived name
                // overwrite each other and the last one read wins.
                output.sentenceAnimations[sentenceName] = gestures
            }
            output.successful = true
        }, {
            Rt.report(it.message)
        })
    }
}
