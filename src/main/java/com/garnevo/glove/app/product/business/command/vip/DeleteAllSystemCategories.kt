package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

internal class DeleteAllSystemCategories {
    /**
     * Runs the room manager's delete-all-system-categories call as a step that returns nothing.
     */
    suspend operator fun invoke(manager: RoomManager) {
        manager.deleteAllSystemCategories()
    }
}
