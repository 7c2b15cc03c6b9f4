/*
 * Gathers finished sign game history for the logged-in user. execute resolves the user id from the
 * latest UserLogin command. It then detaches the gesture group test manager and the Bluetooth
 * payload-arrived handler by configuring both with null. Finally it loads history for game types
 * 1, 2 and 3 into three separate output lists, and any failure message goes to Rt.report.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.SignGameHistory
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth

class SignGame(env: AppEnvironment)
    :
    CommandWithIO<AppEnvironment, SignGame.Input, SignGame.Output>() {

    init {
        _env = env
        input = Input()
        output = Output()
    }

    class Input

    class Output : OutputBase() {
        /**
         * Assigned only inside execute, so reading any of these three lists before a run has
         * reached its assignment throws UninitializedPropertyAccessException.
         */
        lateinit var gameType1HistoryList: List<SignGameHistory>
        lateinit var gameType2HistoryList: List<SignGameHistory>
        lateinit var gameType3HistoryList: List<SignGameHistory>
    }

    override suspend fun execute() {
        Log.coverSuspend(
            {
                val userId= (_env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString()) as UserLogin).output.userProfile.id
                // These clears run before the history queries, so a query failure still leaves
                // both handlers detached.
                Rt.recognizerHelper.configGestureGroupRecognizingTestManager(
                    gestureGroupRecognizingTestManager = null
                )
                RtBluetooth.channelHandler.configPayloadDataArrivedHandler(
                    null
                )
                output.gameType1HistoryList = _env.roomManager.getFinishedSignGameHistory(
                    userId = userId,gameType = 1)
                output.gameType2HistoryList = _env.roomManager.getFinishedSignGameHistory(
                    userId = userId,gameType = 2)
                output.gameType3HistoryList = _env.roomManager.getFinishedSignGameHistory(
                    userId = userId,gameType = 3)

                // Reached only if the lookup and all three queries complete without throwing.
                output.successful = true
            }, {
                Rt.report(it.message)
            }
        )
    }
}
