/*
 * Appends a batch of multinational template animations to a mutable list that the caller supplies.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateMultinationalAnimation
import com.garnevo.glove.app.product.manager.RoomManager

suspend fun RoomManager.addToInsertingMultinationalAnimations(
    inserting: List<LocalSystemTemplateMultinationalAnimation>,
    insertingSystemTemplateMultinationalAnimations: MutableList<LocalSystemTemplateMultinationalAnimation>
) {
    // The argument changes in place and nothing is returned; an empty batch leaves the list
    // unchanged.
    insertingSystemTemplateMultinationalAnimations.addAll(inserting)
}
