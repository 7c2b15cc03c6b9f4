/*
 * Buffers word animations by appending them to a list passed in at construction; the room argument
 * is never touched.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalWordAnimation
import com.garnevo.glove.app.product.manager.RoomManager

internal class AppendWordAnimations(
    private val insertingWordAnimations: MutableList<LocalWordAnimation>,
) {
    suspend operator fun invoke(room: RoomManager, animations: List<LocalWordAnimation>) {
        insertingWordAnimations += animations
    }
}
