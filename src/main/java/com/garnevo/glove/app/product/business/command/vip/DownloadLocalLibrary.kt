/*
 * Downloads one category's system template library for the logged-in user and records it locally
 * and in the cloud. execute fetches the cloud version tree, finds the entry for input.categoryId
 * and compares the four stored versions in Input against it. When templates already exist locally
 * and all four versions match, only the user's owned-library record is updated. Otherwise data,
 * animations, descriptions and multinational animations are each fully synced, partly synced or
 * skipped, and everything collected goes to roomManager.downloadLocalLibrary in a single call.
 * Both paths then post the user's library id list to the cloud, and progress is reported through
 * Input.updateProgress as percentages.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.google.gson.Gson
import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalLibraryVersion
import com.garnevo.glove.app.product.database.LocalSystemTemplate
import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions
import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import com.garnevo.glove.app.product.database.LocalSystemTemplateMultinationalAnimation
import com.garnevo.glove.app.product.database.LocalUserOwnedLibrary
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.cloud.AnimationData
import com.garnevo.glove.app.product.entity.cloud.CategoryVersionTree
import com.garnevo.glove.app.product.entity.cloud.CommonRequest
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.GetCategoryVersionTreeResponse
import com.garnevo.glove.app.product.entity.cloud.SystemTemplateData
import com.garnevo.glove.app.product.entity.cloud.TemplateDescription
import com.garnevo.glove.app.product.entity.cloud.TemplateMultinationalAnim
import com.garnevo.glove.app.product.entity.cloud.UpdateSystemTemplateCategoryIncludingByUserIdRequest
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.RtNetwork
import com.garnevo.glove.app.product.manager.SyncManager
import com.garnevo.glove.app.product.business.framework.OutputBase
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Date

/**
 * A command whose caller fills input after construction, runs execute, and then reads output.
 * output.successful is set to true only when the whole run, including the final cloud upload,
 * completes without throwing.
 */
class DownloadLocalLibrary(env: AppEnvironment) : CommandWithIO<AppEnvironment, DownloadLocalLibrary.Input, DownloadLocalLibrary.Output>() {

    /**
     * Divisor for the progress percentage, so a step number of 1 to 10 maps to 10 to 100 percent.
     */
    private val totalStep = 10

    /**
     * input and output start empty here, so the caller must set categoryId and updateProgress
     * before execute. Any call to updateProgressByStep with updateProgress still unset throws.
     */
    init {
        _env = env
        input = Input()
        output = Output()
    }

    /**
     * categoryId is required, because execute dereferences it with !!. A null version means
     * nothing is stored for that part, which forces a full sync of it.
     */
    class Input {
        var categoryId: Int? = null
        var dataVersion: String? = null
        var animationVersion: String? = null
        var descriptionVersion: String? = null
        var multinationalAnimVersion: String? = null
        lateinit var updateProgress: (Int) -> Unit
    }

    /**
     * All three versions are copied from the cloud version tree, not from Input, so they are
     * filled in once the tree lookup succeeds, even if a later step fails.
     */
    class Output : OutputBase() {
        var dataVersion: String? = null
        var animationVersion: String? = null
        var descriptionVersion: String? = null
    }

    /**
     * Everything runs inside Log.coverSuspend, so an exception thrown by any step ends the run in
     * the error lambda, and output.successful is never set.
     */
    override suspend fun execute() {

        Log.coverSuspend({
            // This check comes before any progress report, so updateProgress is not called when
            // there is no connection.
            if (!RtNetwork.internetConnected) {
                output.failReason = Error.NoInternetConnection
                return@coverSuspend
            }

            //获取user id
            val userLogin: UserLogin = (_env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString()) as UserLogin?)!!
            val newUserId = userLogin.output.userProfile.id

            // Each FileIds/List pair is handed to the partial sync for one kind of data. The
            // full-sync callbacks append only to the List member of a pair, so a FileIds list
            // stays empty unless its partial path runs.
            val cloudApiManager = _env.cloudManager
            val roomManager = _env.roomManager
            val templateFileIds = ArrayList<LocalSystemTemplate>()
            val templateList = ArrayList<LocalSystemTemplate>()
            val converter = Converters()
            val animationFileIds = ArrayList<LocalSystemTemplateExtensionAnimation>()
            val animationList = ArrayList<LocalSystemTemplateExtensionAnimation>()
            val descriptionFileIds = ArrayList<LocalSystemTemplateDescriptions>()
            val descriptionList = ArrayList<LocalSystemTemplateDescriptions>()
            val multinationalAnimFileIds = ArrayList<LocalSystemTemplateMultinationalAnimation>()
            val multinationalAnimList = ArrayList<LocalSystemTemplateMultinationalAnimation>()

            //获取版本树
            val categoryId: Int = input.categoryId!!
            var addDate: Date? = null
            // The version tree is requested with an empty CommonRequest. The whole tree is
            // fetched, and the wanted category is picked out locally below.
            val getCategoryVersionTreeResponse = _env.cloudManager.post(
                CloudApiManager.Url.Sync.getCategoryVersionTree,
                CommonRequest(),
                CommonRequest::class.java,
                GetCategoryVersionTreeResponse::class.java
            )
            updateProgressByStep(1)
            // An unsuccessful response ends the run after progress has reached 10 percent, with no
            // fail reason set and output.successful left unset.
            if (!getCategoryVersionTreeResponse.successful) return@coverSuspend
            val gson = Gson()
            // versionTree is a JSON string holding an array of category entries. If no entry's id
            // equals categoryId, the run stops here with the output versions still unset.
            val list = gson.fromJson(getCategoryVersionTreeResponse.versionTree, Array<CategoryVersionTree>::class.java)
            var versionTree = list.firstOrNull { x -> x.id == categoryId }
                ?: return@coverSuspend

            updateProgressByStep(2)

            // These flags are set to true only on full-sync paths. Partial syncs leave them false
            // even when their lists are filled, and both the flags and the lists are passed on to
            // downloadLocalLibrary.
            var dataUpdate = false
            var animUpdate = false
            var descUpdate = false
            var multinationalAnimUpdate = false
            output.dataVersion = versionTree.dataVersion
            output.animationVersion = versionTree.animVersion
            output.descriptionVersion = versionTree.descVersion

            // templateCount guards the short path below. A category with matching stored versions
            // but no local templates still goes through the full comparison.
            val templateCount = roomManager.findNumOfTemplatesByCategoryId(categoryId)
            // The short path needs local templates plus all four stored versions present and
            // equal to the cloud tree.
            if (templateCount > 0
                && input.dataVersion != null
                && input.dataVersion == versionTree.dataVersion
                && input.animationVersion != null
                && input.animationVersion == versionTree.animVersion
                && input.descriptionVersion != null
                && input.descriptionVersion == versionTree.descVersion
                && input.multinationalAnimVersion != null
                && input.multinationalAnimVersion == versionTree.multinationalAnimVersion
            ) {
                // 本地库已是最新版本，只更新用户拥有的库记录
                updateProgressByStep(3)
                addDate = Date()
                // On the short path no template, animation or description data is fetched. Only
                // the owned-library record for this user and category is updated, with addDate,
                // which the final upload also uses.
                roomManager.updateLocalUserOwnedLibraryWhenExistForCertainCategory(
                    newUserId,
                    categoryId,
                    true,
                    addDate
                )
                // Progress jumps from 30 to 90 percent, because the sync steps are skipped.
                updateProgressByStep(9)
            } else {
                if (input.dataVersion == null) {
                    // With no stored data version the whole category is fetched. The callback
                    // appends each batch of templates to templateList, and the progress callback
                    // is ignored.
                    SyncManager.syncSystemTemplatesByCategoryId(
                        roomManager, cloudApiManager, categoryId,
                        { _, _ -> },
                        { _, templates -> templateList.addAll(templates) })
                    dataUpdate = true
                } else {
                    // A partial or full sync only runs when the stored version is older than the
                    // cloud version. An equal or higher stored version leaves
                    // dataUpdate false and templateList empty.
                    if (isOlderVersion(input.dataVersion!!, versionTree.dataVersion)) {
                        // dataUpdateAll in the cloud tree chooses between refetching every
                        // template and fetching only changed items. The partial path fills both
                        // templateFileIds and templateList.
                        if (versionTree.dataUpdateAll) {
                            SyncManager.syncSystemTemplatesByCategoryId(
                                roomManager, cloudApiManager, categoryId,
                                { _, _ -> },
                                { _, templates -> templateList.addAll(templates) }
                            )
                            dataUpdate = true
                        } else {
                            // Unlike the other three partial syncs, this call passes true as its
                            // boolean argument. The lambdas supply how to read the local templates
                            // for this category, a template's id and update time, and its
                            // conversion to the local entity.
                            SyncManager.updateUserOwnedLibraryPartly(
                                roomManager,
                                cloudApiManager,
                                templateFileIds,
                                templateList,
                                CloudApiManager.Url.Sync.getVersionTreePartSystemTemplateVersionItemsOfSpecificCategoryId,
                                CloudApiManager.Url.Sync.getNewVersionSystemTemplate,
                                SystemTemplateData::class.java,
                                templatesByCategory { categoryId },
                                { templateIdAction(it) },
                                { templateUpdateTimeAction(it) },
                                { toLocalSystemTemplateAction(converter, it) },
                                true,
                                categoryId
                            )
                        }
                    }
                }

                // Reports 50 percent. Step 4 is never reported, so progress moves from 20 or 30
                // straight to 50.
                updateProgressByStep(5)

                // Same decision as for data. A null stored version triggers a full sync, an older
                // one triggers a full or partial sync depending on animUpdateAll, and an equal or
                // newer one skips animations.
                if (input.animationVersion != null) {
                    if (isOlderVersion(input.animationVersion!!, versionTree.animVersion)) {

                        if (versionTree.animUpdateAll) {
                            SyncManager.syncSystemTemplateExtensionAnimationsByCategoryId(
                                roomManager,
                                cloudApiManager,
                                categoryId,
                                { _, _ -> },
                                { _, animations -> animationList.addAll(animations) }
                            )
                            animUpdate = true
                        } else {
                            SyncManager.updateUserOwnedLibraryPartly(
                                roomManager,
                                cloudApiManager,
                                animationFileIds,
                                animationList,
                                CloudApiManager.Url.Sync.getVersionTreePartSystemTemplateAnimationVersionItemsOfSpecificCategoryId,
                                CloudApiManager.Url.Sync.getNewVersionSystemTemplateAnimation,
                                AnimationData::class.java,
                                { it.getSystemTemplateAnimationsByCategoryId(categoryId) },
                                { ReadAnimationTid()(it) },
                                { ReadAnimationUpdateTime()(it) },
                                { ToLocalAnimation(converter)(it) },
                                false,
                                categoryId
                            )
                        }
                    }
                } else {
                    // No animation version is stored, so every animation of the category is
                    // fetched, whatever animUpdateAll says.
                    SyncManager.syncSystemTemplateExtensionAnimationsByCategoryId(
                        roomManager,
                        cloudApiManager,
                        categoryId,
                        { _, _ -> },
                        { _, animations -> animationList.addAll(animations) }
                    )
                    animUpdate = true
                }

                updateProgressByStep(6)

                // Descriptions follow the animation rules, with descUpdateAll choosing between a
                // full and a partial sync when the stored version is older.
                if (input.descriptionVersion != null) {
                    if (isOlderVersion(input.descriptionVersion!!, versionTree.descVersion)) {

                        if (versionTree.descUpdateAll) {
                            SyncManager.syncSystemTemplateDescriptionsByCategoryId(
                                roomManager,
                                cloudApiManager,
                                categoryId,
                                { _, _ -> },
                                { _, descriptions -> descriptionList.addAll(descriptions) }
                            )
                            descUpdate = true
                        } else {
                            SyncManager.updateUserOwnedLibraryPartly(
                                roomManager,
                                cloudApiManager,
                                descriptionFileIds,
                                descriptionList,
                                CloudApiManager.Url.Sync.getVersionTreePartSystemTemplateDescriptionVersionItemsOfSpecificCategoryId,
                                CloudApiManager.Url.Sync.getNewVersionSystemTemplateDescription,
                                TemplateDescription::class.java,
                                { loadSystemTemplateDescriptions(it, categoryId) },
                                { getSystemTemplateId(it) },
                                { it.getUpdateTimeValue() },
                                { toLocalSystemTemplateDescriptions(converter, it) },
                                false,
                                categoryId
                            )
                        }
                    }
                } else {
                    // Full description sync for a category with no stored description version.
                    SyncManager.syncSystemTemplateDescriptionsByCategoryId(
                        roomManager,
                        cloudApiManager,
                        categoryId,
                        { _, _ -> },
                        { _, descriptions -> descriptionList.addAll(descriptions) })
                    descUpdate = true
                }


                // Reports 70 percent before multinational animations, the last of the four parts.
                updateProgressByStep(7)

                if (input.multinationalAnimVersion != null) {
                    // Multinational-anim versions are compared as numbers, so a version that
                    // doesn't parse as a Long throws here, and the error handler below sets no
                    // fail reason for that case. The other three versions are compared as numbers
                    // when both parse, and as strings otherwise.
                    if (input.multinationalAnimVersion!!.toLong() < versionTree.multinationalAnimVersion.toLong()) {
                        // The branch order is inverted here: the partial sync is tested first,
                        // with a negated multinationalAnimUpdateAll.
                        if (!versionTree.multinationalAnimUpdateAll) {
                            SyncManager.updateUserOwnedLibraryPartly(
                                roomManager,
                                cloudApiManager,
                                multinationalAnimFileIds,
                                multinationalAnimList,
                                CloudApiManager.Url.Sync.getVersionTreePartSystemTemplateMultinationalAnimVersionItemsOfSpecificCategoryId,
                                CloudApiManager.Url.Sync.getNewVersionSystemTemplateMultinationalAnim,
                                TemplateMultinationalAnim::class.java,
                                { loadMultinationalAnimations(it, categoryId) },
                                animIdOf,
                                animUpdateTimeOf,
                                animToLocal(converter),
                                false,
                                categoryId
                            )
                        } else {
                            SyncManager.syncSystemTemplateMultinationalAnimByCategoryId(
                                roomManager,
                                cloudApiManager,
                                categoryId,
                                { _, _ -> },
                                { _, anims -> multinationalAnimList.addAll(anims) }
                            )
                            multinationalAnimUpdate = true
                        }
                    }
                } else {
                    // No multinational-anim version is stored, so everything is fetched and
                    // multinationalAnimUpdate is set.
                    SyncManager.syncSystemTemplateMultinationalAnimByCategoryId(
                        roomManager,
                        cloudApiManager,
                        categoryId,
                        { _, _ -> },
                        { _, anims -> multinationalAnimList.addAll(anims) })
                    multinationalAnimUpdate = true
                }

                // Reports 80 percent. All network fetches are done, and the database work follows.
                updateProgressByStep(8)

                // This timestamp is used as the add date of a new owned-library record, in the
                // LocalLibraryVersion row, and in the upload request.
                addDate = Date()

                //更新本地数据库
                var lastUserOwnedLibrary: LocalUserOwnedLibrary? = roomManager.getLocalUserOwnedLibraryByUserId(newUserId)
                if (lastUserOwnedLibrary != null) {//如果不为空说明已经有过一次下载，更新一下就行了
                    // libraryIds is a comma-separated string of category ids. For example, "3,7"
                    // becomes "3,7," and then "3,7,12" for categoryId 12, while an empty string
                    // becomes just "12".
                    if (lastUserOwnedLibrary.libraryIds.isNotEmpty()) {
                        lastUserOwnedLibrary.libraryIds = lastUserOwnedLibrary.libraryIds + ","
                    }
                    // String plus Int appends the number's text form.
                    lastUserOwnedLibrary.libraryIds += categoryId
                } else {//如果为空说明还从来没下载过本地库呢，插入一条
                    // A first download starts the record with this category's id as the only
                    // entry.
                    lastUserOwnedLibrary = LocalUserOwnedLibrary(newUserId, categoryId.toString(), addDate)
                }

                // Reports 90 percent before the database call. It is reported again after the
                // call, so progress does not move across downloadLocalLibrary.
                updateProgressByStep(9)

                // The stored versions are always taken from the cloud tree, including categories
                // that were not refreshed because their stored version was equal or higher.
                val localLibraryVersion = LocalLibraryVersion(
                    categoryId,
                    versionTree.dataVersion,
                    versionTree.animVersion,
                    versionTree.descVersion,
                    versionTree.multinationalAnimVersion,
                    addDate
                )

                // Every database change on the long path goes through this one call, made only
                // after all fetches have finished. It receives the four lists, their FileIds lists
                // and update flags, the new version row, and the owned-library record built above.
                roomManager.downloadLocalLibrary(
                    categoryId,
                    newUserId,
                    templateFileIds,
                    templateList,
                    dataUpdate,
                    animationFileIds,
                    animationList,
                    animUpdate,
                    descriptionFileIds,
                    descriptionList,
                    descUpdate,
                    multinationalAnimFileIds,
                    multinationalAnimList,
                    multinationalAnimUpdate,
                    localLibraryVersion,
                    lastUserOwnedLibrary
                )

                updateProgressByStep(9)
            }

            //上传云端（因为要包含所有的user lib，所以要读一下user& lib 表）
            _env.cloudManager.post(
                CloudApiManager.Url.Sync.updateSystemTemplateCategoryIncludingByUserId,
                UpdateSystemTemplateCategoryIncludingByUserIdRequest(
                    newUserId,
                    _env.roomManager.getLocalUserOwnedLibraryByUserId(newUserId)!!.libraryIds,
                    Converters().date2String(addDate)!!
                ),
                UpdateSystemTemplateCategoryIncludingByUserIdRequest::class.java,
                CommonResponse::class.java
            )


            // Reached only after the upload above returns without throwing. That upload re-reads
            // libraryIds from the database, so it carries every category the user owns, not just
            // this one, and its CommonResponse is not read.
            updateProgressByStep(10)
            output.successful = true

        }, { error ->
            if (error is ConnectException || error is UnknownHostException) {
                // Only connection and unknown-host errors get a fail reason. Any other exception,
                // such as a missing UserLogin command or an unparseable version, leaves failReason
                // unset and output.successful not true.
                output.failReason = Error.NetWorkNotAvailable
            }
        }
        )
    }

    /**
     * Uses integer arithmetic, so step 7 gives 7 * 100 / 10 = 70, passed to the caller's progress
     * callback.
     */
    private fun updateProgressByStep(step: Int) = input.updateProgress(step * 100 / totalStep)
}

/**
 * Library versions compare as numbers when both parse, and as strings otherwise.
 */
internal fun isOlderVersion(stored: String, cloud: String): Boolean {
    // For example, stored "9" and cloud "10" both parse, and 9 < 10 gives true. If either side
    // fails to parse, the text comparison is used instead, so "1.2" against "1.10" gives false,
    // because '2' sorts after '1'. Equal strings are never older, which keeps an up-to-date part
    // from being refetched.
    val s = stored.toLongOrNull()
    val c = cloud.toLongOrNull()
    return if (s != null && c != null) s < c else stored < cloud
}
