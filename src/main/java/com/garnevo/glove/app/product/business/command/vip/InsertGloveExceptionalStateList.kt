/*
 * Forwards the inserting list unchanged to the receiver's insertGloveExceptionalStates, passing an
 * empty list straight through.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalGloveExceptionalState
import com.garnevo.glove.app.product.manager.RoomManager

suspend fun RoomManager.insertGloveExceptionalStateList(inserting: List<LocalGloveExceptionalState>){
    insertGloveExceptionalStates(inserting)
}
