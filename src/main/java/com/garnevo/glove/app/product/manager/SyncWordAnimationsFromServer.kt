/*
 * Builds a suspending sync step that posts a protocol value to the word-animations endpoint. It
 * parses the returned JSON string into entries and maps them to LocalWordAnimation objects. It
 * then passes the list and the bound RoomManager to a caller-supplied action, so storing or
 * replacing the data is left to that action.
 */
package com.garnevo.glove.app.product.manager

import com.google.gson.Gson
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalWordAnimation
import com.garnevo.glove.app.product.entity.cloud.GetWordAnimationsResponse
import com.garnevo.glove.app.product.entity.cloud.ProcessSyncProtocolRequest
import com.garnevo.glove.app.product.entity.cloud.WordAnimationData
import com.garnevo.glove.app.product.exception.ApiResponseFailException
import java.util.Date

/**
 * The Int is the protocol value sent in the request, and the Converters parses each word's update
 * time.
 */
internal typealias SyncWordAnimationsFromServer = suspend (Int, Converters) -> Unit

// Fetches the word animations from the server and hands them to the given action
internal fun syncWordAnimationsFromServer(
    cloud: CloudApiManager,
    action: suspend (RoomManager, List<LocalWordAnimation>) -> Unit,
    room: RoomManager
): SyncWordAnimationsFromServer = { protocol, converter ->
    val response = cloud.post(
        CloudApiManager.Url.Sync.getWordAnimations,
        ProcessSyncProtocolRequest(protocol),
        ProcessSyncProtocolRequest::class.java,
        GetWordAnimationsResponse::class.java
    )
    if (!response.successful) {
        // Throwing here skips both parsing and the action, so the local data is left as it was.
        throw ApiResponseFailException()
    }
    // The words arrive as a JSON array string
    val datas = Gson().fromJson(response.words, Array<WordAnimationData>::class.java)
    val list = ArrayList<LocalWordAnimation>()
    for (data in datas) {
        // Each entry keeps its id, name, synonyms and data, and an update time the converter
        // cannot turn into a date becomes the current time.
        list.add(
            LocalWordAnimation(data.id, data.name, data.synonyms, data.data, converter.string2Date(data.ut) ?: Date())
        )
    }
    action(room, list)
}
