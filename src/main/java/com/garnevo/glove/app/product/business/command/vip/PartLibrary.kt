/*
 * Gathers, for the user of the latest UserLogin command, the ids of the libraries they own and
 * have checked, and per library the template metas, a score and extra associated info, all into
 * Output. execute first clears the recognizer test manager and the Bluetooth payload handler, then
 * queries roomManager step by step. Each library's totalScore is recomputed from its studying
 * templates in blocks of 20. Any exception thrown inside the first lambda goes to the second,
 * which passes its message to Rt.report.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.ExtraInfo
import com.garnevo.glove.app.product.entity.TemplateCategoryAssociatedData
import com.garnevo.glove.app.product.entity.vm.VMCategoryScore
import com.garnevo.glove.app.product.entity.vm.VMLocalLibrary
import com.garnevo.glove.app.product.entity.vm.VMStudyingSystemTemplate
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateMeta
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth

class PartLibrary(env: AppEnvironment) : CommandWithIO<AppEnvironment, PartLibrary.Input, PartLibrary.Output>() {
    init {
        _env = env
        input = Input()
        output = Output()
    }

    class Input()

    class Output() : OutputBase() {
        var ownedLocalLibraries: MutableList<VMLocalLibrary> = mutableListOf()

        var ownedLibraryTemplates: MutableMap<Int, List<VMSystemTemplateMeta>> = mutableMapOf()

        /** 我的刚练百分比 */
        var ownedLibraryScore: MutableMap<Int, VMCategoryScore?> = mutableMapOf()

        var checkedLibraries: MutableList<Int> = mutableListOf()

        /** 图库对应的生词、不熟悉的词钥 */
        var libraryAssociatedDict: MutableMap<Int, ExtraInfo> = mutableMapOf()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            // A UserLogin command must have run earlier in this context, or this cast throws and
            // no output is filled.
            val userId = (this._env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString()) as UserLogin).output.userProfile.id
            // 清空测试状态
            Rt.recognizerHelper.configGestureGroupRecognizingTestManager(null)
            RtBluetooth.channelHandler.configPayloadDataArrivedHandler(null)

            // 获取当前正在使用的语料库
            output.checkedLibraries = _env.roomManager.getCheckedLibrariesSpecifyUser(userId) as MutableList<Int>

            // 获取自己拥有的语料库，添加本地语料库
            val ownedLibraries: MutableList<Int> = _env.roomManager.getLocalUserOwnedLibraryIds(userId) as MutableList<Int>
            // Id 1 is always added, so it is queried even when the user owns nothing; if the query
            // already returned 1, it is listed twice.
            ownedLibraries.add(1)

            // 获取自己拥有的
            output.ownedLocalLibraries = _env.roomManager.getLocalLibrariesForCertainUser(ownedLibraries) as MutableList<VMLocalLibrary>

            // Both maps are keyed by library id, so a repeated id just overwrites its own entry.
            for (ownedLibrary in ownedLibraries) {
                output.ownedLibraryTemplates[ownedLibrary] = _env.roomManager.getSystemTemplateMetasByCategoryId(userId, ownedLibrary)
            }

            for (ownedLibrary in ownedLibraries) {
                // 评估我拥有的各语料库的刚练情况
                val info = _env.roomManager.evalSpecifySystemCategoryScore(userId, ownedLibrary)
                output.ownedLibraryScore[ownedLibrary] = info

                // 评估用户对各门语料库的学习程度
                val studyingTemplateMetasByCategoryId = _env.roomManager.getStudyingTemplateMetasByCategoryId(userId, ownedLibrary)
                var studyingSystemTemplateChunks: MutableList<List<VMStudyingSystemTemplate>> = mutableListOf()

                var studyingTemplatesForProcessing: MutableList<VMStudyingSystemTemplate> = mutableListOf()
                // Splits the list into blocks of 20: 45 templates start new blocks at index 0, 20
                // and 40, giving blocks of 20, 20 and 5.
                for (index in studyingTemplateMetasByCategoryId.indices){
                    if (index % 20 == 0){
                        studyingTemplatesForProcessing = mutableListOf()
                        studyingSystemTemplateChunks.add(studyingTemplatesForProcessing)
                    }
                    studyingTemplatesForProcessing.add(studyingTemplateMetasByCategoryId[index])
                }

                var totalScore = 0f
                // A block that holds any template with no highest score adds nothing, even for its
                // scored templates: a block scoring 80, null, 90 adds 0, not 170.
                chunks@ for (x in studyingSystemTemplateChunks){
                    var localScore = 0f
                    for (y in x){
                        if (y.studyHighestScore == null){
                            // 含未学习模板的分块不计分
                            continue@chunks
                        }else{
                            localScore += y.studyHighestScore!!
                        }
                    }
                    totalScore += localScore
                }

                // Replaces the totalScore from evalSpecifySystemCategoryScore, cut toward zero
                // (170.6 becomes 170); if that score was null, nothing is set.
                output.ownedLibraryScore[ownedLibrary]?.totalScore = totalScore.toInt()
            }

            // 获取语料库关联的额外信息
            var libExtraInfos: List<TemplateCategoryAssociatedData>
            // If this query fails, the output is still marked successful and libraryAssociatedDict
            // stays empty.
            try {
                libExtraInfos = _env.roomManager.getSystemTemplateCategoriesExtraInfo()
            } catch (e: Exception) {
                // 忽略
                output.successful = true
                return@coverSuspend
            }

            try {
                // A later entry with the same categoryId overwrites an earlier one; an exception
                // partway keeps the entries already added.
                for (i in libExtraInfos) {
                    output.libraryAssociatedDict[i.categoryId] = i.extraInfo
                }
            } catch (e: Exception) {
                // ignored
            }

            // Reached only when no earlier step threw; an exception skips this line and goes to
            // the reporting lambda.
            output.successful = true
        }, {
            // 上传一下
            Rt.report(it.message)
        }
        )
    }
}
