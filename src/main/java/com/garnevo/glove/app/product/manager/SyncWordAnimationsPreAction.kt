/*
 * Binds a room-taking step to one RoomManager, giving a no-argument suspending call.
 */
package com.garnevo.glove.app.product.manager

internal typealias SyncWordAnimationsPreAction = suspend (RoomManager) -> Unit

internal fun syncWordAnimationsPreAction(preAction: SyncWordAnimationsPreAction, room: RoomManager): suspend () -> Unit = {
    preAction(room)
}
