/*
 * Only runs the caller's preAction with the room manager and category id.
 */
package com.garnevo.glove.app.product.manager

internal suspend fun syncSystemTemplatesByCategoryId2(
    preAction: suspend (db: RoomManager, categoryId: Int) -> Unit,

    room: RoomManager,
    categoryId: Int
) {
    preAction.invoke(room, categoryId)
}
