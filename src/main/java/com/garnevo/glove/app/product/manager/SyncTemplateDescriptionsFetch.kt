/*
 * Requests the template descriptions of one category from the cloud. It converts each into a local
 * record with its template id, description text and update time, then passes the list with the
 * room manager to the caller's action.
 */
package com.garnevo.glove.app.product.manager

import com.google.gson.Gson
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions
import com.garnevo.glove.app.product.entity.cloud.GetTemplateDescriptionsOfSpecificCategoryResponse
import com.garnevo.glove.app.product.entity.cloud.ProcessSyncProtocolGetTemplateDescriptionOfSpecificCategoryRequest
import com.garnevo.glove.app.product.entity.cloud.TemplateDescription
import com.garnevo.glove.app.product.exception.ApiResponseFailException

import java.util.Date

internal suspend fun syncTemplateDescriptionsFetch(
    cloudApiManager: CloudApiManager,
    action: suspend (room: RoomManager, data: List<LocalSystemTemplateDescriptions>)->Unit,
    room: RoomManager,
    categoryId: Int,
    currTime: Int,
    converters: Converters
) {
    val result = cloudApiManager.post(
        CloudApiManager.Url.Sync.getTemplateDescriptionsOfSpecificCategory,
        ProcessSyncProtocolGetTemplateDescriptionOfSpecificCategoryRequest(categoryId, currTime),
        ProcessSyncProtocolGetTemplateDescriptionOfSpecificCategoryRequest::class.java,
        GetTemplateDescriptionsOfSpecificCategoryResponse::class.java
    )

    // On an unsuccessful response it throws before decoding, so the action is skipped.
    if (!result.successful) {
        throw ApiResponseFailException()
    }

    val templateDescriptionsJson = result.templateDescriptions
    // The descriptions come back as a JSON string field and need this separate decode.
    val templateDescriptions = Gson().fromJson<Array<TemplateDescription>>(templateDescriptionsJson, Array<TemplateDescription>::class.java)
    val period = templateDescriptions.map {
        // When string2Date gives null for updateTime, the record takes the time of mapping
        // instead.
        LocalSystemTemplateDescriptions(
            it.systemTemplateId,
            it.systemTemplateDescription,
            converters.string2Date(it.updateTime) ?: Date())
    }

    action(room, period)
}
