/*
 * Returns whatever the room manager yields for all base system templates, unchanged.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

internal suspend fun loadBaseSystemTemplatesAction(manager: RoomManager) = run {
    manager.getAllBaseSystemTemplates()
}
