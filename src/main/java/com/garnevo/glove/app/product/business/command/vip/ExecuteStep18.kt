/*
 * Appends each batch of system template description rows to a list passed in at construction, so
 * rows build up across calls.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions
import com.garnevo.glove.app.product.manager.RoomManager

/**
 * 收集待插入的系统模板描述数据
 */
class ExecuteStep18(
    private val insertingSystemTemplateDescriptions: MutableList<LocalSystemTemplateDescriptions>
) {

    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") roomManager: RoomManager,
        inserting: List<LocalSystemTemplateDescriptions>
    ) {

        // The room manager is not touched, repeated rows are kept, and an empty batch changes
        // nothing.
        insertingSystemTemplateDescriptions.addAll(inserting)
    }
}
