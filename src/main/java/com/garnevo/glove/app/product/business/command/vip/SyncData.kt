package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalClientCommonSetting
import com.garnevo.glove.app.product.database.LocalGloveExceptionalState
import com.garnevo.glove.app.product.database.LocalSystemTemplate
import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions
import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import com.garnevo.glove.app.product.database.LocalSystemTemplateMultinationalAnimation
import com.garnevo.glove.app.product.database.LocalSystemTemplateScene
import com.garnevo.glove.app.product.database.LocalSystemTemplateStudy
import com.garnevo.glove.app.product.database.LocalTemplateCategory
import com.garnevo.glove.app.product.database.LocalUserTemplate
import com.garnevo.glove.app.product.database.LocalWordAnimation
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.UpdateSystemDataArgs
import com.garnevo.glove.app.product.entity.cloud.AnimationData
import com.garnevo.glove.app.product.entity.cloud.SystemTemplateData
import com.garnevo.glove.app.product.entity.cloud.TemplateDescription
import com.garnevo.glove.app.product.entity.cloud.TemplateScene
import com.garnevo.glove.app.product.entity.cloud.WordAnimationData
import com.garnevo.glove.app.product.manager.CloudApiManager.Url
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtNetwork
import com.garnevo.glove.app.product.manager.SyncManager
import kotlin.jvm.internal.Ref

/**
 * 同步数据：按 InitModeVip 的判断结果，从云端下载/更新基础数据(库 1)与用户数据，再写入本地。
 */
class SyncData(env: AppEnvironment) : CommandWithIO<AppEnvironment, SyncData.Input, SyncData.Output>() {

    init {
        _env = env
        input = Input()
        output = Output()
    }

    class Input {
        var progressNotification: (totalSteps: Int, step: Int) -> Unit = { _, _ -> }
    }

    class Output : OutputCloud()

    private val totalSteps = 11

    override suspend fun execute() {
        Log.coverSuspend({
            if (!RtNetwork.internetConnected) {
                output.failReason = Error.NoInternetConnection
                return@coverSuspend
            }
            val room = _env.roomManager
            val cloud = _env.cloudManager
            val converters = Converters()
            val initMode = _env.context.getLatestCommand<InitModeVip>(InitModeVip::class.simpleName.toString())!!.output
            val userId = _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!!.output.userProfile.id
            var step = 0
            val progress = { input.progressNotification(totalSteps, ++step) }

            if (initMode.needInitBaseData || initMode.needUpdateBaseData) {
                val tree = initMode.versionTree
                // 局部更新只在非初始化、且版本树未要求整体更新该部分时进行
                val partly = !initMode.needInitBaseData && tree != null
                val templatesPartly = partly && !tree!!.systemTemplatesUpdateAll
                val animationsPartly = partly && !tree!!.systemTemplateAnimationsUpdateAll
                val wordsPartly = partly && !tree!!.wordsUpdateAll
                val descriptionsPartly = partly && !tree!!.systemTemplateDescriptionsUpdateAll
                val scenesPartly = partly && !tree!!.systemTemplateSceneUpdateAll
                val settings = mutableListOf<LocalClientCommonSetting>()
                val categories = mutableListOf<LocalTemplateCategory>()
                val gloveStates = mutableListOf<LocalGloveExceptionalState>()
                val templates = mutableListOf<LocalSystemTemplate>()
                val deletingTemplates = mutableListOf<LocalSystemTemplate>()
                val animations = mutableListOf<LocalSystemTemplateExtensionAnimation>()
                val deletingAnimations = mutableListOf<LocalSystemTemplateExtensionAnimation>()
                val words = mutableListOf<LocalWordAnimation>()
                val deletingWords = mutableListOf<LocalWordAnimation>()
                val descriptions = mutableListOf<LocalSystemTemplateDescriptions>()
                val deletingDescriptions = mutableListOf<LocalSystemTemplateDescriptions>()
                val scenes = mutableListOf<LocalSystemTemplateScene>()
                val deletingScenes = mutableListOf<LocalSystemTemplateScene>()

                SyncManager.syncClientCommonSettings(room, cloud, NoOpPreAction()) { _, items ->
                    addClientCommonSettings(settings, items)
                }
                SyncManager.syncTemplateCategories(room, cloud, NoOpPreAction()) { r, items ->
                    addSystemCategoriesAction(categories, r, items)
                }
                SyncManager.syncGloveExceptionalStates(room, cloud, NoOpPreAction(),
                    CollectGloveExceptionalStates(gloveStates))
                progress()

                // 基础库模板
                if (templatesPartly) {
                    SyncManager.syncPartly(room, cloud, deletingTemplates, templates,
                        Url.Sync.getVersionTreePartBaseSystemTemplateVersionItems, Url.Sync.getNewVersionSystemTemplate,
                        SystemTemplateData::class.java, { loadBaseSystemTemplatesAction(it) },
                        templateIdOf, templateUpdateTimeOf, templateToLocal(converters))
                } else {
                    SyncManager.syncSystemTemplatesByCategoryId(room, cloud, 1, DeleteSystemTemplatesByCategory(), addInsertedTemplates(templates))
                }
                progress()

                // 基础库模板动画
                if (animationsPartly) {
                    val categoryId = Ref.IntRef().apply { element = 1 }
                    SyncManager.syncPartly(room, cloud, deletingAnimations, animations,
                        Url.Sync.getVersionTreePartBaseSystemTemplateAnimationVersionItems, Url.Sync.getNewVersionSystemTemplateAnimation,
                        AnimationData::class.java, { LoadAnimationsByCategory(categoryId)(it) }, { GetAnimationTid()(it) },
                        { GetAnimationUpdateTime()(it) }, { ConvertAnimationData(converters)(it) })
                } else {
                    SyncManager.syncSystemTemplateExtensionAnimationsByCategoryId(room, cloud, 1,
                        { r, id -> NoOpAnimationsPreAction()(r, id) }, { r, items -> CollectSystemTemplateAnimations(animations)(r, items) })
                }
                progress()

                // 单词动画
                if (wordsPartly) {
                    SyncManager.syncPartly(room, cloud, deletingWords, words,
                        Url.Sync.getVersionTreePartWordVersionItems, Url.Sync.getNewVersionWordAnimation,
                        WordAnimationData::class.java, LoadAllWordAnimations(), ReadWordAnimationId(),
                        ReadWordAnimationUpdateTime(), ToLocalWordAnimation(converters))
                } else {
                    SyncManager.syncWordAnimations(room, cloud, NoOpPreAction(), CollectWordAnimations(words))
                }
                progress()

                // 基础库模板描述
                if (descriptionsPartly) {
                    SyncManager.syncPartly(room, cloud, deletingDescriptions, descriptions,
                        Url.Sync.getVersionTreePartBaseSystemTemplateDescriptionVersionItems, Url.Sync.getNewVersionSystemTemplateDescription,
                        TemplateDescription::class.java, { it.loadSystemTemplateDescriptions() }, { it.systemTemplateIdOfDescriptions() },
                        { it.updateTimeOfDescriptions() }, { it.toLocalSystemTemplateDescriptions(converters) })
                } else {
                    SyncManager.syncSystemTemplateDescriptionsByCategoryId(room, cloud, 1, NoOpDescriptionsPreAction(),
                        CollectSystemTemplateDescriptions(descriptions))
                }
                progress()

                // 基础库情景
                if (scenesPartly) {
                    SyncManager.syncPartly(room, cloud, deletingScenes, scenes,
                        Url.Sync.getVerTreePartBaseSystemTemplateSceneVerItems, Url.Sync.getNewVerSystemTemplateScene,
                        TemplateScene::class.java, { it.loadSystemTemplateScenes() }, { it.systemTemplateIdOfScene() },
                        { it.updateTimeOfScene() }, { ConvertTemplateScene(converters)(it) })
                } else {
                    SyncManager.syncSystemTemplateSceneByCategoryId(room, cloud, 1, { r, id -> NoOpScenesPreAction()(r, id) }) { _, items ->
                        scenes.addScenesTo(items)
                    }
                }
                // 基础库多国语动画
                val multinationalAnims = mutableListOf<LocalSystemTemplateMultinationalAnimation>()
                SyncManager.syncSystemTemplateMultinationalAnimByCategoryId(room, cloud, 1, { _, _ -> }) { _, items ->
                    multinationalAnims.addAll(items)
                }
                progress()

                room.updateSystemData(UpdateSystemDataArgs(
                    true, settings, true, categories, true, gloveStates,
                    true, templatesPartly, templates, deletingTemplates,
                    true, animationsPartly, animations, deletingAnimations,
                    true, wordsPartly, words, deletingWords,
                    true, descriptionsPartly, descriptions, deletingDescriptions,
                    true, scenesPartly, scenes, deletingScenes
                ))
                room.updateSystemTemplateMultinationalAnimations(1, multinationalAnims)
                Rt.localDataManager.setLocalSystemDataVersion(initMode.serverLatestSystemDataVersion)
                tree?.systemTemplateDescriptionsVersion?.let { Rt.localDataManager.setLocalBaseTemplateDescriptionsVersion(it) }
                tree?.systemTemplateSceneVersion?.let { Rt.localDataManager.setLocalBaseTemplateSceneVersion(it) }
                tree?.gloveExceptionalStatesVersion?.let { room.setLocalGloveExceptionalStatesVersion(it) }
                Rt.localDataManager.setLatestVersionTree(tree)
            } else {
                step += 6
            }
            progress()

            // 语音服务密钥
            SyncManager.syncCloudResource(cloud)
            progress()

            if (initMode.needInitUserData) {
                SyncManager.syncUserTemplates(userId, room, cloud)
                SyncManager.syncSystemTemplateStudies(userId, room, cloud)
                progress()
                SyncManager.syncUserOwnedLibraries(room, cloud, converters, userId, isInit = true)
                SyncManager.syncUserInvolvedVersion(room, cloud, userId)
                progress()
                SyncManager.syncTemplateScores(room, cloud, converters, userId)
                SyncManager.initDefaultCheckedLibrariesByUser(userId, room)
                room.setUserInitSyncedFlag(userId, true)
            } else if (initMode.needUpdateUserData && initMode.versionTreeForUserData != null) {
                val tree = initMode.versionTreeForUserData!!
                if (tree.NeedUpdateOwnedCategories) {
                    SyncManager.syncUserOwnedLibraries(room, cloud, converters, userId,
                        tree.OwnedCategoriesIds.toMutableList(), tree.UserOwnedLibraryVersion)
                }
                progress()
                val deletingUserTemplates = mutableListOf<LocalUserTemplate>()
                val insertingUserTemplates = mutableListOf<LocalUserTemplate>()
                val deletingStudies = mutableListOf<LocalSystemTemplateStudy>()
                val insertingStudies = mutableListOf<LocalSystemTemplateStudy>()
                if (tree.NeedUpdateUserCategory && tree.UserCategoryVersion != null) {
                    SyncManager.syncUserTemplatesPartly(room, cloud, deletingUserTemplates, insertingUserTemplates,
                        tree.UserCategoryVersion!!, userId)
                }
                if (tree.NeedUpdateCategoriesDataStudied) {
                    tree.OwnedCategoriesStudiedVersion.keys.forEach {
                        SyncManager.syncSystemTemplateStudiesOfSpecificCategoryPartly(room, cloud, deletingStudies, insertingStudies, userId, it)
                    }
                }
                if (tree.NeedUpdateUserCategory || tree.NeedUpdateCategoriesDataStudied) {
                    room.updateUserDataSpecificUser(userId, deletingUserTemplates, insertingUserTemplates, deletingStudies,
                        insertingStudies, tree.OwnedCategoriesStudiedVersion, tree.UserCategoryVersion ?: "")
                }
                progress()
                if (tree.NeedSyncTemplateScores) {
                    SyncManager.syncTemplateScores(room, cloud, converters, userId)
                }
            } else {
                step += 2
            }
            progress()

            output.successful = true
        }) {
            output.failReason = Error.Unknown
        }
    }
}
