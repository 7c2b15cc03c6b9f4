/*
 * Forwards the room manager and category id to the caller's pre-action.
 */
package com.garnevo.glove.app.product.manager

internal suspend fun syncTemplateDescriptionsPreAction(preAction: suspend (room: RoomManager, categoryId: Int)->Unit, room: RoomManager, categoryId: Int) {
    preAction(room, categoryId)
}
