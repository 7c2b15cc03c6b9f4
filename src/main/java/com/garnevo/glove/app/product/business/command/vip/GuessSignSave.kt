/*
 * Saves a finished sign-guessing game record for the logged-in user, then starts an upload. It
 * takes the user id from the latest UserLogin command and the upload manager from the latest
 * InitModeVip command in the shared context, so both must have run before this; otherwise the
 * non-null assertions throw inside the covered block.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.SignGameHistory
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class GuessSignSave(env: AppEnvironment): CommandWithIO<AppEnvironment, GuessSignSave.Input, GuessSignSave.Output>() {
    class Input {
        lateinit var signGameHistory: SignGameHistory
    }

    init {
        _env = env

        input = Input()
        output = Output()
    }

    class Output : OutputBase()

    override suspend fun execute() {
        Log.coverSuspend({
            val login = _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!! as UserLogin
            val uploadManager = (_env.context.getLatestCommand<InitModeVip>(InitModeVip::class.simpleName.toString())!! as InitModeVip).uploadManager
            // The record is inserted before the upload starts, and successful is set only after
            // both calls return; the message from the second lambda goes to Rt.report.
            Rt.env.roomManager.insertSignGameHistory(
                login.output.userProfile.id, input.signGameHistory)
            uploadManager.upload()
            output.successful = true
        }) {
            Rt.report(it.message)
        }
    }
}
