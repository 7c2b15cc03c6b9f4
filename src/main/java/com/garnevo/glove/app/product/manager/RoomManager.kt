/*
 * Gives the rest of the app one object for local storage of sign templates, library categories,
 * study records, chat history, user profile and settings, glove bindings and template distance
 * data, over two DAOs taken from one AppDatabase. Most methods pass straight through to a DAO; the
 * rest read, adjust and write rows, such as per-user upserts, category id lists kept as
 * comma-separated strings, and version maps stored as JSON. Edits to user templates and study
 * results, and game and validation statistics, also append a LocalUploadItem holding a
 * Gson-serialized request, so a later pass over getUploadItemsByUserId can send those requests and
 * remove them. Recognition pools are built by layering several queries into one map keyed by
 * template name, so later layers replace earlier ones. Both DAOs are read once at construction,
 * and dispose closes the database they share.
 */
package com.garnevo.glove.app.product.manager

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garnevo.glove.app.product.database.AppDatabase
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalChatHistoryItem
import com.garnevo.glove.app.product.database.LocalClientCommonSetting
import com.garnevo.glove.app.product.database.LocalDistance
import com.garnevo.glove.app.product.database.LocalGloveBinding
import com.garnevo.glove.app.product.database.LocalGloveExceptionalState
import com.garnevo.glove.app.product.database.LocalLibraryVersion
import com.garnevo.glove.app.product.database.LocalMinDistance
import com.garnevo.glove.app.product.database.LocalSystemTemplate
import com.garnevo.glove.app.product.database.LocalSystemTemplateCategoryExtraInfo
import com.garnevo.glove.app.product.database.LocalSystemTemplateCategoryIncluding
import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions
import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import com.garnevo.glove.app.product.database.LocalSystemTemplateIncluding
import com.garnevo.glove.app.product.database.LocalSystemTemplateMultinationalAnimation
import com.garnevo.glove.app.product.database.LocalSystemTemplateScene
import com.garnevo.glove.app.product.database.LocalSystemTemplateStudy
import com.garnevo.glove.app.product.database.LocalTemplateCategory
import com.garnevo.glove.app.product.database.LocalTemplateScore
import com.garnevo.glove.app.product.database.LocalUploadItem
import com.garnevo.glove.app.product.database.LocalUser
import com.garnevo.glove.app.product.database.LocalUserCheckedLibrary
import com.garnevo.glove.app.product.database.LocalUserEmergency
import com.garnevo.glove.app.product.database.LocalUserFavorite
import com.garnevo.glove.app.product.database.LocalUserInitSyncedFlag
import com.garnevo.glove.app.product.database.LocalUserInvolvedVersion
import com.garnevo.glove.app.product.database.LocalUserOwnedLibrary
import com.garnevo.glove.app.product.database.LocalUserTemplate
import com.garnevo.glove.app.product.database.LocalValidateCached
import com.garnevo.glove.app.product.database.LocalWordAnimation
import com.garnevo.glove.app.product.database.SignGameHistory
import com.garnevo.glove.app.product.database.UserSetting
import com.garnevo.glove.app.product.entity.CategoryExtraInfoMO
import com.garnevo.glove.app.product.entity.ExtraInfo
import com.garnevo.glove.app.product.entity.Gesture
import com.garnevo.glove.app.product.entity.GuessSignQuestion
import com.garnevo.glove.app.product.entity.LibraryItemVer3
import com.garnevo.glove.app.product.entity.SceneGameTextModeQuestion
import com.garnevo.glove.app.product.entity.SpecificGesture
import com.garnevo.glove.app.product.entity.TemplateCategoryAssociatedData
import com.garnevo.glove.app.product.entity.UpdateSystemDataArgs
import com.garnevo.glove.app.product.entity.upload.DeleteUserTemplateRequest
import com.garnevo.glove.app.product.entity.upload.InsertStatisticsGameResultRequest
import com.garnevo.glove.app.product.entity.upload.InsertStatisticsLibraryValidationRequest
import com.garnevo.glove.app.product.entity.upload.InsertUserTemplateRequest
import com.garnevo.glove.app.product.entity.upload.UpdateStudyTemplateRequest
import com.garnevo.glove.app.product.entity.upload.UpdateUserTemplateRequest
import com.garnevo.glove.app.product.entity.vm.VMCategoryMeta
import com.garnevo.glove.app.product.entity.vm.VMCategoryScore
import com.garnevo.glove.app.product.entity.vm.VMChatHisotryItem
import com.garnevo.glove.app.product.entity.vm.VMLocalLibrary
import com.garnevo.glove.app.product.entity.vm.VMSentenceAnimationMeta
import com.garnevo.glove.app.product.entity.vm.VMStudyingSystemTemplate
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateCategoryIncluding
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateIncluding
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateMeta
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateStudy
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateStudyForSync
import com.garnevo.glove.app.product.entity.vm.VMTemplateSearchResultItem
import com.garnevo.glove.app.product.entity.vm.VMUpdatingUserTemplate
import com.garnevo.glove.app.product.entity.vm.VMUserFavorite
import com.garnevo.glove.app.product.entity.vm.VMUserProfile
import com.garnevo.glove.app.product.entity.vm.VMUserTemplate
import com.garnevo.glove.app.product.entity.vm.VMUserTemplateMeta
import com.garnevo.glove.app.product.entity.vm.toParcelableTemplateData
import com.garnevo.glove.lib.algorithm.TemplateHelper
import com.garnevo.glove.lib.algorithm.entity.VMRecognizingInvolved
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Date

/**
 * Keeps no state besides the database handle, the two DAO fields and one StateFlow; every method
 * reads or writes through syncDAO or othersDAO.
 */
class RoomManager(private val db: AppDatabase) {

    /**
     * Carries the template, category, study, inclusion, upload-queue, library, distance, glove and
     * favorite calls made in this class.
     */
    private val syncDAO = db.getSyncDAO()
    /**
     * Carries the profile, chat history, user setting, nickname, English name and emergency calls.
     */
    private val othersDAO = db.getOthersDAO()

    /**
     * Closes the database both DAO fields came from; nothing here reopens it, so later calls go to
     * a closed database.
     */
    fun dispose() {
        db.close()
    }

    suspend fun insertClientCommonSettings(inserting: List<LocalClientCommonSetting>) {
        syncDAO.insertClientCommonSettingsInTransaction(inserting)
    }

    /**
     * Reads the JSON stored under the "DefaultBeginGesture" client setting and wraps the parsed
     * Gesture with SpecificGesture.create; a null or blank setting falls back to
     * Constants.StaticGesture.systemDefaultBeginStaticGesture. Malformed JSON makes Gson throw.
     */
    suspend fun findUserBeginStaticGesture(userId: Int): SpecificGesture {
        val gestureSettingItem = syncDAO.finClientCommonSettingByKey("DefaultBeginGesture")
        return if (!gestureSettingItem.isNullOrBlank()) {
            SpecificGesture.create(
                Gson().fromJson(
                    gestureSettingItem,
                    Gesture::class.java
                )
            )
        } else {
            Constants.StaticGesture.systemDefaultBeginStaticGesture
        }
    }

    /**
     * Same lookup as the begin gesture, using the "DefaultEndGesture" key and the system default
     * end gesture as fallback.
     */
    suspend fun findUserEndStaticGesture(userId: Int): SpecificGesture {
        val gestureSettingItem = syncDAO.finClientCommonSettingByKey("DefaultEndGesture")
        return if (!gestureSettingItem.isNullOrBlank()) {
            SpecificGesture.create(
                Gson().fromJson(
                    gestureSettingItem,
                    Gesture::class.java
                )
            )
        } else {
            Constants.StaticGesture.systemDefaultEndStaticGesture
        }
    }

    suspend fun getAllSystemTemplateCategories(): List<LocalTemplateCategory> {
        return syncDAO.getAllSystemTemplateCategories()
    }

    suspend fun insertSystemTemplateCategories(inserting: List<LocalTemplateCategory>) {
        syncDAO.insertSystemTemplateCategoriesInTransaction(inserting)
    }

    suspend fun insertWordAnimations(inserting: List<LocalWordAnimation>): List<Long> {
        return syncDAO.insertWordAnimationsInTransaction(inserting)
    }

    suspend fun insertSystemTemplates(inserting: List<LocalSystemTemplate>) {
        syncDAO.insertSystemTemplatesInTransaction(inserting)
    }

    suspend fun insertSystemTemplateExtensionAnimations(inserting: List<LocalSystemTemplateExtensionAnimation>) {
        syncDAO.insertSystemTemplateExtensionAnimationsInTransaction(inserting)
    }

    /**
     * Replaces a category's multinational animations: the rows for categoryId are deleted first,
     * then the list is inserted. These are two separate DAO calls, and the inserted rows are taken
     * as given, without checking that they belong to categoryId.
     */
    suspend fun updateSystemTemplateMultinationalAnimations(categoryId: Int, inserting: List<LocalSystemTemplateMultinationalAnimation>) {
        syncDAO.deleteAllSystemTemplateMultinationalAnimationsByCategoryId(categoryId)
        syncDAO.insertSystemTemplateMultinationalAnimations(inserting)
    }

    /**
     * Copies each server VMUserTemplate into a LocalUserTemplate (server id, name, owner, data,
     * update time) and inserts all of them in one DAO call. No local id is passed, and unlike
     * insertUserTemplate no upload item is queued.
     */
    suspend fun insertUserTemplatesFromServer(templates: List<VMUserTemplate>) {
        val inserting = ArrayList<LocalUserTemplate>()
        templates.forEach {
            inserting.add(LocalUserTemplate(
                serverId = it.serverId,
                name = it.name,
                userId = it.userId,
                data = it.data,
                updateTime = it.updateTime
            ))
        }
        syncDAO.insertUserTemplates(inserting)
    }

    /**
     * Same server-to-local copy for category includings, carrying user, category and update time
     * for each row.
     */
    suspend fun insertSystemTemplateCategoryIncludingsFromServer(includings: List<VMSystemTemplateCategoryIncluding>) {
        val inserting = ArrayList<LocalSystemTemplateCategoryIncluding>()
        includings.forEach {
            inserting.add(LocalSystemTemplateCategoryIncluding(
                userId = it.userId,
                categoryId = it.categoryId,
                updateTime = it.updateTime
            ))
        }
        syncDAO.insertSystemTemplateCategoryIncludings(inserting)
    }

    /**
     * Same server-to-local copy for template includings, carrying user, template id and update
     * time.
     */
    suspend fun insertSystemTemplateIncludingsFromServer(includings: List<VMSystemTemplateIncluding>) {
        val inserting = ArrayList<LocalSystemTemplateIncluding>()
        includings.forEach {
            inserting.add(LocalSystemTemplateIncluding(
                userId = it.userId,
                templateId = it.templateId,
                updateTime = it.updateTime
            ))
        }
        syncDAO.insertSystemTemplateIncludings(inserting)
    }

    /**
     * Same copy for studies, keeping the server's studyCount and highestScore as they are rather
     * than recomputing them the way studySystemTemplate does.
     */
    suspend fun insertSystemTemplateStudiesFromServer(studies: List<VMSystemTemplateStudy>) {
        val inserting = ArrayList<LocalSystemTemplateStudy>()
        studies.forEach {
            inserting.add(LocalSystemTemplateStudy(
                userId = it.userId,
                templateId = it.templateId,
                data = it.data,
                updateTime = it.updateTime,
                studyCount = it.studyCount,
                highestScore = it.highestScore
            ))
        }
        syncDAO.insertSystemTemplateStudiesFromServer(inserting)
    }

    /**
     * Returns matching system templates first, then the user's own templates. A system template is
     * marked included when its category equals the user's single included category or its id
     * appears among the user's template includings; && binds before ||, so either condition is
     * enough. User templates get categoryId -1 and are marked included, matching the -1 entry that
     * getCategoryMetas uses for user templates.
     */
    suspend fun findTemplatesBySearchKey(userId: Int, searchKey: String): List<VMTemplateSearchResultItem> {
        val orders = ArrayList<VMTemplateSearchResultItem>()
        val includedCategory = syncDAO.findSystemTemplateCategoryIncludingByUserId(userId)
        val syncing = syncDAO.findSystemTemplateIncludingsByUserid(userId)
        val includedTemplateIds = ArrayList<Long>()
        syncing.forEach {
            includedTemplateIds.add(it.templateId)
        }
        // The search key is wrapped in % on both sides for both queries, so "ab" is passed as
        // "%ab%".
        val stemplates = syncDAO.findSystemTemplatesByName("%" + searchKey + "%")
        stemplates.forEach {
            orders.add(VMTemplateSearchResultItem(
                isUserTemplate = false,
                id = it.id,
                name = it.name,
                categoryId = it.categoryId,
                isIncluded = (includedCategory != null && includedCategory.categoryId == it.categoryId || includedTemplateIds.contains(it.id))
            ))
        }
        val utemplates = syncDAO.findUserTemplatesBySearchKey(userId, "%" + searchKey + "%")
        utemplates.forEach {
            orders.add(VMTemplateSearchResultItem(
                isUserTemplate = true,
                id = it.id,
                name = it.name,
                categoryId = -1,
                isIncluded = true
            ))
        }
        return orders
    }

    /**
     * Every meta returned gets the same categoryIncluded value, which is true only when the user's
     * included category equals categoryId. The metas are changed in place and then returned.
     */
    suspend fun getSystemTemplateMetasByCategoryId(userId: Int, categoryId: Int): List<VMSystemTemplateMeta> {
        val metas = syncDAO.findSystemTemplateMetasByCategoryId(userId, categoryId)
        val included = syncDAO.findSystemTemplateCategoryIncludingByUserId(userId)
        metas.forEach {
            it.categoryIncluded = (included != null && included.categoryId == categoryId)
        }
        return metas
    }

    suspend fun findSystemTemplateRecognizingInvolvedsByIncludingCategory(userId: Int): List<VMRecognizingInvolved> {
        return syncDAO.findSystemTemplateRecognizingInvolvedsByIncludingCategory(userId)
    }

    /**
     * Delegates to the DAO query for studied templates, not to the included-template query used by
     * the next method.
     */
    suspend fun findRecognizingInvolvedBySystemTemplateId(userId: Int, templateId: Long): VMRecognizingInvolved? {
        return syncDAO.findStudiedTemplateRecognizingInvolvedBySystemTemplateId(userId, templateId)
    }

    suspend fun findIncludedSystemTemplateRecognizingInvolvedBySystemTemplateId(userId: Int, templateId: Long): VMRecognizingInvolved? {
        return syncDAO.findIncludedSystemTemplateRecognizingInvolvedBySystemTemplateId(userId, templateId)
    }

    /**
     * Builds the full recognition pool for userId. Entries go into a LinkedHashMap keyed by
     * template name, so a later layer with the same name replaces the value while the key keeps
     * its first position; a found "你好" template therefore stays first in the output. The layers
     * run in this order: templates of base category 1 and of the owned libraries, then the
     * included category, included templates, studied templates, user templates, and last the
     * emergency template.
     */
    suspend fun findRecognizingInvolveds(userId: Int): List<VMRecognizingInvolved> {
        //先找你好
        val involveds = LinkedHashMap<String, VMRecognizingInvolved>()
        // Only the first row returned for the name is used; an empty result adds nothing.
        val nihao = syncDAO.findSystemTemplateRecognizingInvolvedsByTemplateName(userId, "你好")
        if (nihao.size > 0) {
            involveds[nihao[0].templateName] = nihao[0]
        }
        val scategoryIds = ArrayList<Int>()
        //添加基础库
        scategoryIds.add(1)
        // Owned library ids are stored as a comma-separated string, so "3,5" makes the category
        // list [1, 3, 5]. A non-numeric element makes toInt throw NumberFormatException. If the
        // string also contains 1, the id simply appears twice in the query list.
        val library = getLocalUserOwnedLibraryByUserId(userId)
        if (library != null && library.libraryIds.isNotEmpty()) {
            for (elem in library.libraryIds.split(",")) {
                scategoryIds.add(elem.toInt())
            }
        }
        //先找这些库里的模板
        val sItems = syncDAO.findSystemTemplateRecognizingInvolvedsByCategoryIds(userId, scategoryIds)
        sItems.forEach {
            involveds[it.templateName] = it
        }
        //再找有指定类别的模板，这样能够覆盖前面的
        val sincludeCategoryItems = syncDAO.findSystemTemplateRecognizingInvolvedsByIncludingCategory(userId)
        sincludeCategoryItems.forEach {
            involveds[it.templateName] = it
        }
        //再找包含的模板，这样能覆盖包含类别
        val sincludeTemplateItems = syncDAO.findSystemTemplateRecognizingInvolvedsByIncludingTemplates(userId)
        sincludeTemplateItems.forEach {
            involveds[it.templateName] = it
        }
        //再找学过的模板，这样能覆盖包含的模板
        val studyItems = syncDAO.findStudiesSystemTemplateRecognizingInvolvedByUserIdAndCategoryIds(userId, scategoryIds)
        // The studies query is limited to scategoryIds, so a studied template outside the base and
        // owned libraries is not layered in here.
        studyItems.forEach {
            involveds[it.templateName] = it
        }
        //最后找用户模板，主要是覆盖同名
        val utemplateItems = syncDAO.findUserTemplateRecognizingInvolveds(userId)
        // A user template whose name matches an earlier entry is logged under "templatePoolTag"
        // before it replaces that entry.
        utemplateItems.forEach {
            if (involveds.containsKey(it.templateName)) {
                Log.d("templatePoolTag", "same template ${it.templateName}")
            }
            involveds[it.templateName] = it
        }
        // The emergency template is added last, so it replaces a same-named entry from any earlier
        // layer. It is read through the private non-suspend helper.
        val emergencyTemplateItem = findEmergencyTemplateRecognizingInvolvedSync(userId)
        if (emergencyTemplateItem != null) {
            involveds[emergencyTemplateItem.templateName] = emergencyTemplateItem
        }
        // Copies the map values into a new mutable list, in the order their keys were first
        // inserted.
        return involveds.values.toMutableList()
    }

    /**
     * Builds the communication pool from the user's checked libraries instead of the base and
     * owned libraries. After "你好", entries come from the included category, the included
     * templates, studies limited to the checked ids, and user templates. No template is added just
     * for belonging to a checked category, and the emergency template is not added.
     */
    suspend fun findCommunicationRecognizingInvolveds(userId: Int): List<VMRecognizingInvolved> {
        //先找你好
        val involveds = LinkedHashMap<String, VMRecognizingInvolved>()
        val nihao = syncDAO.findSystemTemplateRecognizingInvolvedsByTemplateName(userId, "你好")
        if (nihao.size > 0) {
            involveds[nihao[0].templateName] = nihao[0]
        }
        val scategoryIds = ArrayList<Int>()
        //添加用户勾选的库
        scategoryIds.addAll(getCheckedLibrariesSpecifyUser(userId))
        //先找有指定类别的模板
        val sincludeCategoryItems = syncDAO.findSystemTemplateRecognizingInvolvedsByIncludingCategory(userId)
        sincludeCategoryItems.forEach {
            involveds[it.templateName] = it
        }
        //再找包含的模板，这样能覆盖包含类别
        val sincludeTemplateItems = syncDAO.findSystemTemplateRecognizingInvolvedsByIncludingTemplates(userId)
        sincludeTemplateItems.forEach {
            involveds[it.templateName] = it
        }
        //再找学过的模板，这样能覆盖包含的模板
        val studyItems = syncDAO.findStudiesSystemTemplateRecognizingInvolvedByUserIdAndCategoryIds(userId, scategoryIds)
        studyItems.forEach {
            involveds[it.templateName] = it
        }
        //最后找用户模板，主要是覆盖同名
        if (scategoryIds.contains(-1)) {
            val utemplateItems = syncDAO.findUserTemplateRecognizingInvolveds(userId)
            utemplateItems.forEach {
                if (involveds.containsKey(it.templateName)) {
                    Log.d("templatePoolTag", "same template ${it.templateName}")
                }
                involveds[it.templateName] = it
            }
        }
        return involveds.values.toMutableList()
    }

    /**
     * Builds the sign game pool: "你好", then base category 1 templates, then studies in category 1
     * overriding those, then the emergency template through its suspend wrapper. Included
     * categories, included templates, owned libraries and user templates play no part.
     */
    suspend fun findSignGameRecognizingInvolveds(userId: Int): List<VMRecognizingInvolved> {
        //先找你好
        val involveds = LinkedHashMap<String, VMRecognizingInvolved>()
        val nihao = syncDAO.findSystemTemplateRecognizingInvolvedsByTemplateName(userId, "你好")
        if (nihao.size > 0) {
            involveds[nihao[0].templateName] = nihao[0]
        }
        val scategoryIds = ArrayList<Int>()
        //添加基础库
        scategoryIds.add(1)
        //先找基础库里的模板
        val sItems = syncDAO.findSystemTemplateRecognizingInvolvedsByCategoryIds(userId, scategoryIds)
        sItems.forEach {
            involveds[it.templateName] = it
        }
        val studyItems = syncDAO.findStudiesSystemTemplateRecognizingInvolvedByUserIdAndCategoryIds(userId, scategoryIds)
        studyItems.forEach {
            involveds[it.templateName] = it
        }
        val emergencyTemplateItem = findEmergencyTemplateRecognizingInvolved(userId)
        if (emergencyTemplateItem != null) {
            involveds[emergencyTemplateItem.templateName] = emergencyTemplateItem
        }
        return involveds.values.toMutableList()
    }

    suspend fun getSystemTemplateRecognizingInvolvedsByCategoryId(userId: Int, categoryId: Int): List<VMRecognizingInvolved> {
        return syncDAO.findSystemTemplateRecognizingInvolvedsByCategoryId(userId, categoryId)
    }

    suspend fun getStudiesSystemTemplateRecognizingInvolvedByUserIdAndCategoryId(
        userId: Int,
        categoryId: Int
    ): List<VMRecognizingInvolved> {
        return syncDAO.findStudiesSystemTemplateRecognizingInvolvedByUserIdAndCategoryId(userId, categoryId)
    }

    /**
     * Inserts the template locally, then queues an insert request for upload. The returned local
     * id is stored as the upload item's localTargetId, which ties the queued request to the new
     * row. The request's updateTime is template.updateTime formatted by Converters.date2String,
     * and the !! throws if that call returns null. queueDatetime is the current time.
     */
    suspend fun insertUserTemplate(template: VMUserTemplate): Long {
        val localTemplate = LocalUserTemplate(
            serverId = template.serverId,
            name = template.name,
            userId = template.userId,
            data = template.data,
            updateTime = template.updateTime
        )
        val insertedId = syncDAO.insertUserTemplate(localTemplate)
        //插入新要上传的
        val c = Converters()
        syncDAO.insertUploadItem(
            LocalUploadItem(
                userId = template.userId,
                uploadType = Constants.UploadType.userTemplate_Insert,
                uploadData = Gson().toJson(InsertUserTemplateRequest(
                    userId = template.userId,
                    name = template.name,
                    data = template.data,
                    updateTime = c.date2String(template.updateTime)!!)),
                queueDatetime = Date()).apply {
                localTargetId = insertedId })
        return insertedId
    }

    /**
     * Overwrites name, data and update time on the local row and queues an update request that
     * carries the row's serverId. Nothing happens when no row has this local id. Unlike the insert
     * and delete paths, queueDatetime is the updateTime passed in, not the current time.
     */
    suspend fun updateUserTemplate(id: Long, templateName: String, data: String, updateTime: Date) {
        val template = syncDAO.findUserTemplateByLocalId(id)
        if (template != null) {
            template.name = templateName
            template.data = data
            template.updateTime = updateTime
            syncDAO.updateUserTemplate(template)
            val c = Converters()
            syncDAO.insertUploadItem(
                LocalUploadItem(
                    userId = template.userId,
                    uploadType = Constants.UploadType.userTemplate_Update,
                    uploadData = Gson().toJson(UpdateUserTemplateRequest(
                        userId = template.userId,
                        id = template.serverId,
                        name = template.name,
                        data = template.data,
                        updateTime = c.date2String(template.updateTime)!!)),
                    queueDatetime = updateTime).apply {
                    localTargetId = template.id })
        }
    }

    /**
     * Keeps one category-including row per user. A missing row is inserted; otherwise categoryId
     * and updateTime are overwritten. The write is skipped when the category is unchanged, so
     * updateTime keeps its old value.
     */
    suspend fun insertSystemCategoryIncluding(userId: Int, categoryId: Int) {
        val including = syncDAO.findSystemTemplateCategoryIncludingByUserId(userId)
        val now = Date()
        if (including == null) {
            syncDAO.insertSystemCategoryIncluding(LocalSystemTemplateCategoryIncluding(
                userId = userId,
                categoryId = categoryId,
                updateTime = now))
        } else {
            if (including.categoryId != categoryId) {
                including.categoryId = categoryId
                including.updateTime = now
                syncDAO.updateSystemCategoryIncluding(including)
            }
        }
    }

    /**
     * Keeps the row and sets its categoryId to -1 with a fresh updateTime. A later
     * insertSystemCategoryIncluding therefore updates this row instead of inserting a new one.
     */
    suspend fun deleteSystemCategoryIncludingByUserId(userId: Int) {
        val including = syncDAO.findSystemTemplateCategoryIncludingByUserId(userId)
        if (including != null) {
            val now = Date()
            including.categoryId = -1
            including.updateTime = now
            syncDAO.updateSystemCategoryIncluding(including)
        }
    }

    /**
     * Inserts a new row on each call. No duplicate check is made here, so what happens when the
     * same template is included twice is decided by the DAO and the table.
     */
    suspend fun insertSystemTemplateIncluding(userId: Int, templateId: Long) {
        val now = Date()
        syncDAO.insertSystemTemplateIncluding(LocalSystemTemplateIncluding(
            userId = userId,
            templateId = templateId,
            updateTime = now))
    }

    /**
     * The row is looked up first because the DAO delete takes an entity; a missing row does
     * nothing.
     */
    suspend fun deleteSystemTemplateIncluding(userId: Int, templateId: Long) {
        val including = syncDAO.findSystemTemplateIncluding(userId, templateId)
        if (including != null) {
            syncDAO.deleteSystemTemplateIncluding(including)
        }
    }

    /**
     * Upserts the user's study of one system template, then queues an update request. A first
     * study gets studyCount 1 and highestScore equal to the score. Later studies replace data and
     * updateTime, add 1 to the count and keep the larger score: for highestScore 80, count 3 and a
     * new score of 75, the row becomes count 4 with 80 kept. The queued request carries this
     * attempt's score, not the highest, and its localTargetId is the system template id.
     */
    suspend fun studySystemTemplate(vm: VMSystemTemplateStudyForSync) {
        var study = syncDAO.findSystemTemplateStudy(vm.userId, vm.templateId)
        if (study == null) {
            syncDAO.insertSystemTemplateStudy(LocalSystemTemplateStudy(
                userId = vm.userId,
                templateId = vm.templateId,
                data = vm.data,
                updateTime = vm.updateTime,
                studyCount = 1,
                highestScore = vm.score
            ))
        } else {
            study.data = vm.data
            study.updateTime = vm.updateTime
            study.studyCount = study.studyCount + 1
            // On a tie vm.score is taken, which is the same value.
            study.highestScore = if (study.highestScore > vm.score) study.highestScore else vm.score
            syncDAO.updateSystemTemplateStudy(study)
        }
        //插入新要上传的
        val c = Converters()
        syncDAO.insertUploadItem(
            LocalUploadItem(
                userId = vm.userId,
                uploadType = Constants.UploadType.studyTemplate_Update,
                uploadData = Gson().toJson(UpdateStudyTemplateRequest(
                    userId = vm.userId,
                    templateId = vm.templateId,
                    data = vm.data,
                    score = vm.score,
                    updateTime = c.date2String(vm.updateTime)!!)),
                queueDatetime = Date()).apply {
                localTargetId = vm.templateId })
    }

    /**
     * The first meta is a pseudo-category with id -1 and an empty name that stands for user
     * templates, always marked included. System categories follow in ascending id order, and each
     * is marked included only when it is the user's single included category.
     */
    suspend fun getCategoryMetas(userId: Int): List<VMCategoryMeta> {
        val categoryMetas = mutableListOf<VMCategoryMeta>()
        categoryMetas.add(
            VMCategoryMeta(
                isUserTemplate = true,
                categoryId = -1,
                categoryName = "",
                isIncluded = true
            )
        )
        val including = syncDAO.findSystemTemplateCategoryIncludingByUserId(userId)
        val includedCategories = ArrayList<Int>()
        if (including != null) {
            includedCategories.add(including.categoryId)
        }
        val categories = syncDAO.getVMSystemTemplateCategories()
        // sortBy works in place on the MutableList returned by the DAO.
        categories.sortBy { it.id }
        for (i in 0 until categories.size) {
            val meta = VMCategoryMeta(
                isUserTemplate = false,
                categoryId = categories[i].id,
                categoryName = categories[i].name,
                isIncluded = includedCategories.contains(categories[i].id)
            )
            categoryMetas.add(meta)
        }
        return categoryMetas
    }

    suspend fun getUserTemplateMetas(userId: Int): List<VMUserTemplateMeta> {
        return syncDAO.getUserTemplateMetas(userId)
    }

    /**
     * A null result from the DAO becomes an empty list, so callers never receive null.
     */
    suspend fun findUserTemplateByUserId(userId: Int): List<LocalUserTemplate> {
        var template = syncDAO.findUserTemplateByUserId(userId)
        if (template == null) {
            template = ArrayList()
        }
        return template
    }

    suspend fun deleteAllClientCommonSettings() {
        syncDAO.deleteAllClientCommonSettingsInTransaction()
    }

    suspend fun deleteAllSystemCategories() {
        syncDAO.deleteAllSystemCategoriesInTransaction()
    }

    suspend fun deleteAllWordAnimations() {
        syncDAO.deleteAllWordAnimationsInTransaction()
    }

    suspend fun deleteAllSystemTemplatesByCategoryId(categoryId: Int) {
        syncDAO.deleteAllSystemTemplatesByCategoryIdInTransaction(categoryId)
    }

    suspend fun deleteAllSystemTemplateExtensionAnimationsByCategoryId(categoryId: Int) {
        syncDAO.deleteAllSystemTemplateExtensionAnimationsByCategoryIdInTransaction(categoryId)
    }

    suspend fun deleteUserTemplatesByUserId(userId: Int) {
        syncDAO.deleteUserTemplatesByUserId(userId)
    }

    suspend fun deleteSystemTemplateCategoryIncludingsByUserId(userId: Int) {
        syncDAO.deleteSystemTemplateCategoryIncludingsByUserId(userId)
    }

    suspend fun deleteSystemTemplateIncludingsByUserId(userId: Int) {
        syncDAO.deleteSystemTemplateIncludingsByUserId(userId)
    }

    suspend fun deleteSystemTemplateStudiesByUserId(userId: Int) {
        syncDAO.deleteSystemTemplateStudiesByUserId(userId)
    }

    suspend fun deleteUploadItemsByUserId(userId: Int) {
        syncDAO.deleteUploadItemsByUserId(userId)
    }

    suspend fun getUploadItemsByUserId(userId: Int): List<LocalUploadItem> {
        return syncDAO.getUploadItemsByUserId(userId)
    }

    suspend fun getUserTemplateWithoutDataById(userTemplateId: Long): VMUpdatingUserTemplate? {
        return syncDAO.getUserTemplateWithoutDataById(userTemplateId)
    }

    suspend fun findUserTemplateByLocalId(userTemplateId: Long): LocalUserTemplate? {
        return syncDAO.findUserTemplateByLocalId(userTemplateId)
    }

    suspend fun getCategoryIdByTemplateId(templateId: Long): Int {
        return syncDAO.getCategoryIdByTemplateId(templateId)
    }

    /**
     * For each template, one more query loads its multinational animations and builds a map from
     * country to the pair (animId, animName). A later row for the same country replaces an earlier
     * one. Templates with no such rows keep whatever multinationalAnimIds the DAO gave them. The
     * cost is one extra query per template.
     */
    suspend fun getStudyingTemplateMetasByCategoryId(
        userId: Int, categoryId: Int): List<VMStudyingSystemTemplate> {
        val templates = syncDAO.getStudyingTemplateMetasByCategoryId(userId, categoryId)
        templates.forEach {
            val multinationaAnims = syncDAO.getMultinationalAnimationByTemplateId(it.id)
            if (multinationaAnims != null && multinationaAnims.size > 0) {
                val map = HashMap<String, Pair<Long, String>>()
                // The inner it is the animation row and shadows the template. The outer it is back
                // in scope after this loop, where the map is assigned to it.
                multinationaAnims.forEach {
                    map[it.country] = Pair<Long, String>(it.animId, it.animName)
                }
                it.multinationalAnimIds = map
            }
        }
        return templates
    }

    /**
     * Reads the row first to get the serverId for the delete request; when no row exists, nothing
     * is deleted or queued. The request's updateTime is the updateDate passed in, queueDatetime is
     * the current time, and localTargetId is the deleted local id.
     */
    suspend fun deleteUserTemplateById(userId: Int, utId: Long, updateDate: Date) {
        val template = syncDAO.findUserTemplateByLocalId(utId)
        if (template != null) {
            syncDAO.deleteUserTemplateById(utId)
            //插入新要上传的
            val c = Converters()
            syncDAO.insertUploadItem(
                LocalUploadItem(
                    userId = userId,
                    uploadType = Constants.UploadType.userTemplate_Delete,
                    uploadData = Gson().toJson(DeleteUserTemplateRequest(
                        userId = userId,
                        deletingUserTemplateServerId = template.serverId,
                        updateTime = c.date2String(updateDate)!!)),
                    queueDatetime = Date()).apply {
                    localTargetId = utId })
        }
    }

    suspend fun deleteUploadItem(deletingItem: LocalUploadItem) {
        syncDAO.deleteUploadItem(deletingItem)
    }

    suspend fun deleteUploadItems(deletingItems: List<LocalUploadItem>) {
        syncDAO.deleteUploadItems(deletingItems)
    }

    suspend fun setUserTemplateServerId(localId: Long, userTemplateServerId: Long) {
        syncDAO.setUserTemplateServerId(localId, userTemplateServerId)
    }

    suspend fun getUserProfile(userId: Int): VMUserProfile? {
        return othersDAO.getUserProfile(userId)
    }

    /**
     * Builds a LocalUser from the profile, setting id and name again after the constructor and
     * copying every other field listed. It then updates the row when one with that id exists, and
     * inserts it otherwise. Any LocalUser field not assigned here keeps its constructor default.
     */
    suspend fun updateUserProfile(profile: VMUserProfile) {
        with(LocalUser(profile.id, profile.name)) {
            this.id = profile.id
            this.name = profile.name
            this.categoryId = profile.categoryId
            this.nickName = profile.nickName
            this.realName = profile.realName
            this.nation = profile.nation
            this.idCardNumber = profile.idCardNumber
            this.disabilityCardNumber = profile.disabilityCardNumber
            this.wechat = profile.wechat
            this.phoneNumber = profile.phoneNumber
            this.address = profile.address
            this.graduateSchool = profile.graduateSchool
            this.educationBackground = profile.educationBackground
            this.guardian1IsHearingPeople = profile.guardian1IsHearingPeople
            this.guardian1RealName = profile.guardian1RealName
            this.guardian1WeChat = profile.guardian1WeChat
            this.guardian1PhoneNumber = profile.guardian1PhoneNumber
            this.guardian1Address = profile.guardian1Address
            this.guardian2IsHearingPeople = profile.guardian2IsHearingPeople
            this.guardian2RealName = profile.guardian2RealName
            this.guardian2WeChat = profile.guardian2WeChat
            this.guardian2PhoneNumber = profile.guardian2PhoneNumber
            this.guardian2Address = profile.guardian2Address
            this.registerTime = profile.registerTime
            if (othersDAO.findUserProfileOfDBType(profile.id) == null) {
                othersDAO.insertUserProfile(this)
            } else {
                othersDAO.updateUserProfile(this)
            }
        }
    }

    suspend fun findUserTemplateRecognizingInvolvedByUserTemplateLocalId(
        userId: Int, userTemplateLocalId: Long): VMRecognizingInvolved? {
        return syncDAO.findUserTemplateRecognizingInvolvedByUserTemplateLocalId(userId, userTemplateLocalId)
    }

    /**
     * A user with no flag row reads as false.
     */
    suspend fun getUserInitSyncedFlagByUserId(userId: Int): Boolean {
        val flag = syncDAO.findUserInitSyncedFlagByUserId(userId)
        if (flag == null) {
            return false
        }
        return flag.initSyncedFlag
    }

    /**
     * Upsert of the per-user flag row: insert when missing, otherwise change the flag in place.
     */
    suspend fun setUserInitSyncedFlag(userId: Int, initSyncedFlag: Boolean) {
        val flag = syncDAO.findUserInitSyncedFlagByUserId(userId)
        if (flag == null) {
            syncDAO.insertUserInitSyncedFlag(LocalUserInitSyncedFlag(userId, initSyncedFlag))
        } else {
            flag.initSyncedFlag = initSyncedFlag
            syncDAO.updateUserInitSyncedFlag(flag)
        }
    }

    /**
     * Runs one DAO query per word. Keys keep the input order, and a repeated word ends up as a
     * single key holding its last query result, so ["a", "b", "a"] gives the keys a and b.
     */
    suspend fun getWordAnimations(words: List<String>): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        words.forEach {
            map[it] = syncDAO.getWordAnimation(it)
        }
        return map
    }

    /**
     * Same per-item lookup as getWordAnimations, but for sentences.
     */
    suspend fun getSentenceAnimations(sentences: List<String>): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        sentences.forEach {
            map[it] = syncDAO.getSentenceAnimation(it)
        }
        return map
    }

    /**
     * Category 1 is used as the base category throughout this class, as in
     * getAllBaseSystemTemplates and findRecognizingInvolveds.
     */
    suspend fun loadAllSentenceAnimationsInBaseCategory(): List<VMSentenceAnimationMeta> {
        return syncDAO.loadAllSentenceAnimationsByCategoryId(1)
    }

    suspend fun getChatHistoryItemsByTimeSpan(userId: Int, begin: Date, end: Date): List<VMChatHisotryItem> {
        return othersDAO.getChatHistoryItemsByTimeSpan(userId, begin, end)
    }

    /**
     * Builds a LocalChatHistoryItem for the user from the view model's type, content and time, and
     * returns the DAO's result for that insert.
     */
    suspend fun saveChatHistoryItem(userId: Int, chatHistoryItem: VMChatHisotryItem): Long {
        return othersDAO.saveChatHistoryItem(LocalChatHistoryItem(userId, chatHistoryItem.itemType,
                chatHistoryItem.content, chatHistoryItem.updateTime))
    }

    suspend fun saveChatHistory(item: LocalChatHistoryItem): Long {
        return othersDAO.saveChatHistoryItem(item)
    }

    suspend fun deleteChatHistory(item: LocalChatHistoryItem) {
        othersDAO.deleteChatHistoryItem(item)
    }

    suspend fun updateChatHistory(item: LocalChatHistoryItem) {
        othersDAO.updateChatHistoryItem(item)
    }

    suspend fun getChatHistoryByUserId(userId: Int): List<LocalChatHistoryItem> {
        return othersDAO.selectChatHistoryByUserId(userId)
    }

    suspend fun getChatHistoryByMinTime(userId: Int, time: Date): List<LocalChatHistoryItem> {
        return othersDAO.selectChatHistoryByMinTime(userId, time)
    }

    suspend fun getChatHistory(userId: Int, pageSize: Int, offset: Int): List<LocalChatHistoryItem> {
        return othersDAO.selectChatHistory(userId, pageSize, offset)
    }

    suspend fun getChatHistoryByKeyword(userId: Int, keyword: String): List<LocalChatHistoryItem> {
        return othersDAO.selectChatHistoryByKeyword(userId, keyword)
    }

    suspend fun findUserTemplatesByName(userId: Int, templateName: String): LocalUserTemplate? {
        return syncDAO.findUserTemplatesByName(userId, templateName)
    }

    suspend fun getAllWords(): List<LocalWordAnimation> {
        return syncDAO.getAllWords()
    }

    suspend fun evalSpecifySystemCategoryScore(userId: Int, categoryId: Int): VMCategoryScore? {
        return syncDAO.evalSpecifySystemCategoryScore(userId, categoryId)
    }

    suspend fun getStudiedTemplateIdsByUserId(userId: Int, categoryIds: List<Int>): List<Long> {
        return syncDAO.getStudiedTemplateIdsByUserId(userId, categoryIds)
    }

    suspend fun getUserTemplateIdsByUserId(userId: Int): List<Long> {
        return syncDAO.getUserTemplateIdsByUserId(userId)
    }

    /**
     * Only queues the statistics request for upload; no local statistics row is written here.
     */
    suspend fun saveStatisticsLibraryValidation(
        userId: Int, uploading: InsertStatisticsLibraryValidationRequest) {
        //插入新要上传的
        syncDAO.insertUploadItem(
            LocalUploadItem(
                userId = userId,
                uploadType = Constants.UploadType.statistical_Library_Validate_Insert,
                uploadData = Gson().toJson(uploading),
                queueDatetime = Date()))
    }

    /**
     * Creates a favorite row with an empty icon key on first access, then reads it back. If the
     * second read still returns null, the icon key falls back to an empty string.
     */
    suspend fun getUserFavorite(userId: Int): VMUserFavorite {
        var local = syncDAO.getUserFavorite(userId)
        if (local == null) {
            syncDAO.insertUserFavorite(LocalUserFavorite(
                uid = userId,
                iconKey = "",
                updateTime = Date()))
            local = syncDAO.getUserFavorite(userId)
        }
        return VMUserFavorite(
            iconkey = local?.iconKey ?: ""
        )
    }

    /**
     * Upserts the icon key. When the key equals the stored one the method returns early, so
     * updateTime is left unchanged.
     */
    suspend fun setIconkey(userId: Int, key: String) {
        val iconkey = syncDAO.getUserFavorite(userId)
        if (iconkey == null) {
            syncDAO.insertUserFavorite(
                LocalUserFavorite(
                    uid = userId,
                    iconKey = key,
                    updateTime = Date()
                )
            )
        } else {
            if (key == iconkey.iconKey) {
                return
            }
            iconkey.iconKey = key
            iconkey.updateTime = Date()
            syncDAO.updateUserFavorite(iconkey)
        }
    }


    suspend fun getOfficalTemplate(): List<GuessSignQuestion.OfficalTemplate> {
        return syncDAO.findOfficalTemplate()
    }

    suspend fun getTemplateByName(templateName: String): List<LocalSystemTemplate> {
        return syncDAO.findSystemTemplatesWithinBaseCategoryByExactName(templateName)
    }

    suspend fun findOfficalTemplatesByCategoryIds(ids: List<Int>): List<GuessSignQuestion.OfficalTemplate> {
        return syncDAO.findOfficalTemplatesByCategoryIds(ids)
    }

    suspend fun findOfficalTemplatesWithDescriptionByCategoryIds(ids: List<Int>): List<SceneGameTextModeQuestion.OfficalTemplate> {
        return syncDAO.findOfficalTemplatesWithDescriptionByCategoryIds(ids)
    }

    suspend fun getOfficalWords(): List<GuessSignQuestion.OfficalTemplate> {
        return syncDAO.findOfficalWords(RtAnimation.START_KEY)
    }

    /**
     * Saves the game history row, then queues a statistics request. A null score is sent as 0 and
     * a null formatted finish time as an empty string, while a null formatted start time throws
     * through !!.
     */
    suspend fun insertSignGameHistory(userId: Int, signGameHistory: SignGameHistory) {
        syncDAO.insertSignGameHistory(signGameHistory)
        val c =  Converters()
        //插入新要上传的
        syncDAO.insertUploadItem(
            LocalUploadItem(
                userId = userId,
                uploadType = Constants.UploadType.statistical_Game_Result_Insert,
                uploadData = Gson().toJson(InsertStatisticsGameResultRequest(
                    userId = userId,
                    gameType = signGameHistory.gameType,
                    score = signGameHistory.score ?: 0,
                    startTime = c.date2String(signGameHistory.startTime)!!,
                    finishTime = c.date2String(signGameHistory.endTime) ?: "")),
                queueDatetime = Date()))
    }

    suspend fun getLastFinishedSignGameHistory(userId: Int, gameType: Int): List<SignGameHistory> {
        return syncDAO.findLastFinishedSignGameHistory(userId, gameType)
    }

    suspend fun getFinishedSignGameHistory(userId: Int, gameType: Int): List<SignGameHistory> {
        return syncDAO.findFinishedSignGameHistory(userId, gameType)
    }

    suspend fun findEnglishName(name: String): String? {
        return othersDAO.findEnglishName(name)
    }

    suspend fun saveUserSetting(userSetting: UserSetting): Long {
        return othersDAO.insertUserSetting(userSetting)
    }

    suspend fun getUserSetting(userId: Int): UserSetting? {
        return othersDAO.findUserSetting(userId)
    }

    /**
     * This is not a suspend function, so every DAO call it makes blocks the calling thread. It
     * rewrites the distances of one primary item, keyed by category, id and sub id, then keeps
     * each counterpart's stored minimum consistent with them. The primary's own minimum row is
     * deleted first and written again at the end from insertings[0], so the list must not be
     * empty.
     */
    fun refreshDistancesAndMinDistances(
        userId: Int, primaryCategoryId: Int, primaryId: Long, primarySubId: Int, insertings: List<LocalDistance>) {
        syncDAO.refreshDistances(userId, primaryCategoryId, primaryId, primarySubId, insertings)
        //更新最短距离，先删除我计算了的
        syncDAO.deleteMinDistance(userId, primaryCategoryId, primaryId, primarySubId)
        //其他的，拿出来看看min到底是什么，有没有比我的小
        insertings.forEach {
            // For each new distance P→C, C's minimum row is loaded by passing the counterpart key
            // as the primary key; counterparts with no minimum row are skipped.
            val minDistance = syncDAO.findMinDistance(it.userId, it.counterpartCategoryId, it.counterpartId, it.counterpartSubId)
            if (minDistance == null) {
                return@forEach
            }
            //我和它的最小距离，是不是就是我
            if (minDistance.counterpartCategoryId == it.primaryCategoryId &&
                minDistance.counterpartId == it.primaryId &&
                minDistance.counterpartSubId == it.primarySubId) {
                //改为最新的我的距离
                if (minDistance.distance >= it.distance) {
                    // Case where C's minimum already points at P: if the new distance is no
                    // larger, the row simply takes it, so a stored 5 and a new 3 give 3.
                    minDistance.distance = it.distance
                    syncDAO.updateMinDistance(minDistance)
                } else {
                    //求出来最短距离里的最小距离
                    val minDistanceMiN = syncDAO.getMinInDistances(userId, minDistance.primaryCategoryId, minDistance.primaryId, minDistance.primarySubId)
                    // When getMinInDistances returns null, C's minimum row stays pointed at P with
                    // its old distance.
                    if (minDistanceMiN != null) {
                        //最小距离的primary是它自己时取counterpart，否则取primary
                        if (minDistanceMiN.primaryCategoryId == minDistance.primaryCategoryId &&
                            minDistanceMiN.primaryId == minDistance.primaryId &&
                            minDistanceMiN.primarySubId == minDistance.primarySubId) {
                            // The row found can name C on either side. If C is its primary, the
                            // nearest item is the counterpart; otherwise it is the primary. A row
                            // (Q, C, 6) therefore makes C's minimum point at Q with distance 6.
                            minDistance.counterpartCategoryId = minDistanceMiN.counterpartCategoryId
                            minDistance.counterpartId = minDistanceMiN.counterpartId
                            minDistance.counterpartSubId = minDistanceMiN.counterpartSubId
                        } else {
                            minDistance.counterpartCategoryId = minDistanceMiN.primaryCategoryId
                            minDistance.counterpartId = minDistanceMiN.primaryId
                            minDistance.counterpartSubId = minDistanceMiN.primarySubId
                        }
                        minDistance.distance = minDistanceMiN.distance
                        syncDAO.updateMinDistance(minDistance)
                    }
                }
            } else //看看我和它的最小距离是不是大于我
            if (minDistance.distance > it.distance) {
                // Case where C's minimum points elsewhere: P takes over only when strictly closer.
                // A stored R at 4 and a new 2 repoints C to P at 2, while a tie at 4 keeps R.
                minDistance.counterpartCategoryId = it.primaryCategoryId
                minDistance.counterpartId = it.primaryId
                minDistance.counterpartSubId = it.primarySubId
                minDistance.distance = it.distance
                syncDAO.updateMinDistance(minDistance)
            }
        }
        // The first inserting becomes P's minimum row without any comparison, so the order the
        // caller uses decides which counterpart is stored.
        val min = insertings[0]
        syncDAO.insertMinDistance(LocalMinDistance(
                userId = min.userId,
                primaryId = min.primaryId,
                primaryCategoryId = min.primaryCategoryId,
                primarySubId = min.primarySubId,
                counterpartId = min.counterpartId,
                counterpartCategoryId = min.counterpartCategoryId,
                counterpartSubId = min.counterpartSubId,
                distance = min.distance))
    }

    /**
     * Not a suspend function, like getCached and getMinDistance. The entity constructor takes
     * primaryId before primaryCategoryId, the reverse of this method's parameter order.
     */
    fun insertValidateCached(userId: Int, primaryCategoryId: Int, primaryId: Long, primarySubId: Int) {
        syncDAO.insertValidateCached(LocalValidateCached(userId, primaryId, primaryCategoryId, primarySubId))
    }

    suspend fun findAllDistances(userId: Int): List<LocalDistance> {
        return syncDAO.findAllDistances(userId)
    }

    fun getCached(userId: Int, primaryCategoryId: Int, primaryId: Long, primarySubId: Int): LocalValidateCached? {
        return syncDAO.getCached(userId, primaryCategoryId, primaryId, primarySubId)
    }

    suspend fun getAllCacheds(userId: Int): List<LocalValidateCached> {
        return syncDAO.getAllCacheds(userId)
    }

    fun getMinDistance(userId: Int, primaryCategoryId: Int, primaryId: Long, primarySubId: Int): LocalMinDistance? {
        return syncDAO.getMinDistance(userId, primaryCategoryId, primaryId, primarySubId)
    }

    /**
     * Looks up the template's category in the system template table; an unknown id returns without
     * deleting anything. The cache entry and its related distances are then removed under that
     * category and id.
     */
    suspend fun deleteValidateCachedBySystemPrimaryId(userId: Int, primaryId: Long) {
        val itemInSystem = syncDAO.findSystemTemplateByTemplateId(primaryId)
        if (itemInSystem == null) {
            return
        }
        syncDAO.deleteValidateCachedAndRevelantLocalDistances(userId, itemInSystem.categoryId, itemInSystem.id)
    }

    /**
     * User templates are passed to the same deletion with category 0.
     */
    suspend fun deleteValidateCachedByUserPrimaryId(userId: Int, primaryId: Long) {
        syncDAO.deleteValidateCachedAndRevelantLocalDistances(userId, 0, primaryId)
    }

    suspend fun updateSystemData(args: UpdateSystemDataArgs) {
        syncDAO.updateSystemData(args)
    }

    suspend fun updateNickName(userId: Int, updatingNickName: String) {
        othersDAO.updateNickName(userId, updatingNickName)
    }

    suspend fun deleteAllGloveExceptionalStates() {
        syncDAO.deleteAllGloveExceptionalStates()
    }

    suspend fun insertGloveExceptionalStates(inserting: List<LocalGloveExceptionalState>) {
        syncDAO.insertGloveExceptionalStatesInTransaction(inserting)
    }

    suspend fun getLocalGloveExceptionalStatesVersion(): LocalClientCommonSetting? {
        return syncDAO.getLocalGloveExceptionalStatesVersion()
    }

    suspend fun setLocalGloveExceptionalStatesVersion(version: String) {
        syncDAO.setLocalGloveExceptionalStatesVersion(version)
    }

    suspend fun checkGloveExceptionalState(bluetoothAddress: String): LocalGloveExceptionalState? {
        return syncDAO.checkGloveExceptionalState(bluetoothAddress)
    }

    suspend fun findGloveBinding(userId: Int): LocalGloveBinding? {
        return syncDAO.findGloveBinding(userId)
    }

    /**
     * Upserts the user's glove binding: an existing row gets the new address and code.
     */
    suspend fun updateGloveBinding(userId: Int, bluetoothAddress: String, code: String) {
        var binding = syncDAO.findGloveBinding(userId)
        if (binding == null) {
            syncDAO.insertGloveBinding(LocalGloveBinding(userId, bluetoothAddress, code))
        } else {
            binding.bluetoothAddress = bluetoothAddress
            binding.code = code
            syncDAO.updateGloveBinding(binding)
        }
    }

    /**
     * A missing binding does nothing.
     */
    suspend fun deleteGloveBinding(userId: Int) {
        val binding = syncDAO.findGloveBinding(userId)
        if (binding != null) {
            syncDAO.deleteGloveBinding(binding)
        }
    }

    suspend fun findLocalAudioLimit(): List<LocalClientCommonSetting>? {
        return syncDAO.getLocalAudioLimit()
    }

    suspend fun getAllBaseSystemTemplates(): List<LocalSystemTemplate> {
        return syncDAO.getAllSystemTemplatesByCategoryId(1)
    }

    suspend fun getAllBaseSystemTemplateAnimations(): List<LocalSystemTemplateExtensionAnimation> {
        return syncDAO.getAllSystemTemplateAnimationsByCategoryId(1)
    }

    suspend fun getAllWordAnimations(): List<LocalWordAnimation> {
        return syncDAO.getAllWordAnimations()
    }

    suspend fun getAllLocalLibraries(): List<VMLocalLibrary> {
        return syncDAO.getAllLocalLibraries()
    }

    suspend fun getLocalLibrariesForCertainUser(libraryIds: List<Int>): List<VMLocalLibrary> {
        return syncDAO.getLocalLibrariesByIds(libraryIds)
    }

    suspend fun getLocalUserOwnedLibraryByUserId(userId: Int): LocalUserOwnedLibrary? {
        return syncDAO.getLocalUserOwnedLibraryByUserId(userId)
    }

    suspend fun findNumOfTemplatesByCategoryId(categoryId: Int): Int {
        return syncDAO.findNumOfTemplatesByCategoryId(categoryId)
    }

    /**
     * Adds or removes categoryId in the user's comma-separated owned-library string. Adding 7 to
     * "2,5" gives "2,5,7", adding 5 again writes nothing, and adding with no row inserts a row
     * holding "7". Removing 5 from "2,5,7" gives "2,7", while a missing row or an empty string
     * writes nothing. After that, the category's library version row, if present, is stamped with
     * updateTime, even when the id list did not change.
     */
    suspend fun updateLocalUserOwnedLibraryWhenExistForCertainCategory(
        userId: Int, categoryId: Int, isAdd: Boolean, updateTime: Date) {
        val local = syncDAO.getLocalUserOwnedLibraryByUserId(userId)
        if (isAdd) {
            if (local != null) {
                var alreadyHas = false
                if (local.libraryIds.isNotEmpty()) {
                    for (elem in local.libraryIds.split(",")) {
                        // An element that is not an integer makes toInt throw, in both the add and
                        // the remove branch.
                        if (categoryId == elem.toInt()) {
                            alreadyHas = true
                            break
                        }
                    }
                }
                if (!alreadyHas) {
                    if (local.libraryIds.isNotEmpty()) {
                        local.libraryIds += ","
                    }
                    local.libraryIds += categoryId.toString()
                    local.updateTime = updateTime
                    syncDAO.updateLocalUserOwnedLibrary(local)
                }
            } else {
                syncDAO.insertLocalUserOwnedLibrary(LocalUserOwnedLibrary(
                    userId, categoryId.toString(), updateTime))
            }
        } else {
            if (local != null) {
                val libraryIdsStr = StringBuilder()
                if (local.libraryIds.isNotEmpty()) {
                    for (elem in local.libraryIds.split(",")) {
                        if (elem.toInt() != categoryId) {
                            if (libraryIdsStr.isNotEmpty()) {
                                libraryIdsStr.append(",")
                            }
                            libraryIdsStr.append(elem)
                        }
                    }
                    // Removing the last id stores an empty string; the row itself is not deleted.
                    local.libraryIds = libraryIdsStr.toString()
                    local.updateTime = updateTime
                    syncDAO.updateLocalUserOwnedLibrary(local)
                }
            }
        }

        val localLibraryVersion = syncDAO.getLocalLibraryVersionByCategoryId(categoryId)
        if (localLibraryVersion != null) {
            localLibraryVersion.updateTime = updateTime
            syncDAO.updateLocalLibraryVersion(localLibraryVersion)
        }
    }

    suspend fun getSystemTemplatesByCategoryId(categoryId: Int): List<LocalSystemTemplate> {
        return syncDAO.getAllSystemTemplatesByCategoryId(categoryId)
    }

    /**
     * Passes every argument unchanged to one DAO call, which handles the delete and insert lists,
     * the per-kind updateAll flags, the version row and the owned-library row.
     */
    suspend fun downloadLocalLibrary(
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
        localUserOwnedLibrary: LocalUserOwnedLibrary) {
        syncDAO.downloadLocalLibrary(
            categoryId,
            userId,
            deletingSystemTemplates,
            insertingSystemTemplates,
            dataUpdateAll,
            deletingSystemTemplateAnimations,
            insertingSystemTemplateAnimations,
            animUpdateAll,
            deletingSystemTemplateDescriptions,
            insertingSystemTemplateDescriptions,
            descUpdateAll,
            deletingSystemTemplateMultinationalAnimations,
            insertingSystemTemplateMultinationalAnimations,
            multinationalAnimUpdateAll,
            localLibraryVersion,
            localUserOwnedLibrary
        )
    }

    /**
     * Same hand-off as downloadLocalLibrary but without userId and without an owned-library row,
     * so the user's owned-library list is not passed.
     */
    suspend fun updateLocalLibrary(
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
        localLibraryVersion: LocalLibraryVersion) {
        syncDAO.updateLocalLibrary(
            categoryId,
            deletingSystemTemplates,
            insertingSystemTemplates,
            dataUpdateAll,
            deletingSystemTemplateAnimations,
            insertingSystemTemplateAnimations,
            animUpdateAll,
            deletingSystemTemplateDescriptions,
            insertingSystemTemplateDescriptions,
            descUpdateAll,
            deletingSystemTemplateMultinationalAnimations,
            insertingSystemTemplateMultinationalAnimations,
            multinationalAnimUpdateAll,
            localLibraryVersion
        )
    }

    suspend fun getSystemTemplateAnimationsByCategoryId(categoryId: Int): List<LocalSystemTemplateExtensionAnimation> {
        return syncDAO.getAllSystemTemplateAnimationsByCategoryId(categoryId)
    }

    /**
     * Passes insert lists only, with one version row per library and the owned-library row, to a
     * single DAO call.
     */
    suspend fun syncUserOwnedLibraries(
        insertingSystemTemplates: List<LocalSystemTemplate>,
        insertingSystemTemplateAnimations: List<LocalSystemTemplateExtensionAnimation>,
        insertingSystemTemplateDescriptions: List<LocalSystemTemplateDescriptions>,
        insertingSystemTemplateMultinationalAnimations: List<LocalSystemTemplateMultinationalAnimation>,
        localLibraryVersions: List<LocalLibraryVersion>,
        localUserOwnedLibrary: LocalUserOwnedLibrary) {
        syncDAO.syncUserOwnedLibraries(
            insertingSystemTemplates,
            insertingSystemTemplateAnimations,
            insertingSystemTemplateDescriptions,
            insertingSystemTemplateMultinationalAnimations,
            localLibraryVersions,
            localUserOwnedLibrary
        )
    }

    suspend fun getLocalLibraryVersionByCategoryId(categoryId: Int): LocalLibraryVersion? {
        return syncDAO.getLocalLibraryVersionByCategoryId(categoryId)
    }

    /**
     * Parses the owned-library string into ints, so "3,5" gives [3, 5], and a missing row or empty
     * string gives an empty list. Unlike findRecognizingInvolveds, base category 1 is not added.
     */
    suspend fun getLocalUserOwnedLibraryIds(userId: Int): List<Int> {
        val local = getLocalUserOwnedLibraryByUserId(userId)
        val libraryIds = ArrayList<Int>()
        if (local != null && local.libraryIds.isNotEmpty()) {
            for (elem in local.libraryIds.split(",")) {
                libraryIds.add(elem.toInt())
            }
        }
        return libraryIds
    }

    suspend fun findLocalUserInvolvedVersionByUserId(userId: Int): LocalUserInvolvedVersion? {
        return syncDAO.findLocalUserInvolvedVersionByUserId(userId)
    }

    suspend fun insertLocalUserInvolvedVersion(localUserInvolvedVersion: LocalUserInvolvedVersion) {
        syncDAO.insertLocalUserInvolvedVersion(localUserInvolvedVersion)
    }

    /**
     * Upserts the user template version; a newly inserted row gets null for the system study
     * version.
     */
    suspend fun updateLocalUserTemplateVersion(userId: Int, userTemplateVersion: String) {
        var versionLocal = syncDAO.findLocalUserInvolvedVersionByUserId(userId)
        if (versionLocal != null) {
            versionLocal.userTemplateVersion = userTemplateVersion
            syncDAO.updateLocalUserInvolvedVersion(versionLocal)
        } else {
            syncDAO.insertLocalUserInvolvedVersion(LocalUserInvolvedVersion(userId, userTemplateVersion, null))
        }
    }

    /**
     * Merges categoryVersions into the user's JSON map from category to version. A stored
     * {"3":"a"} with incoming {3:"b", 4:"a"} becomes {3:"b", 4:"a"}: incoming entries win and
     * other stored entries stay. A new row gets null as its user template version, and an existing
     * row with no map takes the incoming map as it is.
     */
    suspend fun updateSystemCategoryStudyVersionSpecificUser(userId: Int, categoryVersions: Map<Int, String>) {
        val gson = Gson()
        var versionLocal = syncDAO.findLocalUserInvolvedVersionByUserId(userId)
        if (versionLocal == null) {
            syncDAO.insertLocalUserInvolvedVersion(LocalUserInvolvedVersion(userId, null, gson.toJson(categoryVersions)))
        } else {
            if (versionLocal.systemTemplateStudyVersion != null) {
                // Gson writes map keys as JSON strings, and the TypeToken makes them read back as
                // Int keys.
                val map: MutableMap<Int, String> = gson.fromJson(
                    versionLocal.systemTemplateStudyVersion,
                    object : TypeToken<MutableMap<Int, String>>() {}.type)
                map.putAll(categoryVersions)
                versionLocal.systemTemplateStudyVersion = gson.toJson(map)
                syncDAO.updateLocalUserInvolvedVersion(versionLocal)
            } else {
                versionLocal.systemTemplateStudyVersion = gson.toJson(categoryVersions)
                syncDAO.updateLocalUserInvolvedVersion(versionLocal)
            }
        }
    }

    /**
     * Returns the stored map, or a new empty map when there is no row, no JSON, or Gson yields
     * null.
     */
    suspend fun findSystemCategoryStudyVersionMapSpecificUser(userId: Int): Map<Int, String> {
        val versionLocal = syncDAO.findLocalUserInvolvedVersionByUserId(userId)
        if (versionLocal != null &&
            versionLocal.systemTemplateStudyVersion != null) {
            val gson = Gson()
            val map: MutableMap<Int, String>? = gson.fromJson(
                versionLocal.systemTemplateStudyVersion,
                object : TypeToken<MutableMap<Int, String>>() {}.type
            )
            if (map != null) {
                return map
            }
        }
        return LinkedHashMap()
    }

    /**
     * A null list from the DAO becomes an empty list.
     */
    suspend fun getLocalSystemTemplateStudiesOfSpecificCategory(userId: Int, categoryId: Int): List<LocalSystemTemplateStudy> {
        var list = syncDAO.getLocalSystemTemplateStudiesOfSpecificCategory(userId, categoryId)
        if (list == null) {
            list = ArrayList()
        }
        return list
    }

    /**
     * Hands the user's template and study delete and insert lists, the category study-version map
     * and the user template version to one DAO call.
     */
    suspend fun updateUserDataSpecificUser(
        userId: Int,
        deletingUserTemplates: List<LocalUserTemplate>,
        insertingUserTemplates: List<LocalUserTemplate>,
        deletingSystemTemplateStudies: List<LocalSystemTemplateStudy>,
        insertingSystemTemplateStudies: List<LocalSystemTemplateStudy>,
        systemCategoryStudyVersionMap: Map<Int, String>,
        userCategoryVersion: String) {
        syncDAO.updateUserDataSpecificUser(
            userId,
            deletingUserTemplates,
            insertingUserTemplates,
            deletingSystemTemplateStudies,
            insertingSystemTemplateStudies,
            systemCategoryStudyVersionMap,
            userCategoryVersion
        )
    }

    suspend fun getLocalScoreConfig20210222(): LocalClientCommonSetting? {
        return syncDAO.getLocalScoreConfig20210222()
    }

    suspend fun getUserTemplateIds(userId: Int): List<Long> {
        return syncDAO.findUserTemplateIds(userId)
    }

    suspend fun getAllStudiedTemplateIdsByUserId(userId: Int): List<Long> {
        return syncDAO.findAllStudiedTemplateIdsByUserId(userId)
    }

    /**
     * Returns the row with scoreProgressState already uncompressed in place; a null or blank state
     * is left as it is. When uncompress throws, the stack trace is printed and the state becomes
     * an empty string. getLocalTemplateScoreSpecifyUser returns the same row without
     * uncompressing.
     */
    suspend fun getLocalTemplateScoreByUserId(userId: Int): LocalTemplateScore? {
        val local = syncDAO.getLocalTemplateScoreByUserId(userId)
        // result points to the same object as local, so the change made below shows up in the
        // returned value.
        var result: LocalTemplateScore? = local
        if (local != null) {
            if (!local.scoreProgressState.isNullOrBlank()) {
                var uncompressString = ""
                try {
                    uncompressString = TemplateHelper.uncompress(local.scoreProgressState!!)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                local.scoreProgressState = uncompressString
            }
        }
        return result
    }

    /**
     * Compresses the state before storing it. The existence check goes through
     * getLocalTemplateScoreByUserId, so a new row is inserted only when none exists or its state
     * is null; a blank stored state or one that failed to uncompress leads to an update.
     */
    suspend fun insertOrUpdateLocalTemplateScore(
        userId: Int, scoreProgressState: String, latestUpdateTime: Date) {
        val compressScoreProgressState = TemplateHelper.compress(scoreProgressState)
        val local = getLocalTemplateScoreByUserId(userId)
        if (local == null || local.scoreProgressState == null) {
            syncDAO.insertLocalTemplateScore(LocalTemplateScore(
                serverUserId = userId,
                scoreProgressState = compressScoreProgressState,
                updateTime = latestUpdateTime))
        } else {
            syncDAO.updateLocalTemplateScoreByUserId(userId, compressScoreProgressState, latestUpdateTime)
        }
    }

    suspend fun getLocalTemplateScoreSpecifyUser(userId: Int): LocalTemplateScore? {
        return syncDAO.getLocalTemplateScoreByUserId(userId)
    }

    /**
     * Keeps checked-library ids as a comma-separated string without duplicates. A missing row is
     * inserted with the single id, an empty string becomes that id, and otherwise the id is
     * appended when absent. For "2,4", adding 4 writes nothing and adding 6 writes "2,4,6".
     * LinkedHashSet keeps first-seen order, so duplicates already stored collapse whenever a write
     * happens.
     */
    suspend fun addCheckedLibrarySpecifyUser(userId: Int, categoryId: Int) {
        val checked = syncDAO.selectCheckedLibrarySpecifyUser(userId)
        if (checked != null) {
            if (checked.categoryIds.isEmpty()) {
                checked.categoryIds = categoryId.toString()
                syncDAO.updateLocalUserCheckLibrary(checked)
            } else {
                val checkedIds = LinkedHashSet<Int>()
                for (id in checked.categoryIds.split(",")) {
                    checkedIds.add(id.toInt())
                }
                if (!checkedIds.contains(categoryId)) {
                    checkedIds.add(categoryId)
                    val builder = StringBuilder()
                    for (id in checkedIds) {
                        if (builder.isNotEmpty()) {
                            builder.append(",")
                        }
                        builder.append(id)
                    }
                    checked.categoryIds = builder.toString()
                    syncDAO.updateLocalUserCheckLibrary(checked)
                }
            }
        } else {
            syncDAO.insertLocalUserCheckLibrary(LocalUserCheckedLibrary(userId, categoryId.toString()))
        }
    }

    /**
     * Removes one id. A missing row, an empty string or an absent id writes nothing; "2,4,6" minus
     * 4 gives "2,6", and removing the last id stores an empty string.
     */
    suspend fun removeCheckedLibrarySpecifyUser(userId: Int, categoryId: Int) {
        val checked = syncDAO.selectCheckedLibrarySpecifyUser(userId)
        if (checked != null) {
            if (checked.categoryIds.isNotEmpty()) {
                val checkedIds = LinkedHashSet<Int>()
                for (id in checked.categoryIds.split(",")) {
                    checkedIds.add(id.toInt())
                }
                if (checkedIds.contains(categoryId)) {
                    checkedIds.remove(categoryId)
                    val builder = StringBuilder()
                    for (id in checkedIds) {
                        if (builder.isNotEmpty()) {
                            builder.append(",")
                        }
                        builder.append(id)
                    }
                    checked.categoryIds = builder.toString()
                    syncDAO.updateLocalUserCheckLibrary(checked)
                }
            }
        }
    }

    suspend fun clearCheckedLibrariesSpecifyUser(userId: Int) {
        syncDAO.removeAllCheckedLibraryByUserId(userId)
    }

    /**
     * A missing row or empty string gives an empty list; each element is parsed with toInt, so a
     * non-numeric element throws.
     */
    suspend fun getCheckedLibrariesSpecifyUser(userId: Int): List<Int> {
        val checkedLibraries = ArrayList<Int>()
        val checked = syncDAO.selectCheckedLibrarySpecifyUser(userId)
        if (checked != null && checked.categoryIds != null && checked.categoryIds.isNotEmpty()) {
            val splits = checked.categoryIds.split(",")
            for (s in splits) {
                checkedLibraries.add(s.toInt())
            }
        }
        return checkedLibraries
    }

    /**
     * 当前用户已选中的课程分类整体替换为 categoryIds
     */
    suspend fun addCheckedLibrary(categoryIds: List<Int>) {
        // The user id comes from getLocalSession() on localDataManager. The checked list is
        // cleared, then each id goes through addCheckedLibrarySpecifyUser with one read and one
        // write per id; that method drops any repeated ids in categoryIds.
        val userId = Rt.localDataManager.getLocalSession().userId
        clearCheckedLibrariesSpecifyUser(userId)
        categoryIds.forEach { addCheckedLibrarySpecifyUser(userId, it) }
    }

    /**
     * 当前用户按名称搜索系统模板与用户模板
     */
    suspend fun searchTemplates(key: String): List<LibraryItemVer3.TemplateData> {
        // Runs findTemplatesBySearchKey for the session user and maps each hit with
        // toParcelableTemplateData, keeping system hits before user hits.
        return findTemplatesBySearchKey(Rt.localDataManager.getLocalSession().userId, key).map { it.toParcelableTemplateData() }
    }

    suspend fun clearAllTables() {
        db.clearAllTables()
    }

    // 本地课程附加信息每次保存后自增，通知订阅者
    val systemTemplateCategoriesExtraInfoRoomUpdateTrigger = MutableStateFlow(0)

    /**
     * 保存课程附加信息：已有的分类更新内容(保留更新时间)，新的分类插入
     */
    suspend fun saveSystemTemplateCategoriesExtraInfo(infos: List<CategoryExtraInfoMO>) {
        // Matches each incoming info to the stored rows by category. Existing rows get the new
        // JSON but keep their old updateTime; new categories are inserted with an empty
        // updateTime. Stored categories missing from infos are left alone, unlike in
        // updateSystemTemplateCategoriesExtraInfo. oldDatas is read once before the loop, so a new
        // category that appears twice in infos is inserted twice, and the outcome then depends on
        // the table.
        val gson = Gson()
        val oldDatas = syncDAO.getAllSystemTemplateCategoriesExtraInfo().associateBy { it.categoryId }
        infos.forEach {
            val oldItem = oldDatas[it.category]
            if (oldItem != null) {
                syncDAO.updateSystemTemplateCategoryExtraInfo(
                    extraInfo = gson.toJson(it.extraInfo),
                    updateTime = oldItem.updateTime,
                    categoryId = it.category)
            } else {
                syncDAO.insertSystemTemplateCategoryExtraInfo(LocalSystemTemplateCategoryExtraInfo(
                    categoryId = it.category,
                    extraInfo = gson.toJson(it.extraInfo),
                    updateTime = ""))
            }
        }
    }

    /**
     * Parses each row's JSON into ExtraInfo with Gson; malformed JSON makes Gson throw.
     */
    suspend fun getSystemTemplateCategoriesExtraInfo(): List<TemplateCategoryAssociatedData> {
        val gson = Gson()
        return syncDAO.getAllSystemTemplateCategoriesExtraInfo().map {
            TemplateCategoryAssociatedData(
                categoryId = it.categoryId,
                extraInfo = gson.fromJson(it.extraInfo, ExtraInfo::class.java),
                updateTime = it.updateTime)
        }.toMutableList()
    }

    /**
     * Reconciles the stored extra info with a full incoming list. updateTime values are compared
     * as strings, so the order is lexicographic: "" sorts before any non-empty time, which lets
     * rows saved with an empty time by saveSystemTemplateCategoriesExtraInfo be overwritten by any
     * incoming time. A stored row is rewritten only when its time is strictly earlier, new
     * categories are inserted, and stored categories missing from the list are deleted at the end.
     */
    suspend fun updateSystemTemplateCategoriesExtraInfo(associatedDataList: List<TemplateCategoryAssociatedData>) {
        val gson = Gson()
        val oldDatas = LinkedHashMap<Int, LocalSystemTemplateCategoryExtraInfo>()
        syncDAO.getAllSystemTemplateCategoriesExtraInfo().map {
            oldDatas[it.categoryId] = it
        }
        // map is used only for its side effects, and the list it builds is discarded.
        associatedDataList.map {
            val oldItem = oldDatas[it.categoryId]
            if (oldItem != null) {
                // Matched categories are removed here, so only categories missing from the
                // incoming list are left for the final delete.
                oldDatas.remove(it.categoryId)
                if (oldItem.updateTime < it.updateTime) {
                    syncDAO.updateSystemTemplateCategoryExtraInfo(
                        extraInfo = gson.toJson(it.extraInfo),
                        updateTime = it.updateTime,
                        categoryId = it.categoryId)
                }
            } else {
                syncDAO.insertSystemTemplateCategoryExtraInfo(LocalSystemTemplateCategoryExtraInfo(
                    categoryId = it.categoryId,
                    extraInfo = gson.toJson(it.extraInfo),
                    updateTime = it.updateTime))
            }
        }
        if (oldDatas.isNotEmpty()) {
            syncDAO.deleteSystemTemplateCategoriesExtraInfo(oldDatas.values.toMutableList())
        }
    }

    suspend fun getAllBaseSystemTemplateDescriptions(): List<LocalSystemTemplateDescriptions> {
        return syncDAO.getAllSystemTemplateDescriptionsByCategoryId(1)
    }

    suspend fun getSystemTemplateDescriptionsByCategoryId(categoryId: Int): List<LocalSystemTemplateDescriptions> {
        return syncDAO.getAllSystemTemplateDescriptionsByCategoryId(categoryId)
    }

    suspend fun insertSystemTemplateDescriptions(inserting: List<LocalSystemTemplateDescriptions>) {
        syncDAO.insertSystemTemplateDescriptionsInTransaction(inserting)
    }

    suspend fun deleteAllSystemTemplateDescriptionByCategoryId(categoryId: Int) {
        syncDAO.deleteAllSystemTemplateDescriptionByCategoryIdInTransaction(categoryId)
    }

    suspend fun getMultinationalAnimation(animId: Long): String? {
        return syncDAO.getMultinationalAnimationData(animId)
    }

    suspend fun getSystemTemplateMultinationalAnimByCategoryId(categoryId: Int): List<LocalSystemTemplateMultinationalAnimation> {
        return syncDAO.getAllSystemTemplateMultinationalAnimByCategoryId(categoryId)
    }

    suspend fun deleteAllSystemTemplateSceneByCategoryId(categoryId: Int) {
        syncDAO.deleteAllSystemTemplateSceneByCategoryId(categoryId)
    }

    suspend fun insertSystemTemplateScene(inserting: List<LocalSystemTemplateScene>) {
        syncDAO.insertSystemTemplateSceneInTransaction(inserting)
    }

    suspend fun getAllBaseSystemTemplateScene(): List<LocalSystemTemplateScene> {
        return syncDAO.getAllSystemTemplateSceneByCategoryId(1)
    }

    suspend fun setUserEmergency(localUserEmergency: LocalUserEmergency): Long {
        return othersDAO.insertUserEmergency(localUserEmergency)
    }

    suspend fun getUserEmergency(userId: Int): LocalUserEmergency? {
        return othersDAO.findUserEmergencyByUserId(userId)
    }

    /**
     * A suspend wrapper around the non-suspend helper below; the lookup runs on the caller's
     * thread.
     */
    suspend fun findEmergencyTemplateRecognizingInvolved(userId: Int): VMRecognizingInvolved? {
        return findEmergencyTemplateRecognizingInvolvedSync(userId)
    }

    /**
     * Builds a pool entry from the user's emergency row when that row has template data. The entry
     * is typed as a system template with category 0 and all flags false, and has no animation
     * data. The id and name use !!, so a row with data but a null id or name throws
     * NullPointerException.
     */
    private fun findEmergencyTemplateRecognizingInvolvedSync(userId: Int): VMRecognizingInvolved? {
        val userEmergency = othersDAO.findUserEmergencyByUserId(userId)
        return if (userEmergency != null && userEmergency.emergencyTemplateData != null) {
            VMRecognizingInvolved(
                isUserTemplate = false,
                isTemplatesIncluded = false,
                isStudied = false,
                systemCategoryId = 0,
                templateId = userEmergency.emergencyTemplateId!!,
                templateName = userEmergency.emergencyTemplateName!!,
                templateData = userEmergency.emergencyTemplateData!!,
                animationData = null
            )
        } else {
            null
        }
    }

}
