/*
 * Suspend callback that passes the given category id to
 * RoomManager.deleteAllSystemTemplatesByCategoryId and does nothing else.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

class DeleteSystemTemplatesByCategory : suspend (RoomManager, Int) -> Unit {
    public override final suspend fun invoke(usingRoom: RoomManager, deleteId: Int) {
        usingRoom.deleteAllSystemTemplatesByCategoryId(deleteId)
    }
}
