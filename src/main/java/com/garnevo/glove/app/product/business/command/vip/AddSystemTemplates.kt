/*
 * Queues templates by appending every given element, in order, to the end of the caller's mutable
 * pending list.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplate
import com.garnevo.glove.app.product.manager.RoomManager

fun addSystemTemplates(
    insertingSystemTemplates: MutableList<LocalSystemTemplate>,
    manager: RoomManager,
    inserting: List<LocalSystemTemplate>
) {
    insertingSystemTemplates.addAll(inserting)
}
