/*
 * Asks the cloud for a user's category version and compares it with the locally stored template
 * version. The result goes back through the Ref out-parameters: whether user data and categories
 * need refreshing, and which version to take. The flags are only ever set to true and never
 * cleared, so callers must initialise them first. Nothing changes when the request fails or the
 * returned version is empty.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.entity.cloud.GetUserCategoryVersionOfSpecificUserRequest
import com.garnevo.glove.app.product.entity.cloud.GetUserCategoryVersionOfSpecificUserResponse
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.RoomManager
import kotlin.jvm.internal.Ref

// The environment of InitModeVip is private, so its managers are passed in
suspend fun checkUserCategoryVersion(
    cloudManager: CloudApiManager,
    roomManager: RoomManager,
    userId: Int,
    needUpdateUserData: Ref.BooleanRef,
    needUpdateUserCategory: Ref.BooleanRef,
    userCategoryVersion: Ref.ObjectRef<String?>

) {
    val result = cloudManager.post(
        CloudApiManager.Url.Sync.getUserCategoryVersionOfSpecificUser,
        GetUserCategoryVersionOfSpecificUserRequest(userId),
        GetUserCategoryVersionOfSpecificUserRequest::class.java,
        GetUserCategoryVersionOfSpecificUserResponse::class.java
    )
    //收到云端数据，检查版本
    if (result.successful && result.dataVersion.isNotEmpty()) {
        val localUserInvolvedVersion = roomManager.findLocalUserInvolvedVersionByUserId(userId)
        // A missing local record or a null version counts as out of date, so any non-empty cloud
        // version flags an update.
        if (localUserInvolvedVersion?.userTemplateVersion != null) {
            // The check compares Strings lexicographically, so a local "v1" against a cloud "v2"
            // gives a negative result and flags an update. An equal or greater local version
            // leaves every Ref untouched.
            if (localUserInvolvedVersion.userTemplateVersion!!.compareTo(result.dataVersion) < 0) {
                needUpdateUserData.element = true
                needUpdateUserCategory.element = true
                userCategoryVersion.element = result.dataVersion
            }
        } else {
            needUpdateUserData.element = true
            needUpdateUserCategory.element = true
            userCategoryVersion.element = result.dataVersion
        }
    }
}
