/*
 * Appends incoming system templates to the caller's accumulator list; this function never uses
 * roomManager.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.database.LocalSystemTemplate

fun syncUserOwnedLibrariesInsertSystemTemplates(
    roomManager: RoomManager,
    inserting: List<LocalSystemTemplate>,
    insertingSystemTemplates: MutableList<LocalSystemTemplate>
) {
    insertingSystemTemplates.addAll(inserting)
}
