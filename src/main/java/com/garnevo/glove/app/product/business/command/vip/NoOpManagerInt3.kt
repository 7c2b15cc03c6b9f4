/*
 * A suspending command that takes a manager and an Int and returns Unit.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

private class NoOpManagerInt3 {
    suspend operator fun invoke(manager: RoomManager, time: Int) = Unit
}
