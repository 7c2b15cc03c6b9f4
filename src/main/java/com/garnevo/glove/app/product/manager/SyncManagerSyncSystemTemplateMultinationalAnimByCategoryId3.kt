/*
 * Fetches one category's multinational animation templates from the cloud, converts them into
 * local animation records and hands that list, with the room manager, to the caller's action.
 * Saving is left entirely to the action; this function writes nothing itself.
 */
package com.garnevo.glove.app.product.manager

import com.google.gson.Gson
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalSystemTemplateMultinationalAnimation
import com.garnevo.glove.app.product.entity.cloud.GetTemplateMultinationalAnimOfSpecificCategoryResponse
import com.garnevo.glove.app.product.entity.cloud.ProcessSyncProtocolGetTemplateDescriptionOfSpecificCategoryRequest
import com.garnevo.glove.app.product.entity.cloud.TemplateMultinationalAnim
import com.garnevo.glove.app.product.exception.ApiResponseFailException
import java.util.Date

internal suspend fun syncSystemTemplateMultinationalAnimByCategoryId3(
    cloud: CloudApiManager,
    categoryId: Int,
    action: suspend (db: RoomManager, list: List<LocalSystemTemplateMultinationalAnimation>) -> Unit,
    room: RoomManager,
    reqVersion: Int,
    converter: Converters
) {
    // reqVersion goes out as the request's callCount. Both the request and the response classes
    // are passed so the cloud manager can serialize the one and deserialize the other.
    val response = cloud.post(
            CloudApiManager.Url.Sync.getTemplateMultinationalAnimOfSpecificCategory,
            ProcessSyncProtocolGetTemplateDescriptionOfSpecificCategoryRequest(
                    categoryId = categoryId,
                    callCount = reqVersion
            ),
            ProcessSyncProtocolGetTemplateDescriptionOfSpecificCategoryRequest::class.java,
            GetTemplateMultinationalAnimOfSpecificCategoryResponse::class.java
    )
    // A failed response throws before any parsing, so the action is never invoked with partial
    // data.
    if (!response.successful) {
        throw ApiResponseFailException()
    }
    val gson = Gson()
    // The templates arrive as a JSON string inside the response rather than as typed fields, so
    // Gson decodes them here into an array.
    val items = gson.fromJson(response.templateMultinational, Array<TemplateMultinationalAnim>::class.java)
    val newItems = items.map {
        // When string2Date yields null for an item's update time, the record is stamped with the
        // current time instead.
        LocalSystemTemplateMultinationalAnimation(
                animId = it.animId,
                templateId = it.templateId,
                country = it.country,
                animName = it.animName,
                animData = it.animData,
                words = it.words,
                updateTime = converter.string2Date(it.updateTime) ?: Date()
        )
    }
    action.invoke(room, newItems)
}
