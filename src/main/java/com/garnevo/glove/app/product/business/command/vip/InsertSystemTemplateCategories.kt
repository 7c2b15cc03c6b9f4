/*
 * Forwards template categories to the room manager's system-category insert and returns nothing to
 * the caller.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalTemplateCategory
import com.garnevo.glove.app.product.manager.RoomManager

internal class InsertSystemTemplateCategories {
    suspend operator fun invoke(usingRoom: RoomManager, inserting: List<LocalTemplateCategory>) {
        // The list is passed through with no filtering here.
        usingRoom.insertSystemTemplateCategories(inserting)
    }
}
