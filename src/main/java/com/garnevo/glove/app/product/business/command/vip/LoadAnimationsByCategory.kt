/*
 * Loads the system template animation rows for one category through the room manager, using a
 * category id held in a shared Ref.IntRef.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import com.garnevo.glove.app.product.manager.RoomManager
import kotlin.jvm.internal.Ref

/**
 * 获取系统模板动画数据列表
 */
class LoadAnimationsByCategory(private val categoryId: Ref.IntRef) {

    suspend operator fun invoke(
        roomManager: RoomManager
    ): List<LocalSystemTemplateExtensionAnimation> {

        // The element is read on each call, so a change to the shared holder after construction
        // picks the category for the next load.
        return roomManager.getSystemTemplateAnimationsByCategoryId(categoryId.element)
    }
}
