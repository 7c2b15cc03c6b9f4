/*
 * Records a user's study of a system template: it saves the recording and score, sets the
 * template's category study version to the current time, and marks that category as checked out
 * for the user. It then uploads, and only when a recognizing entry exists does it refresh the
 * template pool, the score and the validation cache. It needs UserLogin and InitModeVip commands
 * recorded earlier in the context. Errors go to Rt.report through coverSuspend's second block.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateStudyForSync
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.ScoreCalculator
import com.garnevo.glove.app.product.manager.TemplateScoreManager
import com.garnevo.glove.lib.algorithm.TemplatePool
import java.util.Date

open class SaveStudiedTemplate(env:AppEnvironment):
    CommandWithIO<AppEnvironment, SaveStudiedTemplate.Input, SaveStudiedTemplate.Output>(){
    /**
     * Fills the inherited environment, input and output, so callers can set Input fields before
     * execute runs.
     */
    init{
        _env = env
        input = Input()
        output = Output()
    }
    class Input{
        var score: Int = 0
        var studyingTemplateId: Long = 0
        var recordingData: String = ""
    }
    class Output: OutputBase(){}

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun execute() {
        Log.coverSuspend({
            // Both lookups are keyed by the class simple name, and the `!!` throws if no such
            // command was recorded.
            val loginCommand = _env.context.getLatestCommand<UserLogin>( UserLogin::class.simpleName.toString())!! as UserLogin
            val vipModeInitializeCommand = _env.context.getLatestCommand<InitModeVip>( InitModeVip::class.simpleName.toString())!! as InitModeVip
            //录制模板数据，更新模板学习版本。
            val now = Date()
            // The same `now` serves as the study timestamp and the category version, so both carry
            // one time.
            _env.roomManager.studySystemTemplate(
                VMSystemTemplateStudyForSync(
                loginCommand.output.userProfile.id,
                input.studyingTemplateId,
                input.recordingData,
                now, input.score.toFloat())
            )
            // If this is null, the `!!` below throws after the study record has already been
            // saved.
            val categoryId = _env.roomManager.getCategoryIdByTemplateId(input.studyingTemplateId)
            _env.roomManager.updateSystemCategoryStudyVersionSpecificUser(
                loginCommand.output.userProfile.id,
                mutableMapOf(categoryId!!.toInt() to Converters().date2String(now)!!))

            //把该分类记为用户已签出的课程
            _env.roomManager.addCheckedLibrarySpecifyUser(loginCommand.output.userProfile.id, categoryId.toInt())


            //房间的数据都更新好后才上传
            vipModeInitializeCommand.uploadManager.upload()
            //如果有由模板片场的录制条更新了模板的模板池数据
            val p =
                _env.roomManager.findRecognizingInvolvedBySystemTemplateId(loginCommand.output.userProfile.id, input.studyingTemplateId)
            // Without a recognizing entry, the pool, score and validation cache are left
            // untouched.
            if (p == null) {
                output.successful = true
                return@coverSuspend
            }
            //更新完模板的录制信息后，需要把模板池里的运行时数据也更新了
            TemplatePool.updateDataRuntimeForStudyingSystemTemplate(p)

            //激活新模板，更新模板评分
            TemplateScoreManager.calculateScoreAndUpdatePool(
                ScoreCalculator.UsageType.ActivateOfficialCategoryTemplate,
                input.studyingTemplateId,
                Date()
            )
            // Runs only after the pool and score updates, and clears the cached validation for
            // this user and template.
            _env.roomManager.deleteValidateCachedBySystemPrimaryId(loginCommand.output.userProfile.id, input.studyingTemplateId)
            output.successful = true
        }, {
            Rt.report(it.message)
        })
    }
}
