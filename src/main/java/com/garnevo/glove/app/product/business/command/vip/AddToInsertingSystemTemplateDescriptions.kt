/*
 * Appends template description rows to a caller-supplied mutable list, so repeated calls add batch
 * after batch.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions
import com.garnevo.glove.app.product.manager.RoomManager

suspend fun RoomManager.addToInsertingSystemTemplateDescriptions(
    inserting: List<LocalSystemTemplateDescriptions>,
    insertingSystemTemplateDescriptions: MutableList<LocalSystemTemplateDescriptions>
) {
    // New rows go after any rows already in the list, in input order.
    insertingSystemTemplateDescriptions.addAll(inserting)
}
