/*
 * Passes categoryId unchanged to deleteAllSystemTemplateSceneByCategoryId on the receiver, with no
 * checks of its own.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

suspend fun RoomManager.clearSystemTemplateScenesByCategory(categoryId: Int) {
    deleteAllSystemTemplateSceneByCategoryId(categoryId)
}
