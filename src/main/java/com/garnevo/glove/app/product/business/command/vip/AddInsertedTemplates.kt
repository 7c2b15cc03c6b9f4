package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplate
import com.garnevo.glove.app.product.manager.RoomManager

/**
 * 默认 onInserted：`(_, values) -> target.addAll(values)`。
 */
internal fun addInsertedTemplates(target: MutableList<LocalSystemTemplate>): suspend (RoomManager, List<LocalSystemTemplate>) -> Unit =
    { _, v -> target.addAll(v) }
