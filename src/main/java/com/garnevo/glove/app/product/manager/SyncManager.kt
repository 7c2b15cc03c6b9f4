/*
 * Pulls data from the cloud API and reconciles it with the local store through RoomManager. Paged
 * feeds go through processSyncProtocol: a first response reports success, total count and page
 * size, a pre-action runs once, then a page callback runs for each page. Versioned data is diffed:
 * the server's list of id/version pairs is compared with local update times, and stale or
 * server-only ids are fetched one by one into caller-owned deleting and inserting lists. Owned
 * libraries, per-user versions, scores, voice secrets and default checked libraries each have a
 * flow of their own, and a failed response raises ApiResponseFailException wherever it is checked.
 */
package com.garnevo.glove.app.product.manager

import com.google.gson.Gson
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalClientCommonSetting
import com.garnevo.glove.app.product.database.LocalGloveExceptionalState
import com.garnevo.glove.app.product.database.LocalLibraryVersion
import com.garnevo.glove.app.product.database.LocalSystemTemplate
import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions
import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import com.garnevo.glove.app.product.database.LocalSystemTemplateMultinationalAnimation
import com.garnevo.glove.app.product.database.LocalSystemTemplateScene
import com.garnevo.glove.app.product.database.LocalSystemTemplateStudy
import com.garnevo.glove.app.product.database.LocalTemplateCategory
import com.garnevo.glove.app.product.database.LocalTemplateScore
import com.garnevo.glove.app.product.database.LocalUserInvolvedVersion
import com.garnevo.glove.app.product.database.LocalUserOwnedLibrary
import com.garnevo.glove.app.product.database.LocalUserTemplate
import com.garnevo.glove.app.product.database.LocalWordAnimation
import com.garnevo.glove.app.product.entity.ScoreProgressState
import com.garnevo.glove.app.product.entity.VersionItem
import com.garnevo.glove.app.product.entity.VoiceSecret
import com.garnevo.glove.app.product.entity.cloud.CategoryVersionTree
import com.garnevo.glove.app.product.entity.cloud.CommonRequest
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.CommonSettingData
import com.garnevo.glove.app.product.entity.cloud.GetAllSystemTemplateCategoriesResponse
import com.garnevo.glove.app.product.entity.cloud.GetCategoryVersionTreeResponse
import com.garnevo.glove.app.product.entity.cloud.GetClientCommonSettingsResponse
import com.garnevo.glove.app.product.entity.cloud.GetLatestScoresRequest
import com.garnevo.glove.app.product.entity.cloud.GetLatestScoresResponse
import com.garnevo.glove.app.product.entity.cloud.GetLatestUpdateTimeOfScoresRequest
import com.garnevo.glove.app.product.entity.cloud.GetLatestUpdateTimeOfScoresResponse
import com.garnevo.glove.app.product.entity.cloud.GetNewVersionItemRequest
import com.garnevo.glove.app.product.entity.cloud.GetNewVersionItemResponse
import com.garnevo.glove.app.product.entity.cloud.GetSpecificStudidDataOfSpecificUserRequest
import com.garnevo.glove.app.product.entity.cloud.GetSpecificStudidDataOfSpecificUserResponse
import com.garnevo.glove.app.product.entity.cloud.GetSpecificUserTemplateOfSpecificUserRequest
import com.garnevo.glove.app.product.entity.cloud.GetSpecificUserTemplateOfSpecificUserResponse
import com.garnevo.glove.app.product.entity.cloud.GetStudyVersionItemsOfSpecificCategoryOfSpecificUserRequest
import com.garnevo.glove.app.product.entity.cloud.GetStudyVersionOfSpecificCategoryOfSpecificUserRequest
import com.garnevo.glove.app.product.entity.cloud.GetStudyVersionOfSpecificCategoryOfSpecificUserResponse
import com.garnevo.glove.app.product.entity.cloud.GetSyncProtocolAnimationsOfSpecificCategoryRequest
import com.garnevo.glove.app.product.entity.cloud.GetSyncProtocolResponse
import com.garnevo.glove.app.product.entity.cloud.GetSyncProtocolSystemTemplateStudiesRequest
import com.garnevo.glove.app.product.entity.cloud.GetSyncProtocolSystemTemplatesOfSpecificCategoryRequest
import com.garnevo.glove.app.product.entity.cloud.GetSyncProtocolTemplateDescriptionsOfSpecificCategoryRequest
import com.garnevo.glove.app.product.entity.cloud.GetSyncProtocolUserTemplatesByUserIdRequest
import com.garnevo.glove.app.product.entity.cloud.GetSystemTemplateCategoryIncludingByUserIdRequest
import com.garnevo.glove.app.product.entity.cloud.GetSystemTemplateCategoryIncludingByUserIdResponse
import com.garnevo.glove.app.product.entity.cloud.GetUserCategoryVersionItemsOfSpecificUserRequest
import com.garnevo.glove.app.product.entity.cloud.GetUserCategoryVersionOfSpecificUserRequest
import com.garnevo.glove.app.product.entity.cloud.GetUserCategoryVersionOfSpecificUserResponse
import com.garnevo.glove.app.product.entity.cloud.GetVersionTreePartSystemTemplateAnimationVersionItemsOfSpecificCategoryIdRequest
import com.garnevo.glove.app.product.entity.cloud.GetVersionTreePartSystemTemplateVersionItemsOfSpecificCategoryIdRequest
import com.garnevo.glove.app.product.entity.cloud.GetVersionTreePartVersionItemsResponse
import com.garnevo.glove.app.product.entity.cloud.GetVoiceSecretResponse
import com.garnevo.glove.app.product.entity.cloud.SystemTemplateCategoryData
import com.garnevo.glove.app.product.entity.cloud.UpdateScoresRequest
import com.garnevo.glove.app.product.exception.ApiResponseFailException
import com.garnevo.glove.lib.algorithm.TemplateHelper
import java.util.Date

/**
 * 封装云端与本地之间的数据同步算法
 */
object SyncManager {

    /**
     * Not paged: a single request returns every setting as one JSON array string, which is parsed
     * and converted in memory and handed to action as one list.
     */
    suspend fun syncClientCommonSettings(
        room: RoomManager,
        cloud: CloudApiManager,
        preAction: suspend (room: RoomManager) -> Unit,
        action: suspend (room: RoomManager, resultItems: List<LocalClientCommonSetting>) -> Unit
    ) {
        // The request body carries no parameters, so the same settings come back for every caller.
        val getClientCommonSettingsResponse = cloud.post(
            CloudApiManager.Url.Sync.getClientCommonSettings,
            CommonRequest(),
            CommonRequest::class.java,
            GetClientCommonSettingsResponse::class.java
        )

        // preAction runs only after the server reports success, so a failed call throws before
        // either callback touches the room.
        if (getClientCommonSettingsResponse.successful) {
            preAction(room)
        } else {
            throw ApiResponseFailException()
        }

        val resultItems = mutableListOf<LocalClientCommonSetting>()
        val gson = Gson()
        val converters = Converters()

        // The settings field is itself a JSON string, so Gson parses it a second time into
        // CommonSettingData entries.
        val iterationResults = gson.fromJson(
            getClientCommonSettingsResponse.settings, Array<CommonSettingData>::class.java
        )

        // map is used only to append to resultItems; the list it builds is discarded.
        iterationResults.map {
            val id = it.id
            val key = it.key
            val value = it.value
            // The !! makes any ut that string2Date turns into null throw NullPointerException;
            // since preAction has already run, action is then never called.
            val updateTime = converters.string2Date(it.ut)!!
            val resultItem = LocalClientCommonSetting(id, key, value, updateTime)
            resultItems.add(resultItem)
        }

        action(room, resultItems)
    }

    /**
     * Same shape as syncClientCommonSettings, for template categories: a single call, the
     * categories JSON string parsed, each entry converted with its ut date, then the whole list
     * passed to action.
     */
    suspend fun syncTemplateCategories(
        room: RoomManager,
        cloud: CloudApiManager,
        preAction: suspend (room: RoomManager) -> Unit,
        action: suspend (room: RoomManager, resultItems: List<LocalTemplateCategory>) -> Unit
    ) {
        val getAllSystemTemplateCategoriesResponse = cloud.post(
            CloudApiManager.Url.Sync.getAllSystemTemplateCategories,
            CommonRequest(),
            CommonRequest::class.java,
            GetAllSystemTemplateCategoriesResponse::class.java
        )

        // As with settings, a failed response throws before preAction, leaving local categories as
        // they were.
        if (getAllSystemTemplateCategoriesResponse.successful) {
            preAction(room)
        } else {
            throw ApiResponseFailException()
        }

        val converters = Converters()

        val resultItems = mutableListOf<LocalTemplateCategory>()
        val gson = Gson()
        val iterationResults = gson.fromJson(
            getAllSystemTemplateCategoriesResponse.categories, Array<SystemTemplateCategoryData>::class.java
        )

        iterationResults.map {
            val id = it.id
            val name = it.name
            // Same null rule as the settings sync: a date that string2Date returns as null aborts
            // after preAction has already run.
            val updateTime = converters.string2Date(it.ut)!!
            val resultItem = LocalTemplateCategory(id, name, updateTime)
            resultItems.add(resultItem)
        }

        action(room, resultItems)
    }

    /**
     * The pre-action and page callback here are the values returned by syncWordAnimationsPreAction
     * and syncWordAnimationsFromServer, built once before processSyncProtocol starts; most other
     * paged syncs wrap their helpers in lambdas instead.
     */
    suspend fun syncWordAnimations(
        room: RoomManager,
        cloud: CloudApiManager,
        preAction: suspend (room: RoomManager) -> Unit,
        action: suspend (room: RoomManager, localWordAnimations: List<LocalWordAnimation>) -> Unit
    ) {
        // The first protocol call only supplies success, totalCount and countPerCall; the pages
        // themselves are requested by the page callback.
        val response = cloud.post(
            CloudApiManager.Url.Sync.getWordAnimationSyncProtocol,
            CommonRequest(),
            CommonRequest::class.java,
            GetSyncProtocolResponse::class.java
        ) as GetSyncProtocolResponse

        processSyncProtocol(
            response,
            syncWordAnimationsPreAction(preAction, room),
            syncWordAnimationsFromServer(cloud, action, room)
        )
    }

    /**
     * Reads the exceptional-state list protocol from the Glove URL group rather than Sync; both
     * callbacks are lambdas that forward room, cloud and action to their helpers together with the
     * page number and the shared Converters.
     */
    suspend fun syncGloveExceptionalStates(
        room: RoomManager,
        cloud: CloudApiManager,
        preAction: suspend (room: RoomManager) -> Unit,
        action: suspend (room: RoomManager, localGloveExceptionalStates: List<LocalGloveExceptionalState>) -> Unit
    ) {
        val resultResponse = cloud.post(
            CloudApiManager.Url.Glove.getGloveExceptionalStateListProtocol, CommonRequest(),
            CommonRequest::class.java,
            GetSyncProtocolResponse::class.java
        )

        processSyncProtocol(
            resultResponse,
            { syncGloveExceptionalStatesPreAction(preAction, room) },
            { pageNo, converters -> syncGloveExceptionalStatesFetch(cloud, action, room, pageNo, converters) }
        )
    }

    /**
     * categoryId goes into the protocol request and into both callbacks, so the pre-action and
     * every page act on the same category; syncUserOwnedLibraries calls this for categories that
     * have no local library version.
     */
    suspend fun syncSystemTemplatesByCategoryId(
        room: RoomManager,
        cloud: CloudApiManager,
        categoryId: Int,
        preAction: suspend (room: RoomManager, categoryId: Int) -> Unit,
        action: suspend (room: RoomManager, systemTemplates: List<LocalSystemTemplate>) -> Unit
    ) {
        val response = cloud.post(
            CloudApiManager.Url.Sync.getSyncProtocolSystemTemplatesOfSpecificCategory,
            GetSyncProtocolSystemTemplatesOfSpecificCategoryRequest(categoryId),
            GetSyncProtocolSystemTemplatesOfSpecificCategoryRequest::class.java,
            GetSyncProtocolResponse::class.java
        ) as GetSyncProtocolResponse

        // The page lambda receives the page number and Converters from processSyncProtocol and
        // adds the category, cloud, action and room it needs.
        processSyncProtocol(
            response,
            { syncSystemTemplatesByCategoryId2(preAction, room, categoryId) },
            { pageNo, converters -> syncSystemTemplatesByCategoryIdBody(cloud, categoryId, action, room, pageNo, converters) }
        )
    }

    /**
     * 在拿到从服务端的版本树后，依次比较本地数据中是否缺少或需要更新的数据，收集需要删除和插入的本地数据
     */
    suspend fun <TLocalItem, TNewVersionItemData> syncPartly(
        room: RoomManager,
        cloud: CloudApiManager,
        deleting: MutableList<TLocalItem>,
        inserting: MutableList<TLocalItem>,
        urlGetVersionItems: String,
        urlGetNewVersionItem: String,
        newVersionItemDataClass: Class<TNewVersionItemData>,
        funcGetLocalItems: suspend (room: RoomManager) -> List<TLocalItem>,
        funcGetLocalItemId: suspend (item: TLocalItem) -> Long,
        funcGetLocalItemUpdateTime: suspend (item: TLocalItem) -> Date,
        funcCreateLocalItem: suspend (TNewVersionItemData) -> TLocalItem
    ) {

        // The version-tree request takes no parameters; only urlGetVersionItems picks the data
        // set. deleting and inserting are only appended to, never cleared, so the caller owns them
        // and decides when to apply them to the room.
        val getStudyVersionItemsResponse = cloud.post(
            urlGetVersionItems,
            CommonRequest(),
            CommonRequest::class.java,
            GetVersionTreePartVersionItemsResponse::class.java
        ) as GetVersionTreePartVersionItemsResponse

        // Throws before any local item is read, so the two lists keep whatever the caller put in
        // them.
        if (!getStudyVersionItemsResponse.successful) {
            throw ApiResponseFailException()
        }

        val gson = Gson()
        val versionItems =
            gson.fromJson(getStudyVersionItemsResponse.versionItems, Array<VersionItem>::class.java)

        // Keyed by id; if the server repeats an id, the later entry replaces the earlier one.
        val versionItemMap = mutableMapOf<Long, VersionItem>()
        versionItems.forEach {
            versionItemMap[it.Id] = it
        }

        val localItems = funcGetLocalItems(room)

        val needingUpdateIds = mutableSetOf<Long>()

        val converters = Converters()
        // Each local item falls into one of three cases. Example with local ids 1 (time t1) and 2,
        // and server items 1 (version t2, later than t1) and 3: id 1 is older, so it goes to
        // deleting and needingUpdateIds; id 2 is absent on the server, so it is only deleted; id 3
        // stays in the map and is added below. needingUpdateIds ends as {1, 3}.
        localItems.forEach {
            val curId = funcGetLocalItemId(it)
            val curUpdateTime = funcGetLocalItemUpdateTime(it)
            if (versionItemMap.containsKey(curId)) {
                val remoteItem = versionItemMap[curId]!!
                // Strictly older only: a local item whose update time equals or is after the
                // server version is kept as it is and not refetched.
                if (curUpdateTime < converters.string2Date(remoteItem.Version)) {
                    needingUpdateIds.add(curId)
                    deleting.add(it)
                }
                // Removing matched ids leaves only server-only ids in the map; it also means a
                // second local item with the same id misses the map and goes to deleting.
                versionItemMap.remove(curId)
            } else {
                deleting.add(it)
            }
        }

        // needingUpdateIds is a set, so no id is fetched twice.
        needingUpdateIds.addAll(versionItemMap.keys)

        val gson2 = Gson()
        // One request per id, one after another. An unsuccessful response is skipped without
        // throwing, so a stale local copy stays in deleting with no replacement in inserting.
        needingUpdateIds.forEach {
            val getNewVersionItemResponse = cloud.post(
                urlGetNewVersionItem,
                GetNewVersionItemRequest(it),
                GetNewVersionItemRequest::class.java,
                GetNewVersionItemResponse::class.java
            ) as GetNewVersionItemResponse

            if (getNewVersionItemResponse.successful) {
                val json = getNewVersionItemResponse.data
                // newVersionItemDataClass gives Gson the concrete class that the generic
                // TNewVersionItemData cannot supply at run time because of type erasure;
                // funcCreateLocalItem then turns it into the local type.
                val newVersionItemData: TNewVersionItemData = gson2.fromJson(json, newVersionItemDataClass)

                inserting.add(funcCreateLocalItem(newVersionItemData))
            }
        }
    }

    /**
     * 在拿到从服务端某素材分类下的版本树后，依次比较本地数据中是否缺少或需要更新的数据，收集需要删除和插入的本地数据
     */
    suspend fun <TLocalItem, TNewVersionItemData> updateUserOwnedLibraryPartly(
        room: RoomManager,
        cloud: CloudApiManager,
        deleting: MutableList<TLocalItem>,
        inserting: MutableList<TLocalItem>,
        urlGetVersionItems: String,
        urlGetNewVersionItem: String,
        newVersionItemDataClass: Class<TNewVersionItemData>,
        funcGetLocalItems: suspend (room: RoomManager) -> List<TLocalItem>,
        funcGetLocalItemId: suspend (item: TLocalItem) -> Long,
        funcGetLocalItemUpdateTime: suspend (item: TLocalItem) -> Date,
        funcCreateLocalItem: suspend (TNewVersionItemData) -> TLocalItem,
        isSyncTemplate: Boolean,
        categoryId: Int
    ) {

        // Same diff as syncPartly, but the version-tree request is scoped to categoryId:
        // isSyncTemplate selects the system-template request type, otherwise the animation request
        // type is sent.
        val getVersionItemsResponse = if (isSyncTemplate) {
            cloud.post(
                urlGetVersionItems,
                GetVersionTreePartSystemTemplateVersionItemsOfSpecificCategoryIdRequest(categoryId),
                GetVersionTreePartSystemTemplateVersionItemsOfSpecificCategoryIdRequest::class.java,
                GetVersionTreePartVersionItemsResponse::class.java
            )
        } else {
            cloud.post(
                urlGetVersionItems,
                GetVersionTreePartSystemTemplateAnimationVersionItemsOfSpecificCategoryIdRequest(categoryId),
                GetVersionTreePartSystemTemplateAnimationVersionItemsOfSpecificCategoryIdRequest::class.java,
                GetVersionTreePartVersionItemsResponse::class.java
            ) as GetVersionTreePartVersionItemsResponse
        }
        // A failed version-tree response throws before local items are read, so deleting and
        // inserting stay unchanged.
        if (!getVersionItemsResponse.successful) {
            throw ApiResponseFailException()
        }

        val gson = Gson()
        val versionItems =
            gson.fromJson(getVersionItemsResponse.versionItems, Array<VersionItem>::class.java)

        val versionItemMap = mutableMapOf<Long, VersionItem>()
        versionItems.forEach {
            versionItemMap[it.Id] = it
        }

        val localItems = funcGetLocalItems(room)

        val needingUpdateIds = mutableSetOf<Long>()

        val converters = Converters()

        // Same three-way split as syncPartly: older matched items are deleted and refetched,
        // unmatched local items are deleted, and unmatched server ids are fetched.
        localItems.forEach {
            val curId = funcGetLocalItemId(it)
            val curUpdateTime = funcGetLocalItemUpdateTime(it)
            if (versionItemMap.containsKey(curId)) {
                val remoteItem = versionItemMap[curId]!!
                // Equal or newer local items are left alone; only a strictly older update time
                // triggers a refetch.
                if (curUpdateTime < converters.string2Date(remoteItem.Version)) {
                    needingUpdateIds.add(curId)
                    deleting.add(it)
                }
                versionItemMap.remove(curId)
            } else {
                deleting.add(it)
            }
        }

        // After the loop the map holds only ids the device has never seen.
        needingUpdateIds.addAll(versionItemMap.keys)

        val gson2 = Gson()
        // As in syncPartly, an unsuccessful per-item response is skipped silently rather than
        // thrown.
        needingUpdateIds.forEach {
            val getNewVersionItemResponse = cloud.post(
                urlGetNewVersionItem,
                GetNewVersionItemRequest(it),
                GetNewVersionItemRequest::class.java,
                GetNewVersionItemResponse::class.java
            ) as GetNewVersionItemResponse

            if (getNewVersionItemResponse.successful) {
                val json = getNewVersionItemResponse.data
                val newVersionItemData: TNewVersionItemData = gson2.fromJson(json, newVersionItemDataClass)

                inserting.add(funcCreateLocalItem(newVersionItemData))
            }
        }
    }

    /**
     * Paged sync of a category's extension animations; the category goes to the protocol request
     * and to both callbacks.
     */
    suspend fun syncSystemTemplateExtensionAnimationsByCategoryId(
        room: RoomManager,
        cloud: CloudApiManager,
        categoryId: Int,
        preAction: suspend (room: RoomManager, categoryId: Int) -> Unit,
        action: suspend (room: RoomManager, extensionAnimations: List<LocalSystemTemplateExtensionAnimation>) -> Unit
    ) {
        val response = cloud.post(
            CloudApiManager.Url.Sync.getAnimationsOfSpecificCategorySyncProtocol,
            GetSyncProtocolAnimationsOfSpecificCategoryRequest(categoryId),
            GetSyncProtocolAnimationsOfSpecificCategoryRequest::class.java,
            GetSyncProtocolResponse::class.java
        ) as GetSyncProtocolResponse

        processSyncProtocol(
            response,
            { syncTemplateExtensionAnimationsPreAction(preAction, room, categoryId) },
            { pageNo, converters -> syncTemplateExtensionAnimationsFetch(cloud, action, room, categoryId, pageNo, converters) }
        )
    }

    /**
     * Paged sync of a category's template descriptions, built the same way as the animation sync.
     */
    suspend fun syncSystemTemplateDescriptionsByCategoryId(
        room: RoomManager,
        cloud: CloudApiManager,
        categoryId: Int,
        preAction: suspend (room: RoomManager, categoryId: Int) -> Unit,
        action: suspend (room: RoomManager, systemTemplateDescriptions: List<LocalSystemTemplateDescriptions>) -> Unit
    ) {
        val response = cloud.post(
            CloudApiManager.Url.Sync.getTemplateDescriptionsOfSpecificCategorySyncProtocol,
            GetSyncProtocolTemplateDescriptionsOfSpecificCategoryRequest(categoryId),
            GetSyncProtocolTemplateDescriptionsOfSpecificCategoryRequest::class.java,
            GetSyncProtocolResponse::class.java
        ) as GetSyncProtocolResponse

        processSyncProtocol(
            response,
            { syncTemplateDescriptionsPreAction(preAction, room, categoryId) },
            { pageNo, converters -> syncTemplateDescriptionsFetch(cloud, action, room, categoryId, pageNo, converters) }
        )
    }

    //同步场景模板
    suspend fun syncSystemTemplateSceneByCategoryId(
        room: RoomManager,
        cloud: CloudApiManager,
        categoryId: Int,
        preAction: suspend (room: RoomManager, categoryId: Int) -> Unit,
        action: suspend (room: RoomManager, systemTemplateScenes: List<LocalSystemTemplateScene>) -> Unit
    ) {
        // The protocol response is fetched inline and passed straight to processSyncProtocol; the
        // request body uses the descriptions request type with the scene URL.
        processSyncProtocol(
            cloud.post(
                CloudApiManager.Url.Sync.getTemplateSceneOfCategorySyncProtocol,
                GetSyncProtocolTemplateDescriptionsOfSpecificCategoryRequest(categoryId),
                GetSyncProtocolTemplateDescriptionsOfSpecificCategoryRequest::class.java,
                GetSyncProtocolResponse::class.java
            ) as GetSyncProtocolResponse,
            { syncSystemTemplateSceneByCategoryId2(preAction, room, categoryId) },
            { pageNo, converters -> syncSystemTemplateSceneByCategoryId3(cloud, categoryId, action, room, pageNo, converters) }
        )
    }

    //同步多国语动画-多语言词库
    suspend fun syncSystemTemplateMultinationalAnimByCategoryId(
        room: RoomManager,
        cloud: CloudApiManager,
        categoryId: Int,
        preAction: suspend (room: RoomManager, categoryId: Int) -> Unit,
        action: suspend (
            room: RoomManager,
            systemTemplateMultinationalAnimations: List<LocalSystemTemplateMultinationalAnimation>
        ) -> Unit
    ) {
        // Same inline form as the scene sync, with the multinational-animation URL and the same
        // request type.
        processSyncProtocol(
            cloud.post(
                CloudApiManager.Url.Sync.getTemplateMultinationalAnimOfSpecificCategorySyncProtocol,
                GetSyncProtocolTemplateDescriptionsOfSpecificCategoryRequest(categoryId),
                GetSyncProtocolTemplateDescriptionsOfSpecificCategoryRequest::class.java,
                GetSyncProtocolResponse::class.java
            ) as GetSyncProtocolResponse,
            { syncTemplateMultinationalAnimPreAction(preAction, room, categoryId) },
            { pageNo, converters -> syncSystemTemplateMultinationalAnimByCategoryId3(cloud, categoryId, action, room, pageNo, converters) }
        )
    }

    /**
     * Takes no callbacks from the caller: the pre-action and page callback come from
     * syncUserTemplatesDelete and syncUserTemplatesFromServer, bound to room and userId, and to
     * cloud for the fetch.
     */
    suspend fun syncUserTemplates(
        userId: Int,
        room: RoomManager,
        cloud: CloudApiManager
    ) {
        val response = cloud.post(
            CloudApiManager.Url.Sync.getSyncProtocolUserTemplatesByUserId,
            GetSyncProtocolUserTemplatesByUserIdRequest(userId),
            GetSyncProtocolUserTemplatesByUserIdRequest::class.java,
            GetSyncProtocolResponse::class.java
        ) as GetSyncProtocolResponse

        processSyncProtocol(
            response,
            syncUserTemplatesDelete(room, userId),
            syncUserTemplatesFromServer(cloud, userId, room)
        )
    }

    suspend fun syncSystemTemplateStudies(
        userId: Int,
        room: RoomManager,
        cloud: CloudApiManager
    ) {
        // Paged sync of the user's template studies; both lambdas carry userId, so every page is
        // fetched for the same user.
        processSyncProtocol(
            cloud.post(
                CloudApiManager.Url.Sync.getSyncProtocolSystemTemplateStudies,
                GetSyncProtocolSystemTemplateStudiesRequest(userId),
                GetSyncProtocolSystemTemplateStudiesRequest::class.java,
                GetSyncProtocolResponse::class.java
            ) as GetSyncProtocolResponse,
            { syncSystemTemplateStudies2(room, userId) },
            { pageNo, converters -> syncSystemTemplateStudies3(cloud, userId, room, pageNo, converters) }
        )
    }

    /**
     * A single request with no paging; the app id, project id and secret pair are written through
     * Rt.localDataManager, the two secret fields converted with toString.
     */
    suspend fun syncCloudResource(cloud: CloudApiManager) {
        val response = cloud.post(
            CloudApiManager.Url.CloudResource.getVoiceSecret,
            CommonRequest(),
            CommonRequest::class.java,
            GetVoiceSecretResponse::class.java
        )

        // Throws before writing, so a failed call keeps the secret that was stored before.
        if (!response.successful) {
            throw ApiResponseFailException()
        }

        Rt.localDataManager.setVoiceSecret(
            VoiceSecret(
                response.appId, response.projectId,
                response.secretId.toString(), response.secretKey.toString()
            )
        )
    }

    /**
     * 同步数据框架(支持分页的同步接口，用于从服务端拿数据，并向本地同步数据)
     */
    suspend fun processSyncProtocol(
        response: GetSyncProtocolResponse,
        preAction: suspend () -> Unit,
        interationAction: suspend (pageNo: Int, converters: Converters) -> Unit
    ) {
        // preAction runs once, after a successful response and before any page; a failed response
        // throws without calling either callback.
        if (response.successful) {
            preAction()
        } else {
            throw ApiResponseFailException()
        }

        val totalCount = response.totalCount
        val countPerCall = response.countPerCall

        // Nothing to page: a zero or negative count or page size ends the call after preAction,
        // which also keeps the division below from dividing by zero.
        if (totalCount <= 0 || countPerCall <= 0) {
            return
        }

        // Ceiling division. With totalCount 25 and countPerCall 10: 25 / 10 = 2, remainder 5, so 3
        // pages. With 20 and 10: 2 pages, remainder 0, nothing added. With 5 and 10: 0 pages
        // becomes 1.
        var numberOfPage = totalCount / countPerCall
        val remainder = totalCount % countPerCall
        if (numberOfPage == 0 || remainder != 0) {
            numberOfPage += 1
        }

        // One Converters instance is shared by every page call.
        val converters = Converters()

        // Pages are numbered from 1 and run in order; an exception from one page stops the pages
        // after it.
        for (pageNo in 1..numberOfPage) {
            interationAction(pageNo, converters)
        }
    }

    //分类库相关同步
    suspend fun syncUserOwnedLibraries(
        room: RoomManager,
        cloud: CloudApiManager,
        converters: Converters,
        userId: Int,
        latestOwnedLibraryIds: MutableList<Int> = mutableListOf<Int>(),
        userOwnedLibraryVersion: String? = null,
        isInit: Boolean = false
    ) {
        //获取服务端的版本树到本地
        val categoryVersionTreeDict = mutableMapOf<Int, CategoryVersionTree>()
        //根据categoryId 获取categoryVersionTree 版本树
        val systemTemplates = mutableListOf<LocalSystemTemplate>()
        // These lists collect rows from every newly added category so they are written together in
        // the single room.syncUserOwnedLibraries call at the end; an exception from any sync
        // before that leaves the room without any of them.
        val systemTemplateExtensionAnimations = mutableListOf<LocalSystemTemplateExtensionAnimation>()
        val systemTemplateDescriptions = mutableListOf<LocalSystemTemplateDescriptions>()
        val systemTemplateMultinationalAnimation = mutableListOf<LocalSystemTemplateMultinationalAnimation>()
        // Holds one version row per newly downloaded category; categories already present get no
        // new row.
        val libraryVersions = mutableListOf<LocalLibraryVersion>()
        // Builds the comma-separated id string stored in LocalUserOwnedLibrary.libraryIds; ids 3
        // and 5 give "3,5".
        val categoryIdsSB = StringBuilder()

        // Starts from the caller's version; on init a non-empty server dataVersion replaces it.
        var dataVersion = userOwnedLibraryVersion

        // On init the owned category ids come from the server and are appended to
        // latestOwnedLibraryIds; otherwise the caller supplies them. The default argument is a
        // fresh list, but a list passed in by the caller is modified.
        if (isInit) {
            val getCurrentUserCategoriesResponse = cloud.post(
                CloudApiManager.Url.Sync.getSystemTemplateCategoryIncludingByUserId,
                GetSystemTemplateCategoryIncludingByUserIdRequest(userId),
                GetSystemTemplateCategoryIncludingByUserIdRequest::class.java,
                GetSystemTemplateCategoryIncludingByUserIdResponse::class.java
            ) as GetSystemTemplateCategoryIncludingByUserIdResponse

            // Throws before the version tree is requested, so nothing is downloaded or written.
            if (!getCurrentUserCategoriesResponse.successful) {
                throw ApiResponseFailException()
            }

            if (getCurrentUserCategoriesResponse.dataVersion.isNotEmpty()) {
                dataVersion = getCurrentUserCategoriesResponse.dataVersion
            }

            if (getCurrentUserCategoriesResponse.categoryIds.isNotEmpty()) {
                // Splits the comma list; toInt throws NumberFormatException on any entry that is
                // not a plain integer, such as one with spaces around it.
                val ids = getCurrentUserCategoriesResponse.categoryIds.split(",")
                for (item in ids) {
                    latestOwnedLibraryIds.add(item.toInt())
                }
            }
        }

        //向服务器端请求最新的版本树
        val getCategoryVersionTreeResponse = cloud.post(
            CloudApiManager.Url.Sync.getCategoryVersionTree,
            CommonRequest(),
            CommonRequest::class.java,
            GetCategoryVersionTreeResponse::class.java
        )

        // A failed version-tree response is not thrown; the map stays empty and each new library
        // then takes the current time for all four of its versions.
        if (getCategoryVersionTreeResponse.successful) {
            val gson = Gson()
            val categoryVersionTrees = gson.fromJson(
                getCategoryVersionTreeResponse.versionTree, Array<CategoryVersionTree>::class.java
            )

            // map is used only to fill the dictionary by category id.
            categoryVersionTrees.map {
                categoryVersionTreeDict[it.id] = it
            }
        }
        //判断各个版本并更新所涉及的库
        for (id in latestOwnedLibraryIds) {
            // Every owned id goes into the id string, including ids whose data is already stored
            // locally.
            if (categoryIdsSB.isNotEmpty()) {
                categoryIdsSB.append(",")
            }
            categoryIdsSB.append(id)
            //1.判断里面的基本属性
            val libraryVersion = room.getLocalLibraryVersionByCategoryId(id)
            // Only categories with no local version row are downloaded; ids that already have one
            // are recorded but not refreshed here. Each of the four syncs below passes
            // syncUserOwnedLibrariesProgress as its pre-action and appends its results to the
            // matching list.
            if (libraryVersion == null) {
                // Templates, extension animations, descriptions and multinational animations are
                // fetched in this order, one category at a time.
                syncSystemTemplatesByCategoryId(
                    room,
                    cloud,
                    id,
                    ::syncUserOwnedLibrariesProgress,
                    { r, inserting -> syncUserOwnedLibrariesInsertSystemTemplates(r, inserting, systemTemplates) }
                )

                syncSystemTemplateExtensionAnimationsByCategoryId(room,
                    cloud,
                    id,
                    ::syncUserOwnedLibrariesProgress,
                    { r, inserting -> syncUserOwnedLibrariesInsertSystemTemplateAnimations(r, inserting, systemTemplateExtensionAnimations) }
                )

                syncSystemTemplateDescriptionsByCategoryId(room,
                    cloud,
                    id,
                    ::syncUserOwnedLibrariesProgress,
                    { r, inserting -> syncUserOwnedLibrariesInsertSystemTemplateDescriptions(r, inserting, systemTemplateDescriptions) }
                )

                syncSystemTemplateMultinationalAnimByCategoryId(room,
                    cloud,
                    id,
                    ::syncUserOwnedLibrariesProgress,
                    { r, inserting -> syncUserOwnedLibrariesInsertSystemTemplateMultinationalAnimations(r, inserting, systemTemplateMultinationalAnimation) }
                )

                val categoryVersionTree = categoryVersionTreeDict[id]
                // Each version comes from the server tree for this id; when the tree has no entry,
                // date2String of the current time is used instead.
                val localDataVersion = categoryVersionTree?.dataVersion ?: converters.date2String(Date())!!
                val localAnimVersion = categoryVersionTree?.animVersion ?: converters.date2String(Date())!!
                val localDescVersion = categoryVersionTree?.descVersion ?: converters.date2String(Date())!!
                val localMultinationalAnimVersion =
                    categoryVersionTree?.multinationalAnimVersion ?: converters.date2String(
                        Date()
                    )!!
                //更新本地库版本
                libraryVersions.add(
                    LocalLibraryVersion(
                        id,
                        localDataVersion,
                        localAnimVersion,
                        localDescVersion,
                        localMultinationalAnimVersion,
                        Date()
                    )
                )

            }
        }

        //更新 UserOwnedLibraries
        val ownedLibrary = LocalUserOwnedLibrary(
            userId = userId,
            libraryIds = "$categoryIdsSB",
            updateTime = converters.string2Date(dataVersion)
        )

        // One write of all collected rows, the new library versions and the owned-library record,
        // whose updateTime comes from dataVersion, which may still be null if neither the caller
        // nor init supplied one.
        room.syncUserOwnedLibraries(
            systemTemplates,
            systemTemplateExtensionAnimations,
            systemTemplateDescriptions,
            systemTemplateMultinationalAnimation,
            libraryVersions,
            ownedLibrary
        )
    }

    //同步机制-study数据之间的同步
    suspend fun syncSystemTemplateStudiesOfSpecificCategoryPartly(
        room: RoomManager,
        cloud: CloudApiManager,
        deleting: MutableList<LocalSystemTemplateStudy>,
        inserting: MutableList<LocalSystemTemplateStudy>,
        userId: Int,
        categoryId: Int
    ) {

        // Same diff as syncPartly, but local studies are matched by templateId and each stale or
        // missing study is fetched by user and template id.
        val getStudyVersionItemsResponse = cloud.post(
            CloudApiManager.Url.Sync.getStudyVersionItemsOfSpecificCategoryOfSpecificUser,
            GetStudyVersionItemsOfSpecificCategoryOfSpecificUserRequest(userId, categoryId),
            GetStudyVersionItemsOfSpecificCategoryOfSpecificUserRequest::class.java,
            GetVersionTreePartVersionItemsResponse::class.java
        ) as GetVersionTreePartVersionItemsResponse

        if (!getStudyVersionItemsResponse.successful) {
            throw ApiResponseFailException()
        }

        // An empty version list returns before local studies are read, so nothing is marked for
        // deletion, even local studies absent from the server list. The !! throws if the field is
        // null.
        if (getStudyVersionItemsResponse.versionItems!!.isEmpty()) {
            return
        }
        val gson = Gson()
        val versionItems =
            gson.fromJson(getStudyVersionItemsResponse.versionItems, Array<VersionItem>::class.java)

        val versionItemMap = mutableMapOf<Long, VersionItem>()
        versionItems.forEach {
            versionItemMap[it.Id] = it
        }

        // Only this user's studies in this category take part in the comparison.
        val localItems = room.getLocalSystemTemplateStudiesOfSpecificCategory(userId, categoryId)

        val needingUpdateIds = mutableSetOf<Long>()

        val converters = Converters()
        localItems.forEach {
            val curId = it.templateId
            val curUpdateTime = it.updateTime
            if (versionItemMap.containsKey(curId)) {
                val remoteItem = versionItemMap[curId]!!
                // Only strictly older local studies are replaced.
                if (curUpdateTime < converters.string2Date(remoteItem.Version)) {
                    needingUpdateIds.add(curId)
                    deleting.add(it)
                }
                versionItemMap.remove(curId)
            } else {
                deleting.add(it)
            }
        }

        // Server-only template ids join the stale ones, so one loop fetches both.
        needingUpdateIds.addAll(versionItemMap.keys)

        // Unlike syncPartly, a failed per-item response throws, skipping the ids after it; items
        // already appended to the two lists remain there.
        needingUpdateIds.forEach {
            val getSpecificStudidDataOfSpecificUserResponse = cloud.post(
                CloudApiManager.Url.Sync.getSpecificStudidDataOfSpecificUser,
                GetSpecificStudidDataOfSpecificUserRequest(userId, it),
                GetSpecificStudidDataOfSpecificUserRequest::class.java,
                GetSpecificStudidDataOfSpecificUserResponse::class.java
            ) as GetSpecificStudidDataOfSpecificUserResponse

            if (!getSpecificStudidDataOfSpecificUserResponse.successful) {
                throw ApiResponseFailException()
            }

            val studied = getSpecificStudidDataOfSpecificUserResponse.studied
            // A null studied leaves nothing to insert, although a stale local copy may already be
            // in deleting.
            if (studied != null) {
                // A ut that string2Date returns as null falls back to the current time instead of
                // failing.
                val updateTimeDate = converters.string2Date(studied.ut) ?: Date()

                // Score and remaining fields are copied straight from the server record.
                val item = LocalSystemTemplateStudy(
                    userId,
                    studied.tid,
                    studied.data,
                    updateTimeDate,
                    studied.sc,
                    studied.hs
                )

                inserting.add(item)
            }
        }
    }

    //同步用户跟练选择进度
    suspend fun syncUserTemplatesPartly(
        room: RoomManager,
        cloud: CloudApiManager,
        deleting: MutableList<LocalUserTemplate>,
        inserting: MutableList<LocalUserTemplate>,
        userCategoryVersion: String,
        userId: Int
    ) {

        // Returns early when the stored user template version is at least userCategoryVersion; >=
        // here compares the two Strings lexicographically. With no stored version info the sync
        // always goes on.
        val userTemplateVersionInfo = room.findLocalUserInvolvedVersionByUserId(userId)
        val currentUserTemplateVersion = userTemplateVersionInfo?.userTemplateVersion
        if ((currentUserTemplateVersion != null) && (currentUserTemplateVersion >= userCategoryVersion)) {
            return
        }

        // The request is scoped to the user only, not to a category.
        val getUserCategoryVersionItemsResponse = cloud.post(
            CloudApiManager.Url.Sync.getUserCategoryVersionItemsOfSpecificUser,
            GetUserCategoryVersionItemsOfSpecificUserRequest(userId),
            GetUserCategoryVersionItemsOfSpecificUserRequest::class.java,
            GetVersionTreePartVersionItemsResponse::class.java
        ) as GetVersionTreePartVersionItemsResponse

        // Throws before local templates are read, so the lists stay as the caller passed them.
        if (!getUserCategoryVersionItemsResponse.successful) {
            throw ApiResponseFailException()
        }

        val gson = Gson()
        val versionItems =
            gson.fromJson(getUserCategoryVersionItemsResponse.versionItems, Array<VersionItem>::class.java)

        val versionItemMap = mutableMapOf<Long, VersionItem>()
        versionItems.forEach {
            versionItemMap[it.Id] = it
        }

        val localItems = room.findUserTemplateByUserId(userId)

        val needingUpdateIds = mutableSetOf<Long>()

        val converters = Converters()
        // Local templates are matched by serverId, using the same three-way split as syncPartly.
        localItems.forEach {
            val curId = it.serverId
            val curUpdateTime = it.updateTime
            if (versionItemMap.containsKey(curId)) {
                val remoteItem = versionItemMap[curId]!!
                if (curUpdateTime < converters.string2Date(remoteItem.Version)) {
                    needingUpdateIds.add(curId)
                    deleting.add(it)
                }
                versionItemMap.remove(curId)
            } else {
                deleting.add(it)
            }
        }

        needingUpdateIds.addAll(versionItemMap.keys)

        needingUpdateIds.forEach {
            val getSpecificUserTemplateOfSpecificUserResponse = cloud.post(
                CloudApiManager.Url.Sync.getSpecificUserTemplateOfSpecificUser,
                GetSpecificUserTemplateOfSpecificUserRequest(userId, it),
                GetSpecificUserTemplateOfSpecificUserRequest::class.java,
                GetSpecificUserTemplateOfSpecificUserResponse::class.java
            ) as GetSpecificUserTemplateOfSpecificUserResponse

            // Per-item failures throw here, as in the study sync.
            if (!getSpecificUserTemplateOfSpecificUserResponse.successful) {
                throw ApiResponseFailException()
            }

            val userTemplate = getSpecificUserTemplateOfSpecificUserResponse.userTemplate
            if (userTemplate != null) {
                // A ut that string2Date returns as null falls back to the current time.
                val updateTimeDate = converters.string2Date(userTemplate.ut) ?: Date()

                // The local template takes the server id, name and data, with the userId of this
                // call.
                val item = LocalUserTemplate(
                    userTemplate.id,
                    userTemplate.name,
                    userId,
                    userTemplate.data,
                    updateTimeDate
                )

                inserting.add(item)
            }
        }
    }

//    服务器本地版本树同步

    suspend fun syncUserInvolvedVersion(
        room: RoomManager,
        cloud: CloudApiManager,
        userId: Int
    ) {
        //获取版本树
        val getUserCategoryVersionOfSpecificUserResponse = cloud.post(
            CloudApiManager.Url.Sync.getUserCategoryVersionOfSpecificUser,
            GetUserCategoryVersionOfSpecificUserRequest(userId),
            GetUserCategoryVersionOfSpecificUserRequest::class.java,
            GetUserCategoryVersionOfSpecificUserResponse::class.java
        ) as GetUserCategoryVersionOfSpecificUserResponse

        // Throws before any per-category request, so no version row is written.
        if (!getUserCategoryVersionOfSpecificUserResponse.successful) {
            throw ApiResponseFailException()
        }
        //生成本地版本树
        val systemIds = room.getLocalUserOwnedLibraryIds(userId).toMutableList()
        // Category 1 is always queried in addition to the owned libraries.
        systemIds.add(1)
        val userInvolvedVersionTree = Gson()
        // Maps category id to that category's study version; it is serialized to a JSON object
        // below and stored with the user category version.
        val systemVersions = mutableMapOf<Int, String>()

        // One request per category, in order; the first failure throws and nothing is inserted.
        for (id in systemIds) {
            //get study

            val getStudyVersionOfSpecificCategoryOfSpecificUserResponse = cloud.post(
                CloudApiManager.Url.Sync.getStudyVersionOfSpecificCategoryOfSpecificUser,
                GetStudyVersionOfSpecificCategoryOfSpecificUserRequest(userId, id),
                GetStudyVersionOfSpecificCategoryOfSpecificUserRequest::class.java,
                GetStudyVersionOfSpecificCategoryOfSpecificUserResponse::class.java
            ) as GetStudyVersionOfSpecificCategoryOfSpecificUserResponse

            if (!getStudyVersionOfSpecificCategoryOfSpecificUserResponse.successful) {
                throw ApiResponseFailException()
            }

            // An id that appears twice keeps the version received last.
            systemVersions[id] = getStudyVersionOfSpecificCategoryOfSpecificUserResponse.dataVersion
        }
        // Combines the user-level category version with the JSON object of per-category study
        // versions.
        val localUserInvolvedVersion = LocalUserInvolvedVersion(
            userId,
            getUserCategoryVersionOfSpecificUserResponse.dataVersion,
            userInvolvedVersionTree.toJson(systemVersions)
        )
        //插入版本树
        room.insertLocalUserInvolvedVersion(localUserInvolvedVersion)

    }

    /**
     * Decides the direction by comparing the server's latest score time with the local score's
     * updateTime: local data is uploaded when it is newer or when the server has no time at all,
     * server data is downloaded when it is newer or when no local score exists. Equal times change
     * nothing.
     */
    suspend fun syncTemplateScores(
        room: RoomManager,
        cloud: CloudApiManager,
        converters: Converters,
        userId: Int
    ) {
        val getLatestUpdateTimeResponse = cloud.post(
            CloudApiManager.Url.TemplateScore.getLatestUpdateTimeOfScores,
            GetLatestUpdateTimeOfScoresRequest(userId),
            GetLatestUpdateTimeOfScoresRequest::class.java,
            GetLatestUpdateTimeOfScoresResponse::class.java
        ) as GetLatestUpdateTimeOfScoresResponse

        if (!getLatestUpdateTimeResponse.successful) {
            throw ApiResponseFailException()
        }

        // May be null for a user who has never stored scores on this device.
        val localScore = room.getLocalTemplateScoreByUserId(userId)
        val latestUpdateTime = getLatestUpdateTimeResponse.latestUpdateTime

        // && binds tighter than ||, so this reads as: empty server time, or (local score exists
        // and its time is at least the server time). Cases: server empty and no local score → this
        // branch, nothing uploaded; local older → else branch downloads; local equal → this
        // branch, nothing uploaded.
        if (latestUpdateTime.isEmpty() ||
            (localScore != null) && (localScore.updateTime >= converters.string2Date(latestUpdateTime))
        ) {
            // Upload only if a local score exists and is strictly newer, or the server has no
            // time; equal times fail both tests.
            val localScoreNeedUpdate = (localScore != null) && (
                    latestUpdateTime.isEmpty() || (localScore.updateTime > converters.string2Date(latestUpdateTime))
                    )

            if (localScoreNeedUpdate) {
                // localScore is non-null here because localScoreNeedUpdate required it; its stored
                // progress state is JSON parsed into ScoreProgressState.
                val scoreProgressState = Gson().fromJson(
                    localScore?.scoreProgressState!!, ScoreProgressState::class.java
                )
                val noScoresData: Boolean = (
                        scoreProgressState.studiedScoreMetaDict.isEmpty() &&
                                scoreProgressState.userScoreMetaDict.isEmpty()
                        )
                // With both score dictionaries empty there is nothing to upload; this return also
                // skips recording the sync time at the end.
                if (noScoresData) {
                    return
                }

                // The upload body comes from TemplateScoreManager rather than from localScore
                // directly; its progress state is compressed with TemplateHelper and its
                // updateTime sent as a string.
                val serverTemplateScore = TemplateScoreManager.localToServerTemplateScore()!!

                val updateScoresResponse = cloud.post(
                    CloudApiManager.Url.TemplateScore.updateScores,
                    UpdateScoresRequest(
                        userId,
                        TemplateHelper.compress(
                            serverTemplateScore.scoreProgressState!!
                        ),
                        converters.date2String(serverTemplateScore.updateTime)!!
                    ),
                    UpdateScoresRequest::class.java,
                    CommonResponse::class.java
                )

                // A rejected upload throws, which also skips recording the sync time.
                if (!updateScoresResponse.successful) {
                    throw ApiResponseFailException()
                }
            }
        } else {
            // Reached when the server has a time and either no local score exists or the local one
            // is older.
            val getLatestScoresResponse = cloud.post(
                CloudApiManager.Url.TemplateScore.getLatestScores,
                GetLatestScoresRequest(userId),
                GetLatestScoresRequest::class.java,
                GetLatestScoresResponse::class.java
            ) as GetLatestScoresResponse

            if (!getLatestScoresResponse.successful) {
                throw ApiResponseFailException()
            }

            // The server sends the state compressed; it is decompressed before being stored.
            val scoreProgressState = TemplateHelper.uncompress(getLatestScoresResponse.progressState)
            val updateTime = converters.string2Date(latestUpdateTime)!!

            // An existing row object is updated in place; otherwise a new one is created for this
            // user.
            val localTemplateScore = if (localScore != null) {
                localScore.scoreProgressState = scoreProgressState
                localScore.updateTime = updateTime
                localScore
            } else {
                LocalTemplateScore(userId, scoreProgressState, updateTime)
            }

            // Converts the server-form score to local form; only its progress state is persisted,
            // with the server's time as updateTime.
            val localTemplateScoreNew = TemplateScoreManager.serverToLocalTemplateScore(localTemplateScore)!!

            room.insertOrUpdateLocalTemplateScore(
                userId,
                localTemplateScoreNew.scoreProgressState!!,
                converters.string2Date(latestUpdateTime)!!
            )
        }

        //Cache
        val localDataManager = Rt.localDataManager
        // Records this sync time as a string through Rt.localDataManager; reached on every path
        // except a thrown exception or the empty-scores return.
        localDataManager.setLatestSyncTemplateScoresDate(converters.date2String(Date())!!)
    }


    //init checked library by userId
    suspend fun initDefaultCheckedLibrariesByUser(userId: Int, room: RoomManager) {
        // Any existing checked library means defaults were set before, so the method returns;
        // defaults are applied only while the user has none.
        val checkedLibraries = room.getCheckedLibrariesSpecifyUser(userId)
        //如果是第一次进入 删除所有
        if (checkedLibraries.isNotEmpty()) {
            return
        }

        //清除该用户被选中的素材库
        room.clearCheckedLibrariesSpecifyUser(userId)

        //默认选择用户库
        val userTemplates = room.getUserTemplateIds(userId)
        // -1 is the id added for the user library, and only when the user has at least one user
        // template.
        if (userTemplates.size > 0) {
            room.addCheckedLibrarySpecifyUser(userId, -1)
        }

        //默认选择库中有studies的
        val userOwnedLibrary = room.getLocalUserOwnedLibraryIds(userId).toMutableList()
        // Category 1 is always considered along with the owned libraries.
        userOwnedLibrary.add(1)
        // A library is checked by default only if the user has studies in it; owned ids are
        // checked first, then 1.
        for (item in userOwnedLibrary) {
            val studies = room.getLocalSystemTemplateStudiesOfSpecificCategory(userId, item)
            if (studies.size > 0) {
                room.addCheckedLibrarySpecifyUser(userId, item)
            }
        }
    }
}
