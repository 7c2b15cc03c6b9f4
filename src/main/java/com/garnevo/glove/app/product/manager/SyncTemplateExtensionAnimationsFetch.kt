/*
 * Requests the extension animations of one category from the cloud. It maps each entry's tid,
 * data, words and ut into a local record, then passes the list with the room manager to the
 * caller's action.
 */
package com.garnevo.glove.app.product.manager

import com.google.gson.Gson
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import com.garnevo.glove.app.product.entity.cloud.AnimationData
import com.garnevo.glove.app.product.entity.cloud.GetAnimationsOfSpecificCategoryResponse
import com.garnevo.glove.app.product.entity.cloud.ProcessSyncProtocolGetAnimationOfSpecificCategoryRequest
import com.garnevo.glove.app.product.exception.ApiResponseFailException

import java.util.Date

internal suspend fun syncTemplateExtensionAnimationsFetch(
    cloudApiManager: CloudApiManager,
    action: suspend (room: RoomManager, data: List<LocalSystemTemplateExtensionAnimation>)->Unit,
    room: RoomManager,
    categoryId: Int,
    currTime: Int,
    converters: Converters
) {
    val result = cloudApiManager.post(
        CloudApiManager.Url.Sync.getAnimationsOfSpecificCategory,
        ProcessSyncProtocolGetAnimationOfSpecificCategoryRequest(categoryId, currTime),
        ProcessSyncProtocolGetAnimationOfSpecificCategoryRequest::class.java,
        GetAnimationsOfSpecificCategoryResponse::class.java
    )

    // A failed response throws here, so no decoding happens and the action is skipped.
    if (!result.successful) {
        throw ApiResponseFailException()
    }

    val animesJson = result.animations
    // The animations are a JSON string inside the response, decoded here into an array.
    val animes = Gson().fromJson<Array<AnimationData>>(animesJson, Array<AnimationData>::class.java)
    val period = animes.map {
        // If string2Date returns null for ut, the record gets the current time.
        LocalSystemTemplateExtensionAnimation(
            it.tid,
            it.data,
            it.words,
            converters.string2Date(it.ut) ?: Date())
    }

    action(room, period)
}
