/*
 * Deletes every stored system template study belonging to the given user.
 */
package com.garnevo.glove.app.product.manager

internal suspend fun syncSystemTemplateStudies2(
    room: RoomManager,
    userId: Int
) {
    room.deleteSystemTemplateStudiesByUserId(userId)
}
