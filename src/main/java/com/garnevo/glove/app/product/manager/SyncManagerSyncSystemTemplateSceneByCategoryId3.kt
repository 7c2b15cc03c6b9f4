/*
 * Downloads one category's template scene segments from the cloud, maps each to a local scene
 * record and passes the list, with the room manager, to the caller's action. Storing the records
 * is left to that action.
 */
package com.garnevo.glove.app.product.manager

import com.google.gson.Gson
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalSystemTemplateScene
import com.garnevo.glove.app.product.entity.cloud.GetTemplateSceneSegmentOfCategoryResponse
import com.garnevo.glove.app.product.entity.cloud.ProcessSyncProtocolGetTemplateDescriptionOfSpecificCategoryRequest
import com.garnevo.glove.app.product.entity.cloud.TemplateScene
import com.garnevo.glove.app.product.exception.ApiResponseFailException
import java.util.Date

internal suspend fun syncSystemTemplateSceneByCategoryId3(
    cloud: CloudApiManager,
    categoryId: Int,
    action: suspend (db: RoomManager, list: List<LocalSystemTemplateScene>) -> Unit,
    room: RoomManager,
    reqVersion: Int,
    converter: Converters
) {
    // reqVersion is sent as callCount, and the request and response classes are named for the
    // cloud manager's serialization.
    val response = cloud.post(
            CloudApiManager.Url.Sync.getTemplateSceneSegmentOfCategory,
            ProcessSyncProtocolGetTemplateDescriptionOfSpecificCategoryRequest(
                    categoryId = categoryId,
                    callCount = reqVersion
            ),
            ProcessSyncProtocolGetTemplateDescriptionOfSpecificCategoryRequest::class.java,
            GetTemplateSceneSegmentOfCategoryResponse::class.java
    )
    // A failed response ends the sync with an exception, and the action is not called.
    if (!response.successful) {
        throw ApiResponseFailException()
    }
    val gson = Gson()
    // The segments come back as a JSON string field, decoded here with Gson.
    val items = gson.fromJson(response.templateSceneSegment, Array<TemplateScene>::class.java)
    val newItems = items.map {
        // A null result from string2Date falls back to the current time.
        LocalSystemTemplateScene(
                systemTemplateId = it.systemTemplateId,
                scene = it.scene,
                updateTime = converter.string2Date(it.updateTime) ?: Date()
        )
    }
    action.invoke(room, newItems)
}
