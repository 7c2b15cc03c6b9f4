/*
 * Loads, for the user of the latest UserLogin command, the official templates of category 1 and
 * the last finished sign game history for the input game type, and stores both on Output. The work
 * runs as the first lambda of Log.coverSuspend, and the second lambda passes a message to
 * Rt.report.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.SignGameHistory
import com.garnevo.glove.app.product.entity.GuessSignQuestion
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class Text2Sign(env: AppEnvironment) : CommandWithIO<AppEnvironment, Text2Sign.Input, Text2Sign.Output>() {
    class Input {
        /**
         * Defaults to 1 and is passed unchanged to the history query, so callers must set it
         * before execute.
         */
        var gameType = 1
    }

    class Output : OutputBase() {
        var userId = 0
        lateinit var officalTemplates: List<GuessSignQuestion.OfficalTemplate>
        lateinit var gameHistoryList: List<SignGameHistory>
    }

    init {
        _env = env

        input = Input()
        output = Output()
    }

    suspend override fun execute() {

        Log.coverSuspend(
            {
                // Needs an earlier UserLogin in the context; if none is found, the non-null
                // assertion throws before any output field is set.
                val userId = _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!!.output
                    .userProfile.id

                val categoryIds = ArrayList<Int>()
                categoryIds.add(1)
                output.officalTemplates = _env.roomManager.findOfficalTemplatesByCategoryIds(categoryIds)
                output.userId = userId


                output.gameHistoryList = _env.roomManager.getLastFinishedSignGameHistory(output.userId, input.gameType)


                // Set only after both lookups return, so a failure in either one leaves it unset
                // here.
                output.successful = true
            }, {
                Rt.report(it.message)
            }
        )

    }

}
