/*
 * A callback that takes a room manager and an id, uses neither, and returns at once.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

/**
 * 空回调，不做处理
 */
class NoOpScenesPreAction {

    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") roomManager: RoomManager,
        @Suppress("UNUSED_PARAMETER") id: Int
    ) {
    }
}
