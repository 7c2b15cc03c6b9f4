/*
 * Compares the cloud's list of system template categories a user owns with the local library's
 * update time, then syncs in one direction only. If the cloud is newer, or there is no local time,
 * the cloud's comma-separated ids are appended to ownedCategoriesIds and the flags and version are
 * set for the caller. If the local time is newer, or the cloud version is empty while a local time
 * exists, the local ids and time are posted to the cloud. Equal times do nothing, and a failed
 * request changes nothing.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.GetSystemTemplateCategoryIncludingByUserIdRequest
import com.garnevo.glove.app.product.entity.cloud.GetSystemTemplateCategoryIncludingByUserIdResponse
import com.garnevo.glove.app.product.entity.cloud.UpdateSystemTemplateCategoryIncludingByUserIdRequest
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.RoomManager
import kotlin.jvm.internal.Ref

// The environment of InitModeVip is private, so its managers are passed in
suspend fun checkUserOwnedLibrary(
    cloudManager: CloudApiManager,
    roomManager: RoomManager,
    userId: Int,
    ownedCategoriesIds: MutableList<Int>,
    needUpdateUserData: Ref.BooleanRef,
    needUpdateOwnedCategories: Ref.BooleanRef,
    userOwnedLibraryVersion: Ref.ObjectRef<String?>,
    converters: Converters,
) {
    val result = cloudManager.post(
        CloudApiManager.Url.Sync.getSystemTemplateCategoryIncludingByUserId,
        GetSystemTemplateCategoryIncludingByUserIdRequest(userId),
        GetSystemTemplateCategoryIncludingByUserIdRequest::class.java,
        GetSystemTemplateCategoryIncludingByUserIdResponse::class.java
    )
    //收到云端数据，检查版本
    if (result.successful) {
        val localUserOwnedLibrary = roomManager.getLocalUserOwnedLibraryByUserId(userId)
        // A missing local library, or one with no update time, is treated as holding nothing, so
        // it can only take the cloud's data.
        if (localUserOwnedLibrary?.updateTime == null) {
            if (result.dataVersion.isNotEmpty()) {
                // Blank pieces are dropped, so "3,,7," yields 3 and 7. The ids are appended to
                // whatever the list already holds, and a non-numeric piece makes toInt throw
                // NumberFormatException.
                result.categoryIds.split(",").filter { it.isNotEmpty() }.forEach {
                    ownedCategoriesIds.add(it.toInt())
                }

                needUpdateUserData.element = true
                needUpdateOwnedCategories.element = true
                userOwnedLibraryVersion.element = result.dataVersion
            }
        } else {
            // dataVersion is parsed as a date by string2Date. This <= test splits the case where
            // the cloud is equal or newer from the case where the local copy is newer.
            if (result.dataVersion.isNotEmpty() && localUserOwnedLibrary.updateTime!! <= converters.string2Date(result.dataVersion)) {
                // The strict test means equal times count as already in sync, so nothing is set
                // and nothing is uploaded.
                if (localUserOwnedLibrary.updateTime!! < converters.string2Date(result.dataVersion)) {

                    result.categoryIds.split(",").filter { it.isNotEmpty() }.forEach {
                        ownedCategoriesIds.add(it.toInt())
                    }

                    needUpdateUserData.element = true
                    needUpdateOwnedCategories.element = true
                    userOwnedLibraryVersion.element = result.dataVersion
                }
            } else {
                // The library ids come from a fresh read of the local library, not from
                // localUserOwnedLibrary. The response is not checked, and the caller's flags stay
                // as they were.
                cloudManager.post(
                    CloudApiManager.Url.Sync.updateSystemTemplateCategoryIncludingByUserId,
                    UpdateSystemTemplateCategoryIncludingByUserIdRequest(
                        userId,
                        roomManager.getLocalUserOwnedLibraryByUserId(userId)!!.libraryIds,
                        converters.date2String(localUserOwnedLibrary.updateTime)!!
                    ),
                    UpdateSystemTemplateCategoryIncludingByUserIdRequest::class.java,
                    CommonResponse::class.java
                )
            }
        }
    }

}
