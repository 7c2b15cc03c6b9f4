/*
 * Appends the given descriptions, in order, to the caller-owned
 * insertingSystemTemplateDescriptions list; manager is not read.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions
import com.garnevo.glove.app.product.manager.RoomManager

private suspend fun updateLocalLibraryExecute2Step18(
    insertingSystemTemplateDescriptions: MutableList<LocalSystemTemplateDescriptions>,
    manager: RoomManager,
    inserting: List<LocalSystemTemplateDescriptions>
) {
    // An empty inserting list leaves the target unchanged, and duplicates are kept because addAll
    // does not deduplicate.
    insertingSystemTemplateDescriptions.addAll(inserting)
}
