/*
 * Loads the templates a user is studying in one category, along with an optional display order.
 * Execution first hands the input's test manager to the recognizer and sends each arriving
 * Bluetooth payload to recognition. It then resolves the category and queries the room manager. A
 * UserLogin command must already be in the context.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.PayloadData
import com.garnevo.glove.app.product.entity.vm.VMStudyingSystemTemplate
import com.garnevo.glove.app.product.manager.GestureGroupRecognizingTestManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth

class StudyTemplates(
    env: AppEnvironment
) : CommandWithIO<AppEnvironment, StudyTemplates.Input, StudyTemplates.Output>() {
    /**
     * isFromCategoryToStudy decides which id is read: true needs forStudyCategoryId, false needs
     * forStudyTemplateId.
     */
    class Input {
        var isFromCategoryToStudy = false
        var forStudyCategoryId: Int? = null // 所选择的分类的id，相当于需要学习的模板组
        /**
         * Must be assigned before execute, or reading it throws.
         */
        lateinit var gestureGroupRecognizingTestManager: GestureGroupRecognizingTestManager
        var forStudyTemplateId: Long? = null
    }

    class Output : OutputBase() {
        var studyingTemplates: List<VMStudyingSystemTemplate> = mutableListOf()
        var templateSequence = listOf<Long>()// 空，为默认
    }

    init {
        this._env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend(
            {
                // The !! throws if no UserLogin command is recorded, so nothing after this runs.
                val userLog =
                    _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!! as UserLogin
                Rt.recognizerHelper.configGestureGroupRecognizingTestManager(input.gestureGroupRecognizingTestManager)

                // Registered before the queries, so it stays in place even if a later step fails.
                RtBluetooth.channelHandler.configPayloadDataArrivedHandler({
                    handleArrivedPayloadData(it)
                })


                val categoryId = if (input.isFromCategoryToStudy)
                    input.forStudyCategoryId!!
                else
                    _env.roomManager.getCategoryIdByTemplateId(input.forStudyTemplateId!!).toInt()

                val userId = userLog.output.userProfile.id
                val studyingTemplates =
                    _env.roomManager.getStudyingTemplateMetasByCategoryId(userId, categoryId)

                output.studyingTemplates = studyingTemplates

                // 获取排序
                val templateSequence =
                    _env.roomManager.getSystemTemplateCategoriesExtraInfo()
                        .firstOrNull { it.categoryId == categoryId }?.extraInfo?.templateSequence

                // The order is kept only when its length matches the template count. For example,
                // 5 ids for 5 templates is kept, while 4 ids for 5 templates leaves the empty
                // default.
                if (templateSequence != null && templateSequence.count() == studyingTemplates.count()) {
                    output.templateSequence = templateSequence
                }

                // Reached only when every earlier step finished without throwing.
                output.successful = true
            },
            {
                Rt.report(it.message)
            }
        )
    }

    internal fun handleArrivedPayloadData(payloadData: PayloadData) {
        // Runs recognition with false and a callback that ignores both of its arguments.
        Rt.recognizerHelper.recognize(false, { _, _ ->
        }, payloadData)

    }
}
