/*
 * Clears word animations through the RoomManager supplied on each call; the class holds no state.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

internal class DeleteAllWordAnimations {
    suspend operator fun invoke(usingRoom: RoomManager) {
        usingRoom.deleteAllWordAnimations()
    }
}
