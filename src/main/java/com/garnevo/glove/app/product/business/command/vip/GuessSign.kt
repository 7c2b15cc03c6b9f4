/*
 * Collects, for the logged-in user, the official templates, the official words and the last
 * finished game history into the output. execute first passes null to both the recognizer's
 * test-manager setting and the Bluetooth payload handler. It then reads the profile of the latest
 * UserLogin and queries the room manager.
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
import com.garnevo.glove.app.product.manager.RtBluetooth

class GuessSign(env: AppEnvironment):
    CommandWithIO<AppEnvironment, GuessSign.Input, GuessSign.Output>() {
    init {
        _env = env;
        input = Input()
        output = Output()
    }
    class Input {
        /**
         * Passed unchanged to the history query and defaults to 1 when the caller sets nothing.
         */
        var gameType = 1
    }

    class Output: OutputBase() {
        var userId: Int = 0
        lateinit var gameHistoryList: List<SignGameHistory>
        lateinit var officalTemplates: List<GuessSignQuestion.OfficalTemplate>
        lateinit var officalWords: List<GuessSignQuestion.OfficalTemplate>
    }
    override suspend fun execute() {
        Log.coverSuspend({
            // Both calls come before any lookup, so they take effect even if a later step throws.
            Rt.recognizerHelper.configGestureGroupRecognizingTestManager(null)
            RtBluetooth.channelHandler.configPayloadDataArrivedHandler(null)
            UserLogin::class.simpleName.toString().let {
                val userLogin = (_env.context.getLatestCommand<UserLogin>(it) as (UserLogin)).output.userProfile
                (_env.roomManager.getLocalUserOwnedLibraryIds(userLogin.id) as MutableList<Int>).let { officalTemplateIds ->
                    officalTemplateIds.add(1)
                    // The list returned by the room manager is itself changed: 1 is appended to it
                    // so the query always includes that id, turning owned ids [3, 5] into [3, 5,
                    // 1].
                    output.officalTemplates =
                        _env.roomManager.findOfficalTemplatesByCategoryIds(officalTemplateIds)
                }
                output.officalWords =  _env.roomManager.getOfficalWords()
                userLogin.id.let { userId ->
                    output.apply {
                        this.userId = userId
                        this.gameHistoryList = _env.roomManager.getLastFinishedSignGameHistory(
                            userId,
                            input.gameType
                        )
                    }
                }
            }
            output.successful = true
        }, { Rt.report(it.message) })

    }
}
