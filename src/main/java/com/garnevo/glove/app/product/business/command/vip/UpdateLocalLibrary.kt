/*
 * Brings the local template library of one category up to the cloud's versions. execute checks
 * connectivity, fetches the category version tree from the cloud and picks the entry whose id
 * equals input.categoryId, stopping early when all four local versions already match. Otherwise it
 * handles four kinds in fixed order (templates, extension animations, descriptions, multinational
 * animations). Each kind is synced whole when its local version is null, or when it is older and
 * the cloud flags update-all; when it is older without that flag it is updated partly, and added
 * and modified rows are collected into lists. All lists, the full-sync flags and a new
 * LocalLibraryVersion go to roomManager.updateLocalLibrary in one call, and input.updateProgress
 * gets a percentage after each of seven steps.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.google.gson.Gson
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalLibraryVersion
import com.garnevo.glove.app.product.database.LocalSystemTemplate
import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions
import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import com.garnevo.glove.app.product.database.LocalSystemTemplateMultinationalAnimation
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.cloud.AnimationData
import com.garnevo.glove.app.product.entity.cloud.CategoryVersionTree
import com.garnevo.glove.app.product.entity.cloud.CommonRequest
import com.garnevo.glove.app.product.entity.cloud.GetCategoryVersionTreeResponse
import com.garnevo.glove.app.product.entity.cloud.SystemTemplateData
import com.garnevo.glove.app.product.entity.cloud.TemplateDescription
import com.garnevo.glove.app.product.entity.cloud.TemplateMultinationalAnim
import com.garnevo.glove.app.product.manager.CloudApiManager.Url
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.RtNetwork
import com.garnevo.glove.app.product.manager.SyncManager
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * One instance runs one update for one category; execute reads input and writes output, both
 * created in init.
 */
class UpdateLocalLibrary(env: AppEnvironment)
    : CommandWithIO<AppEnvironment, UpdateLocalLibrary.Input, UpdateLocalLibrary.Output>() {

    /**
     * Must equal the highest step passed to updateProgressByStep, so that the last report is
     * exactly 100.
     */
    private val totalStep = 7

    /**
     * Integer math, so steps 1 to 7 report 14, 28, 42, 57, 71, 85 and 100 percent; for example, 6
     * * 100 / 7 = 85.
     */
    private fun updateProgressByStep(step: Int) = this.input.updateProgress(step * 100 / totalStep)

    override suspend fun execute() {
        // The whole run sits in Log.coverSuspend, whose trailing lambda sets failReason for
        // network errors.
        Log.coverSuspend({
        // Without a connection the command stops before any request and sets only failReason.
        if (!RtNetwork.internetConnected) {
            this.output.failReason = Error.NoInternetConnection
            return@coverSuspend
        }

        val cloudManager = this._env.cloudManager
        val roomManager = this._env.roomManager
        val typeConverters = Converters()

        // One added list and one modified list per kind. Full syncs fill only the modified list,
        // with the items their callback hands back as the second argument, while partial updates
        // pass both lists to SyncManager.
        val dataAdd = ArrayList<LocalSystemTemplate>()
        val dataModified = ArrayList<LocalSystemTemplate>()
        val animationModified = ArrayList<LocalSystemTemplateExtensionAnimation>()
        val animationAdd = ArrayList<LocalSystemTemplateExtensionAnimation>()
        val descriptionModified = ArrayList<LocalSystemTemplateDescriptions>()
        val descriptionAdd = ArrayList<LocalSystemTemplateDescriptions>()
        val multinationalAnimModified = ArrayList<LocalSystemTemplateMultinationalAnimation>()
        val multinationalAnimAdd = ArrayList<LocalSystemTemplateMultinationalAnimation>()

        // categoryId must be set before execute; a null throws at the !! before any request.
        val categoryId = this.input.categoryId!!
        // A mutable boxed copy of the id, handed to the lambdas that load local extension
        // animations, descriptions and multinational animations by category.
        val categoryIdRef = Ref.IntRef().apply { element = categoryId }

        // The same request object is posted for every category; the response carries the tree for
        // all of them.
        val cxRequest = CommonRequest()
        val response = cloudManager.post(
                Url.Sync.getCategoryVersionTree,
                cxRequest,
                CommonRequest::class.java,
                GetCategoryVersionTreeResponse::class.java)


        // Step 1 is reported as soon as the request returns, even when it failed.
        updateProgressByStep(1)

        // An unsuccessful response ends the command with neither successful nor failReason set
        // here.
        if (!response.successful)
            return@coverSuspend

        // The tree arrives as a JSON array in a string; when no element has this category's id the
        // command returns without touching output.
        val qryTree = Gson().fromJson(
                response.versionTree,
                Array<CategoryVersionTree>::class.java).firstOrNull { it.id == categoryId } ?: return@coverSuspend

        //避免本地库与上次云端获取的版本相同导致的重复更新
        if (this.input.dataVersion != null && this.input.dataVersion == qryTree.dataVersion &&
                this.input.animationVersion != null && this.input.animationVersion == qryTree.animVersion &&
                this.input.descriptionVersion != null && this.input.descriptionVersion == qryTree.descVersion &&
                this.input.multinationalAnimVersion != null && this.input.multinationalAnimVersion == qryTree.multinationalAnimVersion) {
            // The update is skipped only when all four local versions are known and equal to the
            // cloud ones, the multinational animation version included.
            this.output.successful = true
            return@coverSuspend
        }

        // Reached only when at least one local version is null or differs from the cloud's.
        updateProgressByStep(2)

        // Taken from the cloud entry before any syncing, so these are set even if a later step
        // throws.
        this.output.dataVersion = qryTree.dataVersion
        this.output.animationVersion = qryTree.animVersion
        this.output.descriptionVersion = qryTree.descVersion

        // Each flag turns true only on a full-sync path, never on a partial update, and is passed
        // to updateLocalLibrary beside its kind's lists.
        var dataWinOut = false
        var animationWinOut = false
        var descriptionWinOut = false
        var multinationalAnimWinOut = false
        // With no local data version the whole category is synced, whatever the cloud version is.
        if (this.input.dataVersion == null) {
            SyncManager.syncSystemTemplatesByCategoryId(roomManager, cloudManager, categoryId,
                    preAction = { r, id -> noOpFirstSyncTemplatesPreAction(r, id) }) { _, hide ->
                dataModified.addAll(hide)
            }
            this.output.needUpdate = true
            dataWinOut = true
        } else if (isOlderVersion(this.input.dataVersion!!, qryTree.dataVersion)) {
            // dataUpdateAll forces a full resync even though a local version exists, this time
            // with an empty preAction.
            if (qryTree.dataUpdateAll) {
                SyncManager.syncSystemTemplatesByCategoryId(roomManager, cloudManager, categoryId,
                        preAction = { _, _ -> }) { _, hide ->
                    dataModified.addAll(hide)
                }
                this.output.needUpdate = true
                dataWinOut = true
            } else {
                // In a partial update, dataAdd and dataModified are filled by the call. The
                // lambdas give the local items of the category, their id, their update time and
                // the conversion of a new cloud item, in that order.
                SyncManager.updateUserOwnedLibraryPartly(
                        roomManager,
                        cloudManager,
                        dataAdd,
                        dataModified,
                        Url.Sync.getVersionTreePartSystemTemplateVersionItemsOfSpecificCategoryId,
                        Url.Sync.getNewVersionSystemTemplate,
                        SystemTemplateData::class.java,
                        templatesByCategory { categoryId },
                        templateIdOf,
                        templateUpdateTimeOf,
                        templateToLocal(typeConverters),
                        isSyncTemplate = true,
                        categoryId = categoryId)
                this.output.needUpdate = true
            }
        }

        updateProgressByStep(3)

        // Extension animations: the first sync uses an empty preAction, while the update-all
        // resync below passes its own.
        if (this.input.animationVersion == null) {
            SyncManager.syncSystemTemplateExtensionAnimationsByCategoryId(roomManager, cloudManager, categoryId,
                    preAction = { _, _ -> }) { _, hide ->
                animationModified.addAll(hide)
            }
            this.output.needUpdate = true
            animationWinOut = true
        } else if (isOlderVersion(this.input.animationVersion!!, qryTree.animVersion)) {
            if (qryTree.animUpdateAll) {
                SyncManager.syncSystemTemplateExtensionAnimationsByCategoryId(roomManager, cloudManager, categoryId,
                        preAction = { r, id -> noOpResyncAnimationsPreAction(r, id) }) { _, hide ->
                    animationModified.addAll(hide)
                }
                this.output.needUpdate = true
                animationWinOut = true
            } else {
                // Same partial scheme as for templates, but with AnimationData from the cloud; the
                // category box and the converter reach SyncManager through the lambdas.
                SyncManager.updateUserOwnedLibraryPartly(
                        roomManager,
                        cloudManager,
                        animationAdd,
                        animationModified,
                        Url.Sync.getVersionTreePartSystemTemplateAnimationVersionItemsOfSpecificCategoryId,
                        Url.Sync.getNewVersionSystemTemplateAnimation,
                        AnimationData::class.java,
                        { extensionAnimationsByCategory(categoryIdRef, it) },
                        { extensionAnimationIdOf(it) },
                        { extensionAnimationUpdateTimeOf(it) },
                        { extensionAnimationToLocal(typeConverters, it) },
                        isSyncTemplate = false,
                        categoryId = categoryId)
                this.output.needUpdate = true
            }
        }

        updateProgressByStep(4)

        // Descriptions follow the same three-way choice; both full-sync paths here pass a
        // preAction of their own.
        if (this.input.descriptionVersion == null) {
            SyncManager.syncSystemTemplateDescriptionsByCategoryId(roomManager, cloudManager, categoryId,
                    preAction = { r, id -> noOpFirstSyncDescriptionsPreAction(r, id) }) { _, hide ->
                descriptionModified.addAll(hide)
            }
            this.output.needUpdate = true
            descriptionWinOut = true
        } else if (isOlderVersion(this.input.descriptionVersion!!, qryTree.descVersion)) {
            if (qryTree.descUpdateAll) {
                SyncManager.syncSystemTemplateDescriptionsByCategoryId(roomManager, cloudManager, categoryId, preAction = { r, id -> noOpResyncDescriptionsPreAction(r, id) }) { _, hide ->
                    descriptionModified.addAll(hide)
                }
                this.output.needUpdate = true
                descriptionWinOut = true
            } else {
                SyncManager.updateUserOwnedLibraryPartly(
                        roomManager,
                        cloudManager,
                        descriptionAdd,
                        descriptionModified,
                        Url.Sync.getVersionTreePartSystemTemplateDescriptionVersionItemsOfSpecificCategoryId,
                        Url.Sync.getNewVersionSystemTemplateDescription,
                        TemplateDescription::class.java,
                        { it.loadDescriptionsByCategory(categoryIdRef) },
                        { getSystemTemplateId(it) },
                        { it.getUpdateTimeValue() },
                        { it.toLocalSystemTemplateDescriptions(typeConverters) },
                        isSyncTemplate = false,
                        categoryId = categoryId)
                this.output.needUpdate = true
            }
        }

        updateProgressByStep(5)

        // Multinational animations follow the same three-way choice; both full-sync paths use an
        // empty preAction.
        if (this.input.multinationalAnimVersion == null) {
            SyncManager.syncSystemTemplateMultinationalAnimByCategoryId(roomManager, cloudManager, categoryId,
                    preAction = { _, _ -> }) { _, hide ->
                multinationalAnimModified.addAll(hide)
            }
            this.output.needUpdate = true
            multinationalAnimWinOut = true
        } else if (isOlderVersion(this.input.multinationalAnimVersion!!, qryTree.multinationalAnimVersion)) {
            if (qryTree.multinationalAnimUpdateAll) {
                SyncManager.syncSystemTemplateMultinationalAnimByCategoryId(roomManager, cloudManager, categoryId,
                        preAction = { _, _ -> }) { _, hide ->
                    multinationalAnimModified.addAll(hide)
                }
                this.output.needUpdate = true
                multinationalAnimWinOut = true
            } else {
                SyncManager.updateUserOwnedLibraryPartly(
                        roomManager,
                        cloudManager,
                        multinationalAnimAdd,
                        multinationalAnimModified,
                        Url.Sync.getVersionTreePartSystemTemplateMultinationalAnimVersionItemsOfSpecificCategoryId,
                        Url.Sync.getNewVersionSystemTemplateMultinationalAnim,
                        TemplateMultinationalAnim::class.java,
                        { it.loadMultinationalAnimationsByCategory(categoryIdRef) },
                        animIdOf,
                        animUpdateTimeOf,
                        animToLocal(typeConverters),
                        isSyncTemplate = false,
                        categoryId = categoryId)
                this.output.needUpdate = true
            }
        }

        // Step 6 comes after all four kinds, before anything is handed to updateLocalLibrary
        // below.
        updateProgressByStep(6)

        // Stores all four cloud versions and the current time, even for kinds whose branch did
        // nothing because the local version was not older.
        val localLibraryVersion = LocalLibraryVersion(
                categoryId,
                qryTree.dataVersion,
                qryTree.animVersion,
                qryTree.descVersion,
                qryTree.multinationalAnimVersion,
                Date()
        )

        // Every list and flag from the four kinds is handed over in this one call, so all of them
        // must be complete by this point.
        roomManager.updateLocalLibrary(
                categoryId, dataAdd, dataModified,
                dataWinOut, animationAdd, animationModified,
                animationWinOut, descriptionAdd, descriptionModified,
                descriptionWinOut, multinationalAnimAdd, multinationalAnimModified,
                multinationalAnimWinOut, localLibraryVersion)


        updateProgressByStep(7)

        // successful is set only here and in the early skip; an unsuccessful response, a missing
        // category entry or a thrown error leave it as it was.
        this.output.successful = true
        }) {
            // Only ConnectException and UnknownHostException map to NetWorkNotAvailable; any other
            // error leaves failReason unchanged.
            if (it is ConnectException || it is UnknownHostException) {
                this.output.failReason = Error.NetWorkNotAvailable
            }
        }
    }

    /**
     * Input and Output are created fresh for each command, and the caller fills input before
     * running execute.
     */
    init {
        this._env = env
        this.input = Input()
        this.output = Output()
    }

    /**
     * A null version for a kind makes execute sync that kind whole; categoryId must not be null.
     */
    class Input {
        var categoryId: Int? = null
        var dataVersion: String? = null
        var animationVersion: String? = null
        var descriptionVersion: String? = null
        var multinationalAnimVersion: String? = null
        /**
         * Must be assigned before execute, because it is first called right after the cloud
         * request returns.
         */
        lateinit var updateProgress: (percent: Int) -> Unit

    }

    /**
     * Has no field for the multinational animation version, so only three cloud versions come back
     * here.
     */
    class Output : OutputBase() {
        var animationVersion: String? = null
        var dataVersion: String? = null
        var descriptionVersion: String? =null
        /**
         * Turns true whenever any kind takes a full-sync or partial-update branch; it stays false
         * when no local version is null or older.
         */
        var needUpdate = false
    }
}
