/*
 * Suspend callback that takes a RoomManager and an id, does nothing, and returns Unit.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

class NoOpDescriptionsPreAction : suspend (RoomManager, Int) -> Unit {
    public override final suspend fun invoke(it: RoomManager, deleteId: Int) {
    }
}
