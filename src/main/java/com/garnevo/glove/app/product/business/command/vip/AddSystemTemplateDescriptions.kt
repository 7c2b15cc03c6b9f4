/*
 * Queues template descriptions by appending them in place to the caller's pending list.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions
import com.garnevo.glove.app.product.manager.RoomManager

fun addSystemTemplateDescriptions(
    insertingSystemTemplateDescriptions: MutableList<LocalSystemTemplateDescriptions>,
    manager: RoomManager,
    inserting: List<LocalSystemTemplateDescriptions>
) {
    // New elements go after any already queued, and duplicates are not filtered out.
    insertingSystemTemplateDescriptions.addAll(inserting)
}
