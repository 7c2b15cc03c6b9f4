/*
 * Loads what a glove-mode scene game needs for the logged-in user. It requires an earlier
 * `UserLogin` command in the shared context. It fills `Output` with the official templates of
 * category 1, the user's id, and the last finished sign-game history for `input.gameType`. The
 * lateinit lists are assigned only inside `execute`, so they can be read only after a run that did
 * not fail first.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.SignGameHistory
import com.garnevo.glove.app.product.entity.SceneGameTextModeQuestion
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import java.util.ArrayList

class SceneGameGloveMode(env: AppEnvironment): CommandWithIO<AppEnvironment, SceneGameGloveMode.Input, SceneGameGloveMode.Output>() {

    init {
        _env=env
        input= Input()
        output= Output()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            val userLoginCommand=_env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!! as UserLogin
            val userId=userLoginCommand.output.userProfile.id

            // The category filter holds exactly one id, 1.
            val ids= ArrayList<Int>()
            ids.add(1)
            output.officalTemplates=_env.roomManager.findOfficalTemplatesWithDescriptionByCategoryIds(ids)

            output.userId=userId
            // It reads `output.userId`, which the line before sets, so these two assignments must
            // stay in this order.
            output.gameHistoryList=_env.roomManager.getLastFinishedSignGameHistory(output.userId,input.gameType)

            output.successful = true
        }, {
            Rt.report(it.message)
        })
    }

    class Input {
        /**
         * This defaults to 4 unless the caller sets another type before `execute`.
         */
        var gameType=4
    }

    class Output: OutputBase() {
        /**
         * If `execute` fails before this is assigned, reading it throws
         * `UninitializedPropertyAccessException`.
         */
        lateinit var officalTemplates: List<SceneGameTextModeQuestion.OfficalTemplate>

        lateinit var gameHistoryList: List<SignGameHistory>

        var userId=0
    }
}
