/*
 * Suspend callback on a RoomManager and an id with an empty body, so calling it changes nothing.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

class SyncDataExecute2Lambda49 : suspend (RoomManager, Int) -> Unit {
    public override final suspend fun invoke(it: RoomManager, deleteId: Int) {
    }
}
