/*
 * Same as ignoreRoomIndex: accepts an index on a RoomManager and changes nothing.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

fun RoomManager.ignoreRoomIndexCopy(index: Int) {
    // Intentionally does nothing.
}
