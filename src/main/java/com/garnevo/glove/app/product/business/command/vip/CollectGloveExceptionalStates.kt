/*
 * Suspend callback that appends each received batch to a caller-owned mutable list and ignores the
 * RoomManager argument.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalGloveExceptionalState
import com.garnevo.glove.app.product.manager.RoomManager

class CollectGloveExceptionalStates(private val insertingGloveExceptionalStates: MutableList<LocalGloveExceptionalState>) : suspend (RoomManager, List<LocalGloveExceptionalState>) -> Unit {
    public override final suspend fun invoke(it: RoomManager, inserting: List<LocalGloveExceptionalState>) {
        // Batches accumulate across calls in arrival order, and nothing here clears the list.
        insertingGloveExceptionalStates.addAll(inserting)
    }
}
