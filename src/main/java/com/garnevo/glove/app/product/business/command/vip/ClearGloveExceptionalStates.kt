/*
 * Suspending command on RoomManager that only delegates to deleteAllGloveExceptionalStates.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

suspend fun RoomManager.clearGloveExceptionalStates() {
    deleteAllGloveExceptionalStates()
}
