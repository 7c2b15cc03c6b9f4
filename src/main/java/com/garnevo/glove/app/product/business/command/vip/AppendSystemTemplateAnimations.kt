/*
 * Grows a caller-supplied list with system template animations; the room parameter is unused, so
 * that shared list is the only thing changed.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import com.garnevo.glove.app.product.manager.RoomManager

internal class AppendSystemTemplateAnimations(
    private val insertingSystemTemplateAnimations: MutableList<LocalSystemTemplateExtensionAnimation>,
) {
    suspend operator fun invoke(
        room: RoomManager,
        animations: List<LocalSystemTemplateExtensionAnimation>,
    ) {
        // Order is kept and duplicates are not removed.
        insertingSystemTemplateAnimations +=animations
    }
}
