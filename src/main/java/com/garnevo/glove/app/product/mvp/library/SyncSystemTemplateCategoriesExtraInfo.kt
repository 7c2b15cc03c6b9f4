/*
 * Fetches the full set of system template category extra info from the cloud and replaces the
 * local copy. When online, it posts an empty common request, parses the JSON string in the
 * response's info field as an array, and passes it to the room manager. It then fully refreshes
 * the view on the UI, and any exception is only logged.
 */
package com.garnevo.glove.app.product.mvp.library

import android.util.Log
import com.google.gson.Gson
import com.garnevo.glove.app.product.entity.TemplateCategoryAssociatedData
import com.garnevo.glove.app.product.entity.cloud.CommonRequest
import com.garnevo.glove.app.product.entity.cloud.GetAllSystemTemplateCategoriesExtraInfoResponse
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtNetwork

// 直接全量的同步系统模板信息
suspend fun LibraryPresenter.syncSystemTemplateCategoriesExtraInfo() {
    // When offline it returns at once, leaving the dictionary and stored data as they were.
    if (!RtNetwork.internetConnected) {
        return
    }
    try {
        val req = CommonRequest()
        val resp = Rt.env.cloudManager.post(
            CloudApiManager.Url.Sync.getAllSystemTemplateCategoriesExtraInfo,
            req,
            CommonRequest::class.java,
            GetAllSystemTemplateCategoriesExtraInfoResponse::class.java
        )
        // A failed reply or an empty info string also leaves everything unchanged.
        if (resp.successful && resp.info.isNotEmpty()) {
            // The dictionary is cleared before parsing, so if parsing throws, it stays empty while
            // the stored data is kept.
            libraryAssociatedDict.clear()
            val extraInfo = Gson().fromJson(resp.info,
                Array<TemplateCategoryAssociatedData>::class.java
            )

            Rt.env.roomManager.updateSystemTemplateCategoriesExtraInfo(extraInfo.toMutableList())
            RtCoroutine.runWithinGlobalUI {
                fullUpdate()
            }
        }

    } catch (e: Exception) {
        // A fixed text is logged when the exception has no message.
        Log.e("error", e.message?:"GetAllSystemTemplateCategoriesExtraInfo fail exception")
    }
}
