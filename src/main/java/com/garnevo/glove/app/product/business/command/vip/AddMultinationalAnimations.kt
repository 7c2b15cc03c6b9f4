/*
 * Queues animation rows by appending them to a pending list that the caller owns, without writing
 * them anywhere itself.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateMultinationalAnimation
import com.garnevo.glove.app.product.manager.RoomManager

fun addMultinationalAnimations(
    insertingSystemTemplateMultinationalAnimations: MutableList<LocalSystemTemplateMultinationalAnimation>,
    manager: RoomManager,
    inserting: List<LocalSystemTemplateMultinationalAnimation>
) {
    // Keeps the given order, and an empty list leaves the pending list unchanged.
    insertingSystemTemplateMultinationalAnimations.addAll(inserting)
}
