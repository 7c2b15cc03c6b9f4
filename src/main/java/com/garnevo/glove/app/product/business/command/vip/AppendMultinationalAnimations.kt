/*
 * Appends animation rows in place to the caller's pending list, exactly as
 * addMultinationalAnimations does.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateMultinationalAnimation
import com.garnevo.glove.app.product.manager.RoomManager

fun appendMultinationalAnimations(
    insertingSystemTemplateMultinationalAnimations: MutableList<LocalSystemTemplateMultinationalAnimation>,
    manager: RoomManager,
    inserting: List<LocalSystemTemplateMultinationalAnimation>
) {
    // Nothing is removed from the list or cleared first.
    insertingSystemTemplateMultinationalAnimations.addAll(inserting)
}
