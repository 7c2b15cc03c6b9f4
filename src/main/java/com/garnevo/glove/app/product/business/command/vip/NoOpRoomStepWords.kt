package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

internal class NoOpRoomStepWords {
    /**
     * Placeholder for the words stage; it intentionally performs no work.
     */
    suspend operator fun invoke(room: RoomManager) {
        // Nothing to do for this step.
    }
}
