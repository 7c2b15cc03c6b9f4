/*
 * Passes categoryId unchanged to deleteAllSystemTemplateDescriptionByCategoryId on the receiver,
 * with no checks of its own.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

suspend fun RoomManager.clearSystemTemplateDescriptionsByCategory(categoryId: Int) {
    deleteAllSystemTemplateDescriptionByCategoryId(categoryId)
}
