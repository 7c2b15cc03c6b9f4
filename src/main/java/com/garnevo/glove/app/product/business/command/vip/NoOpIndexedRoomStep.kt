package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

internal class NoOpIndexedRoomStep {
    /**
     * Placeholder step; the index is accepted but ignored.
     */
    suspend operator fun invoke(room: RoomManager, index:Int) {
        // Nothing to do for this step.
    }
}
