/*
 * Looks up the English name for input.name through the environment's room manager and stores it in
 * the output, then marks the command successful.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.manager.Log

class FindEnglishName(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, FindEnglishName.Input, FindEnglishName.Output>() {

    init {
        this._env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {

        Log.coverSuspend({
            // A null lookup result becomes an empty string, so englishName keeps its default when
            // nothing is found, and successful is still set true in that case.
            output.englishName = _env.roomManager.findEnglishName(input.name) ?: ""
            output.successful = true
        })


    }


    class Input {

        var name: String

        init {
            name = ""
        }

    }

    class Output : OutputBase() {

        var englishName: String

        init {
            englishName = ""
        }

    }

}
