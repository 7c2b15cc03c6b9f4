/*
 * Runs the same steps as the mode one command: it clears the gesture test manager and payload
 * handler, then reads the signed-in user from the latest UserLogin. It loads templates for the
 * user's libraries plus library 1 and gets the last finished history for input.gameType. If any
 * step throws, only the message is reported.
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
import com.garnevo.glove.app.product.manager.RtBluetooth

class SceneGameTextMode(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, SceneGameTextMode.Input, SceneGameTextMode.Output>() {

    init {
        _env = env
        input = Input()
        output = Output()
    }

    class Input() {
        /**
         * Passed unchanged to the history lookup.
         */
        var gameType: Int = 3
    }

    class Output() : OutputBase() {
        /**
         * Is left unset when execute fails before this line, and lateinit then throws on read.
         */
        lateinit var officalTemplates: List<SceneGameTextModeQuestion.OfficalTemplate>
        var userId = 0
        lateinit var gameHistoryList: List<SignGameHistory>
    }

    override suspend fun execute() {
        Log.coverSuspend({
            Rt.recognizerHelper.configGestureGroupRecognizingTestManager(null)
            RtBluetooth.channelHandler.configPayloadDataArrivedHandler(null)
            // Fails with a NullPointerException if no UserLogin has run, and that lands in the
            // report branch.
            val singinSuccessOutput = _env.context.getLatestCommand<UserLogin>(
                UserLogin::class.simpleName.toString()
            )!! as UserLogin
            val userId = singinSuccessOutput.output.userProfile.id
            val libraryIds = _env.roomManager.getLocalUserOwnedLibraryIds(userId).toMutableList()
            // include the official library
            libraryIds.add(1)
            output.officalTemplates = _env.roomManager.findOfficalTemplatesWithDescriptionByCategoryIds(libraryIds)
            output.userId = userId
            output.gameHistoryList = _env.roomManager.getLastFinishedSignGameHistory(output.userId, input.gameType)
            output.successful = true
        }, {
            // Output fields set before the failure keep their values, and successful is not set to
            // true.
            Rt.report(it.message)
        })
    }
}
