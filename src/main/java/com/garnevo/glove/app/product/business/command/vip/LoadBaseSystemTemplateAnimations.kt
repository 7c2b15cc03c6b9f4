/*
 * Step that returns whatever the room manager yields for all base system template animations.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

internal class LoadBaseSystemTemplateAnimations {
    suspend operator fun invoke(manager: RoomManager) = manager.getAllBaseSystemTemplateAnimations()
}
