/*
 * Appends system templates to the caller's mutable list, after any elements already there, keeping
 * input order.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplate
import com.garnevo.glove.app.product.manager.RoomManager

suspend fun RoomManager.addToInsertingSystemTemplates(
    inserting: List<LocalSystemTemplate>,
    insertingSystemTemplates: MutableList<LocalSystemTemplate>
) {
    insertingSystemTemplates.addAll(inserting)
}
