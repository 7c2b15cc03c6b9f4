/*
 * Does nothing with the given manager and simply returns Unit.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

internal suspend fun noOpRoomAction(manager: RoomManager) = Unit
