/*
 * Builds a suspending sync step that posts the user id and a protocol value to the user-templates
 * endpoint. It turns each returned template into a VMUserTemplate owned by that user and inserts
 * the whole list locally in one call. The caller supplies the protocol and date converter only
 * when it runs the step.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.entity.cloud.GetUserTemplatesByUserIdResponse
import com.garnevo.glove.app.product.entity.cloud.ProcessSyncProtocolGetUserTemplatesByUserIdRequest
import com.garnevo.glove.app.product.entity.vm.VMUserTemplate
import com.garnevo.glove.app.product.exception.ApiResponseFailException
import java.util.Date

/**
 * The Int is the protocol value sent in the request, and the Converters parses each template's
 * update time.
 */
internal typealias SyncUserTemplatesFromServer = suspend (Int, Converters) -> Unit

// Fetches the user's templates from the server and stores them locally
internal fun syncUserTemplatesFromServer(
    cloud: CloudApiManager,
    userId: Int,
    room: RoomManager
): SyncUserTemplatesFromServer = { protocol, converter ->
    val response = cloud.post(
        CloudApiManager.Url.Sync.getUserTemplatesByUserId,
        ProcessSyncProtocolGetUserTemplatesByUserIdRequest(userId, protocol),
        ProcessSyncProtocolGetUserTemplatesByUserIdRequest::class.java,
        GetUserTemplatesByUserIdResponse::class.java
    )
    if (!response.successful) {
        // A failed response throws before any template is built, so nothing is written to the
        // local database.
        throw ApiResponseFailException()
    }
    val list = ArrayList<VMUserTemplate>()
    for (data in response.templates) {
        // Missing or unparsable update time falls back to now
        list.add(VMUserTemplate(data.id, data.name, userId, data.data, converter.string2Date(data.ut) ?: Date()))
    }
    room.insertUserTemplatesFromServer(list)
}
