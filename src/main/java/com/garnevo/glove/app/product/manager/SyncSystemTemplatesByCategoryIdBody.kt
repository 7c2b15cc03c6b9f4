/*
 * Fetches one category's system templates at a given version from the cloud sync endpoint, turns
 * the response's JSON template array into LocalSystemTemplate rows, and hands the RoomManager and
 * that list to the caller's action, which decides what happens to them.
 */
package com.garnevo.glove.app.product.manager

import com.google.gson.Gson
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalSystemTemplate
import com.garnevo.glove.app.product.entity.cloud.GetSystemTemplatesOfSpecificCategoryResponse
import com.garnevo.glove.app.product.entity.cloud.ProcessSyncProtocolGetSystemTemplatesOfSpecificCategoryRequest
import com.garnevo.glove.app.product.entity.cloud.SystemTemplateData
import com.garnevo.glove.app.product.exception.ApiResponseFailException
import java.util.Date

suspend fun syncSystemTemplatesByCategoryIdBody(
    cloud: CloudApiManager,
    categoryId: Int,
    action: suspend (RoomManager, List<LocalSystemTemplate>) -> Unit,
    room: RoomManager,
    version: Int,
    converters: Converters
) {
    val response = cloud.post(
        CloudApiManager.Url.Sync.getSystemTemplatesOfSpecificCategory,
        ProcessSyncProtocolGetSystemTemplatesOfSpecificCategoryRequest(categoryId, version),
        ProcessSyncProtocolGetSystemTemplatesOfSpecificCategoryRequest::class.java,
        GetSystemTemplatesOfSpecificCategoryResponse::class.java,
    )

    // An unsuccessful response throws here, so no templates are decoded and action never runs.
    if (!response.successful) {
        throw ApiResponseFailException()
    }


    val syncSystemTemplates: MutableList<LocalSystemTemplate> = mutableListOf()

    // The templates field is itself a JSON string holding an array, so it is parsed a second time
    // here.
    val systemTemplateDatas = Gson().fromJson(response.templates, Array<SystemTemplateData>::class.java)

    systemTemplateDatas.forEach {
        // If string2Date cannot turn ut into a date, the update time falls back to the current
        // time.
        val updateTime = converters.string2Date(it.ut)?:Date()
        val systemTemplate = LocalSystemTemplate(
            it.id,
            it.name,
            it.nameEnglish,
            it.cid,
            it.data,
            updateTime,

        )

        syncSystemTemplates.add(systemTemplate)
    }

    action(room, syncSystemTemplates)
}
