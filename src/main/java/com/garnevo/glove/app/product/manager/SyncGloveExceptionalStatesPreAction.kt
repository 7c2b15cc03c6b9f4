/*
 * Runs the caller's pre-action on the room manager and returns.
 */
package com.garnevo.glove.app.product.manager

internal suspend fun syncGloveExceptionalStatesPreAction(preAction: suspend (room: RoomManager)->Unit, room: RoomManager) {
    preAction(room)
}
