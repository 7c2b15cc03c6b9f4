/*
 * Takes a room index on a RoomManager and leaves both the manager and the index untouched.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

fun RoomManager.ignoreRoomIndex(index: Int) {
    // Intentionally does nothing.
}
