/*
 * Fetches the user's studied-data version from the cloud for each system template category, one
 * request after another. It keeps each version that is newer than the locally stored one in the
 * caller's map and raises both caller flags.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.entity.cloud.GetStudyVersionOfSpecificCategoryOfSpecificUserRequest
import com.garnevo.glove.app.product.entity.cloud.GetStudyVersionOfSpecificCategoryOfSpecificUserResponse
import com.garnevo.glove.app.product.manager.CloudApiManager
import kotlin.jvm.internal.Ref

/**
 * 同步分类学习版本
 * @receiver InitModeVip
 * @param userId Int
 * @param ownedCategoriesStudiedVersion MutableMap<Int, String>
 */
internal suspend fun InitModeVip.syncStudyVersions(
    userId: Int,
    ownedCategoriesStudiedVersion: MutableMap<Int, String>,
    needUpdateUserData: Ref.BooleanRef,
    needUpdateCategoriesDataStudied: Ref.BooleanRef,
) {
    //同步分类的已学习数据
    val allCategoryIds: MutableList<Int> = mutableListOf()
    _env.roomManager.getAllSystemTemplateCategories().forEach {
        allCategoryIds.add(it.id)
    }
    // Maps each category id to this user's locally stored version. A category missing here is
    // treated as older than any non-empty remote version.
    val dbEntities =
        _env.roomManager.findSystemCategoryStudyVersionMapSpecificUser(userId)
    allCategoryIds.forEach { categoryId ->
        val request = GetStudyVersionOfSpecificCategoryOfSpecificUserRequest(
            userId,
            categoryId
        )
        val response =
            _env.cloudManager.post<GetStudyVersionOfSpecificCategoryOfSpecificUserRequest, GetStudyVersionOfSpecificCategoryOfSpecificUserResponse>(
                CloudApiManager.Url.Sync.getStudyVersionOfSpecificCategoryOfSpecificUser,
                request,
                GetStudyVersionOfSpecificCategoryOfSpecificUserRequest::class.java,
                GetStudyVersionOfSpecificCategoryOfSpecificUserResponse::class.java
            )
        // A failed or empty response skips only this category, and the loop goes on to the next
        // one.
        if (!response.successful) return@forEach
        if (response.dataVersion.isEmpty()) return@forEach
        // Versions compare as strings, so the remote one is kept only if it sorts after the local
        // one. An equal version is skipped.
        if (dbEntities[categoryId] != null && dbEntities[categoryId]!!.compareTo(response.dataVersion) >= 0) return@forEach
        ownedCategoriesStudiedVersion[categoryId] = response.dataVersion
        needUpdateUserData.element = true
        needUpdateCategoriesDataStudied.element = true
    }
}
