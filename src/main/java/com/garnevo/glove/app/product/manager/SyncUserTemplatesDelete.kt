package com.garnevo.glove.app.product.manager

/**
 * Deletion step with room and user bound in advance, so it takes no arguments.
 */
internal typealias SyncUserTemplatesDelete = suspend () -> Unit

// Clears the user's local templates before they are fetched again
internal fun syncUserTemplatesDelete(room: RoomManager, userId: Int): SyncUserTemplatesDelete = {
    room.deleteUserTemplatesByUserId(userId)
}
