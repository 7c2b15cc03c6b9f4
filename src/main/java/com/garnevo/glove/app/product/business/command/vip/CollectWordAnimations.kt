/*
 * Suspend callback that appends each batch of word animations to a mutable list given at
 * construction, and ignores the RoomManager.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalWordAnimation
import com.garnevo.glove.app.product.manager.RoomManager

class CollectWordAnimations(private val insertingWordAnimations: MutableList<LocalWordAnimation>) : suspend (RoomManager, List<LocalWordAnimation>) -> Unit {
    public override final suspend fun invoke(it: RoomManager, inserting: List<LocalWordAnimation>) {
        insertingWordAnimations.addAll(inserting)
    }
}
