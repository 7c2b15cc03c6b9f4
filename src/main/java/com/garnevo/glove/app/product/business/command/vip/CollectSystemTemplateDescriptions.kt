/*
 * Suspend callback that copies each batch of description rows into a mutable list supplied at
 * construction, without touching the RoomManager.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions
import com.garnevo.glove.app.product.manager.RoomManager

class CollectSystemTemplateDescriptions(private val insertingSystemTemplateDescriptions: MutableList<LocalSystemTemplateDescriptions>) : suspend (RoomManager, List<LocalSystemTemplateDescriptions>) -> Unit {
    public override final suspend fun invoke(it: RoomManager, inserting: List<LocalSystemTemplateDescriptions>) {
        // The caller's own list grows, so the appended rows are visible to the caller after each
        // call.
        insertingSystemTemplateDescriptions.addAll(inserting)
    }
}
