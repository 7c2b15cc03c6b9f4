/*
 * Deletes one of the logged-in user's templates from local storage, records the deletion time as
 * the user's new local template version and starts an upload. When the template had recognition
 * data, that data is also cleared from the in-memory pool, the validation cache and the score
 * store. It needs UserLogin and InitModeVip commands to have run earlier in the same context, and
 * the caller sets Input before execute.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.TemplateScoreManager
import com.garnevo.glove.lib.algorithm.TemplatePool
import com.garnevo.glove.lib.algorithm.entity.VMRecognizingInvolved

import java.util.Date

class DeleteUserTemplate(env: AppEnvironment) : CommandWithIO<AppEnvironment, DeleteUserTemplate.Input, OutputBase>() {
    class Input {
        var deletingUserTemplateName: String = ""
        /**
         * Local id of the template to delete; every lookup and delete below keys on it together
         * with the profile id.
         */
        var deletingUserTemplateID: Long = 0L
    }

    init {
        _env = env
        input = Input()
        output = OutputBase()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun execute() {
        // The second block hands a failure's message to Rt.report.
        Log.coverSuspend({

            val userLogin = _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!! as UserLogin

            val initModeVIP = _env.context.getLatestCommand<InitModeVip>(InitModeVip::class.simpleName.toString())!! as InitModeVip

            // Fetched before the delete, so it still describes the template being removed.
            val recognizingInvolved: VMRecognizingInvolved? =
                _env.roomManager.findUserTemplateRecognizingInvolvedByUserTemplateLocalId(
                    userLogin.output.userProfile.id,
                    input.deletingUserTemplateID
                )

            // One Date feeds both updateDate and the version string, so the two match.
            val date = Date()
            _env.roomManager.deleteUserTemplateById(
                userLogin.output.userProfile.id,
                input.deletingUserTemplateID,
                updateDate = date
            )
            val newVersion = Converters().date2String(date)!!
            _env.roomManager.updateLocalUserTemplateVersion(userLogin.output.userProfile.id, newVersion)

            // The upload runs whether or not recognition data was found.
            initModeVIP.uploadManager.upload()

            // With no recognition data there is nothing to clear from the pool, cache or scores.
            if (recognizingInvolved == null) {
                output.successful = true
                return@coverSuspend
            }

            TemplatePool.updateDataRuntimeForDeletingUserTemplate(recognizingInvolved)

            _env.roomManager.deleteValidateCachedByUserPrimaryId(
                userLogin.output.userProfile.id,
                input.deletingUserTemplateID
            )
            TemplateScoreManager.deleteUserTemplateScoreAndUpdatePool(input.deletingUserTemplateID)
            output.successful = true
        }, {
            Rt.report(it.message)
        })
    }
}
