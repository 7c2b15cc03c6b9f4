package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

internal class NoOpRoomStep {
    /**
     * Placeholder step kept so the step sequence stays uniform.
     */
    suspend operator fun invoke(room: RoomManager) {
        // Nothing to do for this step.
    }
}
