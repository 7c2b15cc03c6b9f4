/*
 * Appends each batch of system template animation rows to a list passed in at construction, so the
 * caller can gather rows over several calls and read the list afterwards.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import com.garnevo.glove.app.product.manager.RoomManager

/**
 * 收集待插入的系统模板动画数据
 */
class CollectSystemTemplateAnimations(
    private val insertingSystemTemplateAnimations: MutableList<LocalSystemTemplateExtensionAnimation>
) {

    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") roomManager: RoomManager,
        inserting: List<LocalSystemTemplateExtensionAnimation>
    ) {

        // The room manager is ignored, duplicates are kept, and an empty batch leaves the list
        // unchanged.
        insertingSystemTemplateAnimations.addAll(inserting)
    }
}
