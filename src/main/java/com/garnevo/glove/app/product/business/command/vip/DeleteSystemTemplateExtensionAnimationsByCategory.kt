/*
 * Deletes one category's system template extension animations through the RoomManager passed on
 * each call; no state is kept.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

internal class DeleteSystemTemplateExtensionAnimationsByCategory {
    suspend operator fun invoke(usingRoom: RoomManager, categoryId: Int) {
        usingRoom.deleteAllSystemTemplateExtensionAnimationsByCategoryId(categoryId)
    }
}
