/*
 * Does nothing with the manager or the integer and returns Unit.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

internal suspend fun noOpRoomIntAction(manager: RoomManager, value: Int) = Unit
