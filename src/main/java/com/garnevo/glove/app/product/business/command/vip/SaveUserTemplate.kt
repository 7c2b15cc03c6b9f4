/*
 * Saves a user template, either by updating an existing local record or by inserting a new one. It
 * then records a new template version for the user, marks the library as checked and starts an
 * upload. If the template takes part in recognition, it also refreshes the template pool and
 * scores. The latest UserLogin and InitModeVip commands must already be in the context, because
 * both lookups are non-null asserted.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalUserTemplate
import com.garnevo.glove.app.product.entity.vm.VMUserTemplate
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.ScoreCalculator
import com.garnevo.glove.app.product.manager.TemplateScoreManager
import com.garnevo.glove.lib.algorithm.TemplatePool
import java.util.Date

open class SaveUserTemplate(env: AppEnvironment):
    CommandWithIO<AppEnvironment, SaveUserTemplate.Input, OutputBase>(){

    init {
        _env=env
        input=Input()
        output=OutputBase()
    }

    class Input{
        var updatingUserTemplateId:Long = 0L
        lateinit var updatingUserTemplateName:String
        var isAdding:Boolean = false
        var addingUserTemplateName:String = ""
        var recordingData:String? = null
    }

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun execute() = Log.coverSuspend({
        val userSecondaryIdCommand = _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!! as UserLogin

        val initModeVipCommand = _env.context.getLatestCommand<InitModeVip>(InitModeVip::class.simpleName.toString())!! as InitModeVip

        val date = Date()

        val targetUserTemplateId = if(!input.isAdding){
            // When updating with no new recording, the stored data of the existing record is kept,
            // or an empty string is used if no record is found.
            val data = if(input.recordingData==null) (_env.roomManager.findUserTemplateByLocalId(input.updatingUserTemplateId) as LocalUserTemplate?)?.data ?: "" else input.recordingData!!
            _env.roomManager.updateUserTemplate(
                input.updatingUserTemplateId,
                input.updatingUserTemplateName,
                data,
                date
            )

            input.updatingUserTemplateId
        }else{
            // Adding requires recordingData to be non-null, and the insert's result becomes the
            // target id used in the steps below.
            _env.roomManager.insertUserTemplate(VMUserTemplate(
                serverId=0L,
                input.addingUserTemplateName,
                userSecondaryIdCommand.output.userProfile.id,
                input.recordingData!!,
                date
            ))
        }

        // The same Date used for the template's own timestamp is written as the user's template
        // version, so the two match.
        val dateValue = Converters().date2String(date)!!
        _env.roomManager.updateLocalUserTemplateVersion(userSecondaryIdCommand.output.userProfile.id,dateValue)
        _env.roomManager.addCheckedLibrarySpecifyUser(userSecondaryIdCommand.output.userProfile.id, -1)

        initModeVipCommand.uploadManager.upload()

        // When no recognition entry involves this template, success is returned early and the pool
        // and score steps are skipped.
        val userTemplateRecognizingInvolved = _env.roomManager.findUserTemplateRecognizingInvolvedByUserTemplateLocalId(
            userSecondaryIdCommand.output.userProfile.id,
            targetUserTemplateId
        ) ?: return@coverSuspend output.run {
            this.successful = true
        }

        TemplatePool.updateDataRuntimeForUpdatingUserTemplate(userTemplateRecognizingInvolved)
        TemplateScoreManager.calculateScoreAndUpdatePool(ScoreCalculator.UsageType.ActivateUserCategoryTemplate,targetUserTemplateId,Date())

        // Cached validations for the template are deleted only on update.
        if(!input.isAdding){
            _env.roomManager.deleteValidateCachedByUserPrimaryId(
                userSecondaryIdCommand.output.userProfile.id,
                targetUserTemplateId
            )
        }

        output.run {
            this.successful = true
        }
    },{
        // Any failure in the block is reported with its message.
        Rt.report(it.message)
    })
}
