/*
 * Appends the given descriptions to a caller-owned accumulator list; roomManager is unused, and
 * nothing is written to storage here.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions

fun syncUserOwnedLibrariesInsertSystemTemplateDescriptions(
    roomManager: RoomManager,
    inserting: List<LocalSystemTemplateDescriptions>,
    insertingSystemTemplateDescriptions: MutableList<LocalSystemTemplateDescriptions>
) {
    insertingSystemTemplateDescriptions.addAll(inserting)
}
