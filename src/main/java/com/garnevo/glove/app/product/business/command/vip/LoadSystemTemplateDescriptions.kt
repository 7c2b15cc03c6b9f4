/*
 * Fetches template descriptions through the manager, either for one category or, with the
 * extension function, all base descriptions.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

suspend fun loadSystemTemplateDescriptions(manager: RoomManager, categoryId: Int) =
    manager.getSystemTemplateDescriptionsByCategoryId(categoryId)

suspend fun RoomManager.loadSystemTemplateDescriptions() = getAllBaseSystemTemplateDescriptions()
