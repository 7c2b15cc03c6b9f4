/*
 * Hands the room manager and category id to the caller-supplied pre-action unchanged.
 */
package com.garnevo.glove.app.product.manager

internal suspend fun syncTemplateMultinationalAnimPreAction(preAction: suspend (room: RoomManager, categoryId: Int)->Unit, room: RoomManager, categoryId: Int) {
    preAction(room, categoryId)
}
