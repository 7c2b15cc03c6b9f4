/*
 * Fetches the glove exceptional-state list from the cloud for the given current time. It maps each
 * entry to a local record of bluetooth address, code and state, then passes the list with the room
 * manager to the caller's action.
 */
package com.garnevo.glove.app.product.manager

import com.google.gson.Gson
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalGloveExceptionalState
import com.garnevo.glove.app.product.entity.cloud.GetGloveExceptionalStateListResponse
import com.garnevo.glove.app.product.entity.cloud.GloveExceptionalStateData
import com.garnevo.glove.app.product.entity.cloud.ProcessSyncProtocolRequest
import com.garnevo.glove.app.product.exception.ApiResponseFailException

internal suspend fun syncGloveExceptionalStatesFetch(
    cloudApiManager: CloudApiManager,
    action: suspend (room: RoomManager, data: List<LocalGloveExceptionalState>)->Unit,
    room: RoomManager,
    currTime: Int,
    converters: Converters
) {
    val result = cloudApiManager.post(
        CloudApiManager.Url.Glove.getGloveExceptionalStateList,
        ProcessSyncProtocolRequest(currTime),
        ProcessSyncProtocolRequest::class.java,
        GetGloveExceptionalStateListResponse::class.java
    )

    // A failed response throws, so the action is never reached for that call.
    if (!result.successful) {
        throw ApiResponseFailException()
    }

    val json = result.states
    // The states arrive as a JSON string inside the response and are decoded in a second step.
    val stateData = Gson().fromJson<Array<GloveExceptionalStateData>>(json, Array<GloveExceptionalStateData>::class.java)
    val state = stateData.map {
        LocalGloveExceptionalState(
            it.bluetoothAddress,
            it.code,
            it.state)
    }

    action(room, state)
}
