/*
 * Adds the given system template animations to a list owned by the caller; the room manager
 * parameter is ignored.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import com.garnevo.glove.app.product.manager.RoomManager

internal class AppendInsertedAnimations(
    private val insertingSystemTemplateAnimations: MutableList<LocalSystemTemplateExtensionAnimation>,
){
    suspend operator fun invoke(room: RoomManager, animations: List<LocalSystemTemplateExtensionAnimation>) {
        // Appends in order, keeping duplicates; an empty list leaves the buffer unchanged.
        insertingSystemTemplateAnimations += animations
    }
}
