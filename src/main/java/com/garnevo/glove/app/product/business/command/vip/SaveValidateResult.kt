/*
 * Saves the result of one vocabulary-library validation round for the logged-in user, then starts
 * an upload. `execute` needs earlier `UserLogin` and `InitModeVip` commands in the shared context.
 * It builds an insert request from `Input`, with `wrongPair` as JSON and the current date as a
 * string, and saves it under the user's id. After that it calls the `InitModeVip` upload manager
 * and sets `successful`, so the upload runs only after the save. A failure goes to `Rt.report`
 * instead.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.google.gson.Gson
import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.entity.upload.InsertStatisticsLibraryValidationRequest
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

class SaveValidateResult(env: AppEnvironment): CommandWithIO<AppEnvironment, SaveValidateResult.Input, OutputBase>() {

    init {
        _env=env
        input= Input()
        output= OutputBase()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            // Each `!!` fails when the context holds no command of that class, so no record is
            // saved.
            val userLoginCommand=_env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!! as UserLogin
            val initVipCommand=_env.context.getLatestCommand<InitModeVip>(InitModeVip::class.simpleName.toString())!! as InitModeVip

            _env.roomManager.saveStatisticsLibraryValidation(userLoginCommand.output.userProfile.id,
                InsertStatisticsLibraryValidationRequest(userLoginCommand.output.userProfile.id, input.selectedIds,input.correctRatio,
                    Gson().toJson(input.wrongPair),input.duration, Converters().date2String(Date())!!))

            // The upload runs after the save call returns, so the new record is stored before
            // uploading starts.
            initVipCommand.uploadManager.upload()

            output.successful = true
        }, {
            Rt.report(it.message)
        })
    }

    /**
     * The caller fills these fields before `execute`.
     */
    class Input {
        //原词对应的正确解释，Question:Answer
        var wrongPair: Map<String, String> = LinkedHashMap()

        //正确率
        var correctRatio: Int=0
        //选择的词汇库
        var selectedIds: MutableList<Int> = ArrayList()
        //用时
        var duration: Int=0
    }

    class Output: OutputBase() {

    }
}
