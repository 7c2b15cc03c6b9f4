package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplate
import com.garnevo.glove.app.product.manager.RoomManager

/**
 * 默认 getByCategory：`rm -> rm.getSystemTemplatesByCategoryId(categoryId)`。
 */
internal fun templatesByCategory(categoryId: () -> Int): suspend (RoomManager) -> List<LocalSystemTemplate> =
    { rm -> rm.getSystemTemplatesByCategoryId(categoryId()) }
