/*
 * Declares the local database operations for system and user templates, animations, descriptions,
 * study records, distances, validation caches, settings and per-user library state, and adds
 * default methods that combine them into multi-step sync routines. Where a sync step both deletes
 * and inserts, the deletion runs first, so removed rows are gone before their replacements are
 * written. Version and ownership records are written last, after the content calls return. These
 * records are upserted: a nullable lookup decides between an insert call and an update call. The
 * other members are abstract single-purpose queries and writes that an implementation supplies,
 * and the default methods reach storage only through them.
 */
package com.garnevo.glove.app.product.database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garnevo.glove.app.product.entity.GuessSignQuestion
import com.garnevo.glove.app.product.entity.SceneGameTextModeQuestion
import com.garnevo.glove.app.product.entity.UpdateSystemDataArgs
import com.garnevo.glove.app.product.entity.vm.VMAnimationData
import com.garnevo.glove.app.product.entity.vm.VMCategoryScore
import com.garnevo.glove.app.product.entity.vm.VMClientCommonSetting
import com.garnevo.glove.app.product.entity.vm.VMLocalLibrary
import com.garnevo.glove.app.product.entity.vm.VMSentenceAnimationMeta
import com.garnevo.glove.app.product.entity.vm.VMStudyingSystemTemplate
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateMeta
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateStudyMeta
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateWithAnimationData
import com.garnevo.glove.app.product.entity.vm.VMTemplateCategory
import com.garnevo.glove.app.product.entity.vm.VMUpdatingUserTemplate
import com.garnevo.glove.app.product.entity.vm.VMUserTemplateForSync
import com.garnevo.glove.app.product.entity.vm.VMUserTemplateMeta
import com.garnevo.glove.lib.algorithm.entity.VMRecognizingInvolved
import java.util.Date

/**
 * Implementations must supply every abstract member. The default methods below call them in a
 * fixed order but open no transaction themselves, so an exception partway through leaves the
 * earlier steps applied unless the implementation wraps the call.
 */
interface LocalSyncDAO {

    /**
     * Applies a user's sync diff in three ordered steps: user templates first, then system
     * template studies, then the stored version record for userId. That record holds
     * userCategoryVersion as text and the per-category study versions as one JSON object keyed by
     * category id. Gson writes Int map keys as strings, so {3:"v1"} is stored as {"3":"v1"}. The
     * versions are written only after steps 1 and 2 return, so an exception in either leaves the
     * old versions in place.
     */
    fun updateUserDataSpecificUser(
        userId: Int,
        deletingUserTemplates: List<LocalUserTemplate>,
        insertingUserTemplates: List<LocalUserTemplate>,

        deletingSystemTemplateStudies: List<LocalSystemTemplateStudy>,
        insertingSystemTemplateStudies: List<LocalSystemTemplateStudy>,

        systemCategoryStudyVersionMap: Map<Int, String>,
        userCategoryVersion: String?
    ) {
        // 1 用户已有套餐更新
        this.deleteUserTemplates(deletingUserTemplates)
        // The delete runs before the insert. A template that appears in both lists is therefore
        // removed and then written again from the incoming copy, instead of being removed after it
        // was inserted.
        this.insertUserTemplates(insertingUserTemplates)

        // 2 系统学习套餐更新
        this.deleteLocalSystemTemplateStudies(deletingSystemTemplateStudies)
        this.insertSystemTemplateStudiesFromServer(insertingSystemTemplateStudies)

        // 3 最后更新 版本信息
        val exist = findLocalUserInvolvedVersionByUserId(userId)
        val gson = Gson()
        if (exist != null) {
            if (exist.systemTemplateStudyVersion != null) {
                // The anonymous TypeToken subclass keeps the Int and String type arguments at
                // runtime. Gson needs them to rebuild the map with Int keys from the stored JSON;
                // a plain Map class would lose them.
                val type = object : TypeToken<MutableMap<Int, String>>() {}.type
                val mapNow = gson.fromJson<MutableMap<Int, String>>(
                    exist.systemTemplateStudyVersion,
                    type
                )
                // Incoming entries overwrite stored ones for the same category, and every other
                // stored category is kept. Example: stored {"3":"a","5":"b"} plus incoming
                // {5:"c",7:"d"} gives {"3":"a","5":"c","7":"d"}. An empty incoming map leaves the
                // stored versions unchanged.
                mapNow.putAll(systemCategoryStudyVersionMap)
                exist.systemTemplateStudyVersion = gson.toJson(mapNow)
            } else {
                // With no stored study versions, the incoming map is written as it is. An empty
                // map becomes the JSON text {}.
                exist.systemTemplateStudyVersion = gson.toJson(systemCategoryStudyVersionMap)
            }
            // A null userCategoryVersion keeps the stored user template version rather than
            // clearing it.
            if (userCategoryVersion != null) {
                exist.userTemplateVersion = userCategoryVersion
            }
            // The fetched object itself is updated, so any of its fields not set above keep their
            // stored values.
            this.updateLocalUserInvolvedVersion(exist)
        } else {
            // For the user's first record, userCategoryVersion is passed even when null, and the
            // study map is serialized directly with no merge.
            this.insertLocalUserInvolvedVersion(
                LocalUserInvolvedVersion(userId, userCategoryVersion, gson.toJson(systemCategoryStudyVersionMap))
            )
        }
    }


    /**
     * Stores library content the user owns, then records which libraries that user owns. Nothing
     * is deleted here: each content list is only inserted, and the ownership record is upserted by
     * the userId inside localUserOwnedLibrary.
     */
    fun syncUserOwnedLibraries(
        insertingSystemTemplates: List<LocalSystemTemplate>,
        insertingSystemTemplateAnimations: List<LocalSystemTemplateExtensionAnimation>,
        insertingSystemTemplateDescriptions: List<LocalSystemTemplateDescriptions>,
        insertingSystemTemplateMultinationalAnimations: List<LocalSystemTemplateMultinationalAnimation>,
        localLibraryVersions: List<LocalLibraryVersion>,
        localUserOwnedLibrary: LocalUserOwnedLibrary
    ) {
        // Each insert is skipped for an empty list, so the implementation is never called with
        // nothing to write. The five inserts run in a fixed order: templates, animations,
        // descriptions, multinational animations, library versions.
        if (insertingSystemTemplates.isNotEmpty()) {
            this.insertSystemTemplates(insertingSystemTemplates)
        }
        if (insertingSystemTemplateAnimations.isNotEmpty()) {
            this.insertSystemTemplateExtensionAnimations(insertingSystemTemplateAnimations)
        }
        if (insertingSystemTemplateDescriptions.isNotEmpty()) {
            this.insertSystemTemplateDescriptions(insertingSystemTemplateDescriptions)
        }
        if (insertingSystemTemplateMultinationalAnimations.isNotEmpty()) {
            this.insertSystemTemplateMultinationalAnimations(insertingSystemTemplateMultinationalAnimations)
        }
        if (localLibraryVersions.isNotEmpty()) {
            this.insertLocalLibraryVersions(localLibraryVersions)
        }
        // A null lookup means no ownership row exists yet for this user, so the caller's object is
        // inserted as it is.
        val exist = this.getLocalUserOwnedLibraryByUserId(localUserOwnedLibrary.userId)
        if (exist != null) {
            // Only libraryIds and updateTime are copied onto the stored row, so every other field
            // it holds is kept. downloadLocalLibrary differs here: it hands the caller's object to
            // update directly.
            exist.libraryIds = localUserOwnedLibrary.libraryIds
            exist.updateTime = localUserOwnedLibrary.updateTime
            this.updateLocalUserOwnedLibrary(exist)
        } else {
            this.insertLocalUserOwnedLibrary(localUserOwnedLibrary)
        }
    }


    /**
     * Downloads one library, identified by categoryId, into local storage for userId. Each of the
     * four content tables follows the same rule. When its UpdateAll flag is true, every row of the
     * category is cleared before inserting; otherwise only the listed rows are deleted first.
     * Afterwards the category's version row and the user's ownership row are each inserted or
     * updated, depending on whether one already exists. Unlike syncUserOwnedLibraries, empty lists
     * are still passed on to the implementation.
     */
    fun downloadLocalLibrary(
        categoryId: Int,
        userId: Int,

        deletingSystemTemplates: List<LocalSystemTemplate>,
        insertingSystemTemplates: List<LocalSystemTemplate>,
        dataUpdateAll: Boolean,

        deletingSystemTemplateAnimations: List<LocalSystemTemplateExtensionAnimation>,
        insertingSystemTemplateAnimations: List<LocalSystemTemplateExtensionAnimation>,
        animUpdateAll: Boolean,

        deletingSystemTemplateDescriptions: List<LocalSystemTemplateDescriptions>,
        insertingSystemTemplateDescriptions: List<LocalSystemTemplateDescriptions>,
        descUpdateAll: Boolean,

        deletingSystemTemplateMultinationalAnimations: List<LocalSystemTemplateMultinationalAnimation>,
        insertingSystemTemplateMultinationalAnimations: List<LocalSystemTemplateMultinationalAnimation>,
        multinationalAnimUpdateAll: Boolean,

        localLibraryVersion: LocalLibraryVersion,
        localUserOwnedLibrary: LocalUserOwnedLibrary
    ) {
        // With dataUpdateAll = true, deletingSystemTemplates is ignored and all templates of
        // categoryId are cleared. With false, only the rows in deletingSystemTemplates are
        // removed, and templates in neither list stay as they are.
        if (dataUpdateAll) {
            // The full path uses deleteTemplatesByCategoryId and insertTemplatesCertainCategory,
            // while the partial path uses deleteSystemTemplates and insertSystemTemplates. These
            // are distinct abstract members, so a change to one path does not carry over to the
            // other.
            this.deleteTemplatesByCategoryId(categoryId)
            this.insertTemplatesCertainCategory(insertingSystemTemplates)
        } else {
            this.deleteSystemTemplates(deletingSystemTemplates)
            this.insertSystemTemplates(insertingSystemTemplates)
        }
        if (animUpdateAll) {
            this.deleteAllSystemTemplateExtensionAnimationsByCategoryId(categoryId)
            this.insertSystemTemplateExtensionAnimations(insertingSystemTemplateAnimations)
        } else {
            this.deleteSystemTemplateAnimations(deletingSystemTemplateAnimations)
            this.insertSystemTemplateExtensionAnimations(insertingSystemTemplateAnimations)
        }
        if (descUpdateAll) {
            this.deleteAllSystemTemplateDescriptionsByCategoryId(categoryId)
            this.insertSystemTemplateDescriptions(insertingSystemTemplateDescriptions)
        } else {
            this.deleteSystemTemplateDescriptions(deletingSystemTemplateDescriptions)
            this.insertSystemTemplateDescriptions(insertingSystemTemplateDescriptions)
        }
        if (multinationalAnimUpdateAll) {
            this.deleteAllSystemTemplateMultinationalAnimationsByCategoryId(categoryId)
            this.insertSystemTemplateMultinationalAnimations(insertingSystemTemplateMultinationalAnimations)
        } else {
            this.deleteSystemTemplateMultinationalAnimations(deletingSystemTemplateMultinationalAnimations)
            this.insertSystemTemplateMultinationalAnimations(insertingSystemTemplateMultinationalAnimations)
        }
        // The lookup only chooses between update and insert. The row it finds is not used; update
        // receives the caller's localLibraryVersion.
        val localLibraryVersionNow = this.getLocalLibraryVersionByCategoryId(categoryId)
        if (localLibraryVersionNow != null) {
            this.updateLocalLibraryVersion(localLibraryVersion)
        } else {
            this.insertLocalLibraryVersion(localLibraryVersion)
        }
        val localUserOwnedLibraryNow =
            this.getLocalUserOwnedLibraryByUserId(userId)
        // The caller's object is inserted or handed to update as it is, so this code carries over
        // no fields from a stored ownership row.
        if (localUserOwnedLibraryNow == null) {
            this.insertLocalUserOwnedLibrary(localUserOwnedLibrary)
        } else {
            this.updateLocalUserOwnedLibrary(localUserOwnedLibrary)
        }
    }

    /**
     * Runs the same per-table replacement as downloadLocalLibrary for one category, but does not
     * touch the user ownership record.
     */
    fun updateLocalLibrary(
        categoryId: Int,

        deletingSystemTemplates: List<LocalSystemTemplate>,
        insertingSystemTemplates: List<LocalSystemTemplate>,
        dataUpdateAll: Boolean,

        deletingSystemTemplateAnimations: List<LocalSystemTemplateExtensionAnimation>,
        insertingSystemTemplateAnimations: List<LocalSystemTemplateExtensionAnimation>,
        animUpdateAll: Boolean,

        deletingSystemTemplateDescriptions: List<LocalSystemTemplateDescriptions>,
        insertingSystemTemplateDescriptions: List<LocalSystemTemplateDescriptions>,
        descUpdateAll: Boolean,

        deletingSystemTemplateMultinationalAnimations: List<LocalSystemTemplateMultinationalAnimation>,
        insertingSystemTemplateMultinationalAnimations: List<LocalSystemTemplateMultinationalAnimation>,
        multinationalAnimUpdateAll: Boolean,

        localLibraryVersion: LocalLibraryVersion
    ) {
        if (dataUpdateAll) {
            this.deleteTemplatesByCategoryId(categoryId)
            this.insertTemplatesCertainCategory(insertingSystemTemplates)
        } else {
            this.deleteSystemTemplates(deletingSystemTemplates)
            this.insertSystemTemplates(insertingSystemTemplates)
        }
        if (animUpdateAll) {
            this.deleteAllSystemTemplateExtensionAnimationsByCategoryId(categoryId)
            this.insertSystemTemplateExtensionAnimations(insertingSystemTemplateAnimations)
        } else {
            this.deleteSystemTemplateAnimations(deletingSystemTemplateAnimations)
            this.insertSystemTemplateExtensionAnimations(insertingSystemTemplateAnimations)
        }
        if (descUpdateAll) {
            this.deleteAllSystemTemplateDescriptionsByCategoryId(categoryId)
            this.insertSystemTemplateDescriptions(insertingSystemTemplateDescriptions)
        } else {
            this.deleteSystemTemplateDescriptions(deletingSystemTemplateDescriptions)
            this.insertSystemTemplateDescriptions(insertingSystemTemplateDescriptions)
        }
        if (descUpdateAll) {
            this.deleteAllSystemTemplateDescriptionsByCategoryId(categoryId)
            this.insertSystemTemplateDescriptions(insertingSystemTemplateDescriptions)
        } else {
            this.deleteSystemTemplateDescriptions(deletingSystemTemplateDescriptions)
            this.insertSystemTemplateDescriptions(insertingSystemTemplateDescriptions)
        }
        if (multinationalAnimUpdateAll) {
            this.deleteAllSystemTemplateMultinationalAnimationsByCategoryId(categoryId)
            this.insertSystemTemplateMultinationalAnimations(insertingSystemTemplateMultinationalAnimations)
        } else {
            this.deleteSystemTemplateMultinationalAnimations(deletingSystemTemplateMultinationalAnimations)
            this.insertSystemTemplateMultinationalAnimations(insertingSystemTemplateMultinationalAnimations)
        }
        // Here the version is always written with update and never inserted. downloadLocalLibrary,
        // by contrast, inserts when getLocalLibraryVersionByCategoryId returns null.
        this.updateLocalLibraryVersion(localLibraryVersion)
    }

    /**
     * Refreshes shared system data from an UpdateSystemDataArgs bundle. Eight sections run in a
     * fixed order: client settings, system categories, glove exceptional states, system templates,
     * template animations, word animations, template descriptions and template scenes. The first
     * three are fully replaced when their flag is set. The other five use their IsPartly flag to
     * choose between deleting the listed rows and a full clear, then insert.
     */
    fun updateSystemData(args: UpdateSystemDataArgs) {
        // A false should-flag skips its whole section. Its inserting and deleting lists in args
        // are then ignored, and that table keeps its rows.
        if (args.shouldUpdatingClientCommonSettings) {
            this.deleteAllClientCommonSettings()
            this.insertClientCommonSettings(args.insertingClientCommonSettings)
        }
        if (args.shouldUpdatingSystemCategories) {
            this.deleteAllSystemCategories()
            this.insertSystemTemplateCategories(args.insertingSystemCategories)
        }
        if (args.shouldUpdatingGloveExceptionalStates) {
            this.deleteAllGloveExceptionalStates()
            this.insertGloveExceptionalStates(args.insertingGloveExceptionalStates)
        }
        if (args.shouldUpdatingSystemTemplates) {
            // IsPartly = true deletes only args.deletingSystemTemplates; false clears by category
            // id 1 instead. In both cases the inserting list is written afterwards.
            if (args.updatingSystemTemplatesIsPartly) {
                this.deleteSystemTemplates(args.deletingSystemTemplates)
            } else {
                // Only rows with category id 1 are cleared here, so templates of other category
                // ids survive a full refresh. Animations, descriptions and scenes below pass the
                // same id.
                this.deleteAllSystemTemplatesByCategoryId(1)
            }
            this.insertSystemTemplates(args.insertingSystemTemplates)
        }
        if (args.shouldUpdatingSystemTemplateAnimations) {
            if (args.updatingSystemTemplateAnimationsIsPartly) {
                this.deleteSystemTemplateAnimations(args.deletingSystemTemplateAnimations)
            } else {
                this.deleteAllSystemTemplateExtensionAnimationsByCategoryId(1)
            }
            this.insertSystemTemplateExtensionAnimations(args.insertingSystemTemplateAnimations)
        }
        if (args.shouldUpdatingWordAnimations) {
            if (args.updatingWordAnimationsIsPartly) {
                this.deleteWordAnimations(args.deletingWordAnimations)
            } else {
                // The word animation calls take no category, so the full path clears every word
                // animation.
                this.deleteAllWordAnimations()
            }
            this.insertWordAnimations(args.insertingWordAnimations)
        }
        if (args.shouldUpdatingSystemTemplateDescriptions) {
            if (args.updatingSystemTemplateDescriptionsIsPartly) {
                this.deleteSystemTemplateDescriptions(args.deletingSystemTemplateDescriptions)
            } else {
                this.deleteAllSystemTemplateDescriptionsByCategoryId(1)
            }
            this.insertSystemTemplateDescriptions(args.insertingSystemTemplateDescriptions)
        }
        if (args.shouldUpdatingSystemTemplateScene) {
            if (args.updatingSystemTemplateSceneIsPartly) {
                this.deleteSystemTemplateScene(args.deletingSystemTemplateScene)
            } else {
                this.deleteAllSystemTemplateSceneByCategoryId(1)
            }
            this.insertSystemTemplateScene(args.insertingSystemTemplateScene)
        }

    }


    /**
     * Validation cache entries are read back by getCached using userId, primaryCategoryId,
     * primaryId and primarySubId. deleteValidateCached removes them using the first three keys
     * only.
     */
    fun insertValidateCached(inserting: LocalValidateCached)

    fun getUserFavorite(userId: Int): LocalUserFavorite

    fun insertUserFavorite(favorite: LocalUserFavorite)

    fun updateUserFavorite(favorite: LocalUserFavorite)

    fun getWordAnimation(word: String): String

    fun loadAllSentenceAnimationsByCategoryId(cid: Int): List<VMSentenceAnimationMeta>

    /**
     * The result is declared as a non-null LocalMinDistance. findMinDistance takes the same four
     * keys and returns a nullable one, so use that where no row may exist.
     */
    fun getMinDistance(
        userId: Int,
        primaryCategoryId: Int,
        primaryId: Long,
        primarySubId: Int
    ): LocalMinDistance

    fun getWordAnimationCount(): Int

    fun getMultinationalAnimationData(animId: Long): String

    /**
     * Returns a list of multinational animation rows for the given id, while
     * getMultinationalAnimationData returns a single String for an id of the same type.
     */
    fun getMultinationalAnimationByTemplateId(animId: Long): List<LocalSystemTemplateMultinationalAnimation>

    fun findGloveBinding(userId: Int): LocalGloveBinding

    fun insertGloveBinding(inserting: LocalGloveBinding)

    fun updateGloveBinding(inserting: LocalGloveBinding)

    fun deleteGloveBinding(deleting: LocalGloveBinding)

    fun getAllCacheds(userId: Int): List<LocalValidateCached>

    fun findAllDistances(userId: Int): List<LocalDistance>

    /**
     * insertMinDistance and updateMinDistance are separate calls, and no default method here
     * chooses between them. Callers decide which to use, for example by checking findMinDistance
     * first.
     */
    fun insertMinDistance(min: LocalMinDistance)

    fun updateMinDistance(updating: LocalMinDistance)

    fun insertLocalUserInvolvedVersion(localLibraryVersion: LocalUserInvolvedVersion)

    fun updateLocalUserInvolvedVersion(localLibraryVersion: LocalUserInvolvedVersion)

    fun insertDistances(distances: List<LocalDistance>)

    fun findDistances(userId: Int, targetId: Long, targetCategoryId: Int): List<LocalDistance>

    /**
     * Replaces the distances of one primary item for a user. Every row matching all four keys is
     * deleted, then insertings is written, so an empty insertings list simply clears them. Rows
     * with a different primarySubId are not deleted.
     */
    fun refreshDistances(
        userId: Int,
        primaryCategoryId: Int,
        primaryId: Long,
        primarySubId: Int,
        insertings: List<LocalDistance>
    ) {
        this.deleteRelevantDistances(userId, primaryCategoryId, primaryId, primarySubId)
        this.insertDistances(insertings)
    }

    /**
     * Uses the same four keys as getMinDistance, findMinDistance and refreshDistances.
     */
    fun deleteMinDistance(
        userId: Int,
        primaryCategoryId: Int,
        primaryId: Long,
        primarySubId: Int
    )

    /**
     * This four-key overload is the one refreshDistances uses; it matches a single primarySubId.
     */
    fun deleteRelevantDistances(
        userId: Int,
        primaryCategoryId: Int,
        primaryId: Long,
        primarySubId: Int
    )

    /**
     * This three-key overload has no primarySubId and is the one
     * deleteValidateCachedAndRevelantLocalDistances uses. Kotlin picks between the overloads by
     * argument count.
     */
    fun deleteRelevantDistances(
        userId: Int,
        primaryCategoryId: Int,
        primaryId: Long
    )

    fun deleteValidateCached(
        userId: Int,
        primaryCategoryId: Int,
        primaryId: Long
    )

    /**
     * Clears both the distances and the cached validation for one primary item. Both calls use the
     * three-key forms, so entries for every primarySubId of that item are removed. Distances are
     * deleted first; if that call throws, the cache entry is left in place.
     */
    fun deleteValidateCachedAndRevelantLocalDistances(
        userId: Int,
        primaryCategoryId: Int,
        primaryId: Long
    ) {
        this.deleteRelevantDistances(userId, primaryCategoryId, primaryId)
        this.deleteValidateCached(userId, primaryCategoryId, primaryId)
    }

    /**
     * Single-row counterpart of insertDistances; refreshDistances uses the list form.
     */
    fun insertSingleDistance(distance: LocalDistance)

    /**
     * Returns a LocalDistance, not a LocalMinDistance, for the same four keys.
     */
    fun getMinInDistances(
        userId: Int,
        primaryCategoryId: Int,
        primaryId: Long,
        primarySubId: Int
    ): LocalDistance

    fun deleteAllGloveExceptionalStates()

    fun insertGloveExceptionalStates(inserting: List<LocalGloveExceptionalState>)

    /**
     * Delegates to insertGloveExceptionalStates with the same list and adds nothing itself. The
     * other InTransaction wrappers in this interface do the same for their plain counterparts, so
     * any transactional behaviour must come from the implementation.
     */
    fun insertGloveExceptionalStatesInTransaction(inserting: List<LocalGloveExceptionalState>) {
        this.insertGloveExceptionalStates(inserting)
    }

    /**
     * Looked up by bluetoothAddress; the result type is declared non-null.
     */
    fun checkGloveExceptionalState(bluetoothAddress: String): LocalGloveExceptionalState

    fun getLocalGloveExceptionalStatesVersion(): LocalClientCommonSetting

    fun setLocalGloveExceptionalStatesVersion(version: String)

    /**
     * The result is a nullable list, so callers must handle null as well as an empty list.
     */
    fun getLocalAudioLimit(): List<LocalClientCommonSetting>?

    fun getLocalScoreConfig20210222(): LocalClientCommonSetting?

    fun finClientCommonSettingByKey(key: String): String

    fun getAllClientCommonSettings(): List<VMClientCommonSetting>

    fun findNumOfTemplatesByCategoryId(categoryId: Int): Int

    fun getStudiedTemplateIdsByUserId(userId: Int, categoryIds: List<Int>): List<Long>

    fun deleteSystemTemplateStudiesByUserId(userId: Int)

    /**
     * updateUserDataSpecificUser calls this right after deleteLocalSystemTemplateStudies, so
     * incoming study rows are written after the listed ones are removed.
     */
    fun insertSystemTemplateStudiesFromServer(studies: List<LocalSystemTemplateStudy>)

    fun deleteLocalSystemTemplateStudies(systemTemplateStudies: List<LocalSystemTemplateStudy>)

    fun findSystemTemplateStudy(userId: Int, templateId: Long): LocalSystemTemplateStudy

    fun getSystemTemplateCount(categoryId: Int): Int

    fun getAllSystemTemplateAnimationsByCategoryId(categoryId: Int): List<LocalSystemTemplateExtensionAnimation>

    /**
     * Returns a Long for the inserted row, while the list inserts in this interface return
     * nothing.
     */
    fun insertSystemTemplateStudy(adding: LocalSystemTemplateStudy): Long

    fun updateSystemTemplateStudy(updating: LocalSystemTemplateStudy)

    fun insertUserInitSyncedFlag(inserting: LocalUserInitSyncedFlag)

    fun updateUserInitSyncedFlag(updating: LocalUserInitSyncedFlag)

    fun insertClientCommonSettings(inserting: List<LocalClientCommonSetting>)

    fun insertClientCommonSettingsInTransaction(inserting: List<LocalClientCommonSetting>) {
        this.insertClientCommonSettings(inserting)
    }

    fun findUserInitSyncedFlagByUserId(userId: Int): LocalUserInitSyncedFlag

    fun findUserTemplateByUserId(userId: Int): List<LocalUserTemplate>

    fun findUserTemplateByLocalId(localId: Long): LocalUserTemplate

    fun findUserTemplateByIdForSync(localId: Long): VMUserTemplateForSync

    fun findUserTemplateIds(userId: Int): List<Long>

    fun findUserTemplatesByName(userId: Int, templateName: String): LocalUserTemplate

    fun getUserTemplateById(userTemplateId: Long): LocalUserTemplate

    fun getUserTemplateIdsByUserId(userId: Int): List<Long>

    fun getUserTemplateMetas(userId: Int): List<VMUserTemplateMeta>

    fun getUserTemplateWithoutDataById(userTemplateId: Long): VMUpdatingUserTemplate

    /**
     * Returns a Long for the new row. setUserTemplateServerId takes a local id of the same type
     * together with a server id.
     */
    fun insertUserTemplate(template: LocalUserTemplate): Long

    fun updateUserTemplate(updating: LocalUserTemplate)

    fun insertUserTemplates(templates: List<LocalUserTemplate>)

    fun deleteUserTemplate(deleting: LocalUserTemplate)

    fun deleteUserTemplateById(id: Long)

    /**
     * deleteUserTemplates and insertUserTemplates are the pair updateUserDataSpecificUser runs in
     * step 1, with the delete first.
     */
    fun deleteUserTemplates(deletings: List<LocalUserTemplate>)

    fun deleteUserTemplatesByUserId(userId: Int)

    fun setUserTemplateServerId(localId: Long, userTemplateServerId: Long)

    fun getAllSystemTemplateCategoriesExtraInfo(): List<LocalSystemTemplateCategoryExtraInfo>

    /**
     * A plain insert. updateSystemData calls deleteAllSystemCategories before it, so the inserted
     * list then replaces every stored category.
     */
    fun insertSystemTemplateCategories(categories: List<LocalTemplateCategory>)



    fun insertSystemTemplateCategoriesInTransaction(categories: List<LocalTemplateCategory>) {
        this.insertSystemTemplateCategories(categories)
    }

    fun insertSystemTemplateCategoryExtraInfo(
        localCategoriesExtraInfo: LocalSystemTemplateCategoryExtraInfo
    )

    /**
     * Updates one category's extra info by categoryId, taking separate field values rather than an
     * entity object.
     */
    fun updateSystemTemplateCategoryExtraInfo(extraInfo: String, updateTime: String, categoryId: Int)

    fun deleteSystemTemplateCategoriesExtraInfo(categoriesExtraInfo: List<LocalSystemTemplateCategoryExtraInfo>)

    fun insertSystemTemplateDescriptions(inserting: List<LocalSystemTemplateDescriptions>)

    fun getAllSystemTemplateDescriptionsByCategoryId(categoryId: Int): List<LocalSystemTemplateDescriptions>

    fun deleteAllSystemTemplateDescriptionsByCategoryId(categoryId: Int)

    fun deleteAllSystemTemplateDescriptionByCategoryIdInTransaction(categoryId: Int) {
        this.deleteAllSystemTemplateDescriptionsByCategoryId(categoryId)
    }

    fun insertSystemTemplateDescriptionsInTransaction(inserting: List<LocalSystemTemplateDescriptions>) {
        this.insertSystemTemplateDescriptions(inserting)
    }

    //upload
    fun insertUploadItem(inserting: LocalUploadItem): Long

    fun deleteUploadItem(deleting: LocalUploadItem)

    fun deleteUploadItemsByUserId(userId: Int)

    fun getUploadItemsByUserId(userId: Int): List<LocalUploadItem>

    fun deleteUploadItems(deletings: List<LocalUploadItem>)

    fun deleteUploadItemById(id: Long)

    fun remainItems(validItemIds: List<Long>)

    fun getAllSystemTemplatesByCategoryId(categoryId: Int): List<LocalSystemTemplate>

    fun findSystemTemplateByTemplateId(templateId: Long): LocalSystemTemplate

    fun findSystemTemplatesByName(templateName: String): List<LocalSystemTemplate>

    fun findSystemTemplatesWithAnimationByCategoryId(categoryId: Int): List<VMSystemTemplateWithAnimationData>

    fun findSystemTemplateMetasByCategoryId(userId: Int, categoryId: Int): List<VMSystemTemplateMeta>

    fun findAnimationOfSpecificSystemTemplateByTemplateId(templateId: Long): VMAnimationData


    /**
     * Called by syncUserOwnedLibraries, by the partial paths of downloadLocalLibrary and
     * updateLocalLibrary, and by both paths of updateSystemData.
     */
    fun insertSystemTemplates(inserting: List<LocalSystemTemplate>)

    /**
     * Within this interface it is called only on the full-replace template path of
     * downloadLocalLibrary and updateLocalLibrary, after deleteTemplatesByCategoryId.
     */
    fun insertTemplatesCertainCategory(templates: List<LocalSystemTemplate>)

    fun deleteSystemTemplates(deleting: List<LocalSystemTemplate>)

    /**
     * Both this and deleteAllSystemTemplatesByCategoryId clear by category id. The library
     * download and update routines use this one, while updateSystemData uses
     * deleteAllSystemTemplatesByCategoryId.
     */
    fun deleteTemplatesByCategoryId(categoryId: Int)

    fun insertSystemTemplateExtensionAnimations(inserting: List<LocalSystemTemplateExtensionAnimation>)

    fun insertSystemTemplateExtensionAnimationsForUpdating(animations: List<LocalSystemTemplateExtensionAnimation>)

    fun insertSystemTemplatesInTransaction(inserting: List<LocalSystemTemplate>) {
        this.insertSystemTemplates(inserting)
    }

    /**
     * Clears the extension animations of one category. The library routines pass their categoryId,
     * and updateSystemData passes 1.
     */
    fun deleteAllSystemTemplateExtensionAnimationsByCategoryId(categoryId: Int)

    fun deleteAllSystemTemplateExtensionAnimationsByCategoryIdInTransaction(categoryId: Int) {
        this.deleteAllSystemTemplateExtensionAnimationsByCategoryId(categoryId)
    }

    fun deleteSystemTemplateAnimations(deleting: List<LocalSystemTemplateExtensionAnimation>)

    fun insertSystemTemplateExtensionAnimationsInTransaction(inserting: List<LocalSystemTemplateExtensionAnimation>) {
        this.insertSystemTemplateExtensionAnimations(inserting)
    }

    fun insertSystemTemplateMultinationalAnimations(inserting: List<LocalSystemTemplateMultinationalAnimation>)

    fun getAllSystemTemplateMultinationalAnimByCategoryId(categoryId: Int): List<LocalSystemTemplateMultinationalAnimation>

    fun deleteAllSystemTemplatesByCategoryId(categoryId: Int)

    fun deleteAllSystemTemplatesByCategoryIdInTransaction(categoryId: Int) {
        this.deleteAllSystemTemplatesByCategoryId(categoryId)
    }

    /**
     * Returns a Long for each inserted row. insertWordAnimationsInTransaction passes this list
     * back unchanged, while updateSystemData discards it.
     */
    fun insertWordAnimations(inserting: List<LocalWordAnimation>): List<Long>

    fun insertWordAnimationsInTransaction(inserting: List<LocalWordAnimation>): List<Long> {
        return this.insertWordAnimations(inserting)
    }

    fun deleteWordAnimations(deleting: List<LocalWordAnimation>)

    fun deleteAllWordAnimations()

    fun deleteAllWordAnimationsInTransaction() {
        this.deleteAllWordAnimations()
    }

    fun deleteSystemTemplateDescriptions(deleting: List<LocalSystemTemplateDescriptions>)

    fun deleteAllClientCommonSettings()

    fun deleteAllClientCommonSettingsInTransaction() {
        this.deleteAllClientCommonSettings()
    }

    fun deleteAllSystemCategories()

    fun deleteAllSystemCategoriesInTransaction() {
        this.deleteAllSystemCategories()
    }

    fun deleteAllSystemTemplateAnimations()

    /**
     * Used on the full multinational-animation path of downloadLocalLibrary and
     * updateLocalLibrary; updateSystemData has no multinational section.
     */
    fun deleteAllSystemTemplateMultinationalAnimationsByCategoryId(categoryId: Int)

    fun deleteSystemTemplateMultinationalAnimations(deleting: List<LocalSystemTemplateMultinationalAnimation>)

    fun deleteAllSystemTemplates()

    fun getSystemTemplateStudyCount(uid: Int): Int

    fun getSystemTemplateCategoryIncludingCount(uid: Int): Int

    fun findSystemTemplateCategoryIncludingByUserId(userId: Int): LocalSystemTemplateCategoryIncluding

    /**
     * Returns a Long for the inserted row, whereas insertSystemTemplateCategoryIncludings takes a
     * list and returns nothing.
     */
    fun insertSystemCategoryIncluding(including: LocalSystemTemplateCategoryIncluding): Long

    fun updateSystemCategoryIncluding(updating: LocalSystemTemplateCategoryIncluding)

    fun insertSystemTemplateCategoryIncludings(includings: List<LocalSystemTemplateCategoryIncluding>)

    fun findSystemTemplateIncludingsByUserid(uid: Int): List<LocalSystemTemplateIncluding>

    fun findSystemTemplateIncluding(userId: Int, templateId: Long): LocalSystemTemplateIncluding

    fun getSystemTemplateIncludingCount(uid: Int): Int

    fun insertSystemTemplateIncluding(including: LocalSystemTemplateIncluding)

    fun insertSystemTemplatesIncluding(insertings: List<LocalSystemTemplateIncluding>)

    fun deleteSystemTemplateIncluding(including: LocalSystemTemplateIncluding)

    fun deleteSystemTemplateIncludingsLocal(deletings: List<LocalSystemTemplateIncluding>)

    fun deleteSystemTemplateIncludingsByUserId(userId: Int)

    fun deleteSystemTemplateCategoryIncludingsByUserId(userId: Int)

    fun getUserTemplateCount(uid: Int): Int

    fun test_getCount_userTemplate(userId: Int): Int

    fun test_getCount_systemTemplate_by_categoryid(categoryId: Int): Int

    fun insertSystemTemplateIncludings(includings: List<LocalSystemTemplateIncluding>)

    fun getAllSystemTemplateCategories(): List<LocalTemplateCategory>

    fun getVMSystemTemplateCategories(): MutableList<VMTemplateCategory>

    fun getAllWordAnimations(): List<LocalWordAnimation>

    fun getAllWords(): List<LocalWordAnimation>

    /**
     * There is no upsert for scores. insertLocalTemplateScore and updateLocalTemplateScoreByUserId
     * are separate calls, and this lookup is declared non-null.
     */
    fun getLocalTemplateScoreByUserId(userId: Int): LocalTemplateScore

    fun insertLocalTemplateScore(localTemplateScore: LocalTemplateScore): Long

    fun updateLocalTemplateScoreByUserId(userId: Int, scoreProgressState: String, latestUpdateTime: Date)

    fun evalBaseSystemCategoryScore(userId: Int): VMCategoryScore

    /**
     * Like evalBaseSystemCategoryScore it returns a VMCategoryScore, but it also takes a
     * categoryId.
     */
    fun evalSpecifySystemCategoryScore(userId: Int, categoryId: Int): VMCategoryScore


    fun getAllSystemTemplateSceneByCategoryId(categoryId: Int): List<LocalSystemTemplateScene>

    fun insertSystemTemplateScene(inserting: List<LocalSystemTemplateScene>)

    fun deleteSystemTemplateScene(deleting: List<LocalSystemTemplateScene>)

    fun insertSystemTemplateSceneInTransaction(inserting: List<LocalSystemTemplateScene>) {
        this.insertSystemTemplateScene(inserting)
    }

    /**
     * updateSystemData calls this with 1 on its full scene path.
     */
    fun deleteAllSystemTemplateSceneByCategoryId(categoryId: Int)

    fun deleteAllSystemTemplateSceneByCategoryIdInTransaction(categoryId: Int) {
        this.deleteAllSystemTemplateSceneByCategoryId(categoryId)
    }

    fun test_getCount_word(): Int

    fun test_getCount_gloveExceptionalState(): Int

    fun test_getCount_study(userId: Int): Int

    fun test_getCount_clientCommonsetting(): Int

    fun test_getCount_LocalTemplateCategory(): Int

    fun test_getInitSyncedFlag_by_userId(userId: Int): LocalUserInitSyncedFlag

    fun test_getCount_systemTemplateAnimation_by_categoryid(categoryId: Int): Int

    fun test_getCount_uploadItem_by_userId(userId: Int): Int

    fun test_insertWords(inserting: List<LocalWordAnimation>)

    fun test_insertClientCommonSettings(inserting: List<LocalClientCommonSetting>)

    fun test_insertGloveExceptionalStates(inserting: List<LocalGloveExceptionalState>)

    fun test_insertTemplateCategories(inserting: List<LocalTemplateCategory>)

    fun test_insertSystemTemplates(inserting: List<LocalSystemTemplate>)

    fun test_insertSystemTemplateAnimations(inserting: List<LocalSystemTemplateExtensionAnimation>)

    /**
     * The result is nullable. syncUserOwnedLibraries and downloadLocalLibrary insert when it
     * returns null and update otherwise.
     */
    fun getLocalUserOwnedLibraryByUserId(userId: Int): LocalUserOwnedLibrary?

    fun insertLocalUserOwnedLibrary(localUserOwnedLibrary: LocalUserOwnedLibrary)

    fun updateLocalUserOwnedLibrary(localUserOwnedLibrary: LocalUserOwnedLibrary)

    fun getAllLocalLibraries(): List<VMLocalLibrary>

    fun getLocalLibrariesByIds(libraryIds: List<Int>): List<VMLocalLibrary>


    /**
     * syncUserOwnedLibraries uses this list form. downloadLocalLibrary uses the single-row
     * insertLocalLibraryVersion, and updateLocalLibrary only calls updateLocalLibraryVersion.
     */
    fun insertLocalLibraryVersions(localLibraryVersions: List<LocalLibraryVersion>)

    fun insertLocalLibraryVersion(localLibraryVersion: LocalLibraryVersion)

    fun updateLocalLibraryVersion(localLibraryVersion: LocalLibraryVersion)

    /**
     * The result is nullable. Within this interface only downloadLocalLibrary reads it, to choose
     * between insert and update.
     */
    fun getLocalLibraryVersionByCategoryId(categoryId: Int): LocalLibraryVersion?


    fun removeAllCheckedLibraryByUserId(userId: Int)

    /**
     * Insert and update are separate calls here, and selectCheckedLibrarySpecifyUser is declared
     * non-null.
     */
    fun insertLocalUserCheckLibrary(localUserCheckedLibrary: LocalUserCheckedLibrary)

    fun updateLocalUserCheckLibrary(localUserCheckedLibrary: LocalUserCheckedLibrary)

    fun selectCheckedLibrarySpecifyUser(userId: Int): LocalUserCheckedLibrary

    /**
     * Each of these three lookups takes a userId and one id and returns a single non-null
     * VMRecognizingInvolved. The list-returning finders below take categories, a name or only the
     * userId.
     */
    fun findIncludedSystemTemplateRecognizingInvolvedBySystemTemplateId(
        userId: Int,
        templateId: Long
    ): VMRecognizingInvolved

    fun findStudiedTemplateRecognizingInvolvedBySystemTemplateId(
        userId: Int,
        templateId: Long
    ): VMRecognizingInvolved

    fun findUserTemplateRecognizingInvolvedByUserTemplateLocalId(
        userId: Int,
        userTemplateLocalId: Long
    ): VMRecognizingInvolved

    /**
     * Nullable counterpart of getMinDistance, with the same four keys.
     */
    fun findMinDistance(
        userId: Int,
        primaryCategoryId: Int,
        primaryId: Long,
        primarySubId: Int
    ): LocalMinDistance?

    fun findStudiesSystemTemplateRecognizingInvolvedByUserIdAndCategoryId(userId: Int, categoryId: Int): List<VMRecognizingInvolved>

    /**
     * Takes a list of category ids, while the preceding method takes one categoryId.
     */
    fun findStudiesSystemTemplateRecognizingInvolvedByUserIdAndCategoryIds(userId: Int, categoryIds: List<Int>): List<VMRecognizingInvolved>

    fun findSystemTemplateRecognizingInvolvedByStudies(userId: Int): List<VMRecognizingInvolved>

    fun findSystemTemplateRecognizingInvolvedsByCategoryId(userId: Int, categoryId: Int): List<VMRecognizingInvolved>

    fun findSystemTemplateRecognizingInvolvedsByCategoryIds(userId: Int, categoryIds: List<Int>): List<VMRecognizingInvolved>

    fun findSystemTemplateRecognizingInvolvedsByIncludingCategory(userId: Int): List<VMRecognizingInvolved>

    fun findSystemTemplateRecognizingInvolvedsByIncludingTemplates(userId: Int): List<VMRecognizingInvolved>

    fun findSystemTemplateRecognizingInvolvedsByTemplateName(userId: Int, templateName: String): List<VMRecognizingInvolved>

    fun findOfficalTemplate(): List<GuessSignQuestion.OfficalTemplate>

    fun findOfficalTemplatesByCategoryIds(ids: List<Int>): List<GuessSignQuestion.OfficalTemplate>

    fun findOfficalWords(excludedName: String): List<GuessSignQuestion.OfficalTemplate>

    /**
     * Returns SceneGameTextModeQuestion.OfficalTemplate, a different nested type from the
     * GuessSignQuestion.OfficalTemplate returned by the three finders above, so their results are
     * not interchangeable.
     */
    fun findOfficalTemplatesWithDescriptionByCategoryIds(ids: List<Int>): List<SceneGameTextModeQuestion.OfficalTemplate>

    fun insertSignGameHistory(signGameHistory: SignGameHistory)

    fun findFinishedSignGameHistory(userId: Int, gameType: Int): List<SignGameHistory>

    /**
     * Like findFinishedSignGameHistory it takes userId and gameType, and it also returns a List
     * rather than a single record.
     */
    fun findLastFinishedSignGameHistory(userId: Int, gameType: Int): List<SignGameHistory>

    /**
     * The result is nullable. updateUserDataSpecificUser inserts a new record when it returns null
     * and merges into the returned record otherwise.
     */
    fun findLocalUserInvolvedVersionByUserId(userId: Int): LocalUserInvolvedVersion?


    fun findAllStudiedTemplateIdsByUserId(userId: Int): List<Long>




    /**
     * Returns a non-null String for a sentence, in the same way getWordAnimation does for a word.
     */
    fun getSentenceAnimation(sentence: String): String



    /**
     * The result is declared as a non-null Int.
     */
    fun getCategoryIdByTemplateId(templateId: Long): Int

    fun getLocalSystemTemplateStudiesOfSpecificCategory(userId: Int, categoryId: Int): List<LocalSystemTemplateStudy>

    /**
     * A nullable lookup by four keys. deleteValidateCached, by contrast, takes only three, so it
     * removes entries for every primarySubId.
     */
    fun getCached(
        userId: Int,
        primaryCategoryId: Int,
        primaryId: Long,
        primarySubId: Int
    ): LocalValidateCached?

    fun getTemplateCategoryCount(): Int

    fun getSystemTemplateExtensionAnimationCount(): Int

    fun getClientCommonSettingCount(): Int

    /**
     * Returns one non-null LocalWordAnimation, while getWordAnimation returns a String for a word.
     */
    fun findWordAnimationByName(name: String): LocalWordAnimation

    /**
     * Both this and findSystemTemplateCategoryStudyMetas take a user id and a categoryId. This one
     * returns VMStudyingSystemTemplate rows; the other returns VMSystemTemplateStudyMeta rows.
     */
    fun getStudyingTemplateMetasByCategoryId(
        userId: Int,
        categoryId: Int
    ): List<VMStudyingSystemTemplate>

    fun findSystemTemplateCategoryStudyMetas(
        uid: Int,
        categoryId: Int
    ): List<VMSystemTemplateStudyMeta>

    /**
     * Returns a list, whereas findUserTemplatesByName, with the same parameter types, returns a
     * single LocalUserTemplate.
     */
    fun findUserTemplatesBySearchKey(userId: Int, templateName: String): List<LocalUserTemplate>

    /**
     * Takes only a name, while the two finders below also take uid. All three return lists of
     * LocalSystemTemplate.
     */
    fun findSystemTemplatesWithinBaseCategoryByExactName(templateName: String): List<LocalSystemTemplate>

    fun findSystemTemplatesWithinIncludingTemplatesByExactName(uid: Int, templateName: String): List<LocalSystemTemplate>

    fun findSystemTemplatesWithinIncludingCategoriesByExactName(uid: Int, templateName: String): List<LocalSystemTemplate>

    /**
     * Takes only uid and returns a list, like the other VMRecognizingInvolved finders keyed by
     * user alone.
     */
    fun findUserTemplateRecognizingInvolveds(uid: Int): List<VMRecognizingInvolved>

}
