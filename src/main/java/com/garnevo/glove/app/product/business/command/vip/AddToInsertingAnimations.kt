/*
 * Appends a batch of template extension animations to a mutable list that the caller supplies and
 * keeps.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import com.garnevo.glove.app.product.manager.RoomManager

suspend fun RoomManager.addToInsertingAnimations(
    inserting: List<LocalSystemTemplateExtensionAnimation>,
    insertingSystemTemplateAnimations: MutableList<LocalSystemTemplateExtensionAnimation>
) {
    // The list changes in place, and elements keep their input order.
    insertingSystemTemplateAnimations.addAll(inserting)
}
