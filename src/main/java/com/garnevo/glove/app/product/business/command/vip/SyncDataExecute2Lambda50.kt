/*
 * Suspend callback that appends each received batch of description rows to a mutable list supplied
 * at construction, and does not use the RoomManager.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions
import com.garnevo.glove.app.product.manager.RoomManager

class SyncDataExecute2Lambda50(private val insertingSystemTemplateDescriptions: MutableList<LocalSystemTemplateDescriptions>) : suspend (RoomManager, List<LocalSystemTemplateDescriptions>) -> Unit {
    public override final suspend fun invoke(it: RoomManager, inserting: List<LocalSystemTemplateDescriptions>) {
        insertingSystemTemplateDescriptions.addAll(inserting)
    }
}
