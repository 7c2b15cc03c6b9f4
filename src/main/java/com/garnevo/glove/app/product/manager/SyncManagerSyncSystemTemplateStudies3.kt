/*
 * Downloads a user's system template studies from the cloud, converts them into study view models
 * and inserts them into the room database. Unlike the category syncs, it writes to the database
 * directly instead of handing the list to a caller's action.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.entity.cloud.GetSystemTemplateStudiesByUserIdResponse
import com.garnevo.glove.app.product.entity.cloud.ProcessSyncProtocolGetSystemTemplateStudiesByUserIdRequest
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateStudy
import com.garnevo.glove.app.product.exception.ApiResponseFailException
import java.util.Date

internal suspend fun syncSystemTemplateStudies3(
    cloud: CloudApiManager,

    userId: Int,

    room: RoomManager,
    reqVersion: Int,
    converter: Converters
) {
    val response = cloud.post(
            CloudApiManager.Url.Sync.getSystemTemplateStudiesByUserId,
            ProcessSyncProtocolGetSystemTemplateStudiesByUserIdRequest(
                    userId = userId,
                    callCount = reqVersion
            ),
            ProcessSyncProtocolGetSystemTemplateStudiesByUserIdRequest::class.java,
            GetSystemTemplateStudiesByUserIdResponse::class.java
    )
    // A failed response throws before anything is inserted.
    if (!response.successful) {
        throw ApiResponseFailException()
    }
    // The server's short fields map as tid to templateId, ut to updateTime, sc to studyCount and
    // hs to highestScore. userId comes from the parameter, not the response.
    val items = response.studies.map {
        VMSystemTemplateStudy(
                userId = userId,
                templateId = it.tid,
                data = it.data,
                updateTime = converter.string2Date(it.ut) ?: Date(),
                studyCount = it.sc,
                highestScore = it.hs
        )
    }
    // The whole mapped list is passed to a single insert call.
    room.insertSystemTemplateStudiesFromServer(items)
}
