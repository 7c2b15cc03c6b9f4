/*
 * Suspend callback that accepts a RoomManager and returns at once with no effect.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

class NoOpPreAction : suspend (RoomManager) -> Unit {
    public override final suspend fun invoke(room: RoomManager) {
    }
}
