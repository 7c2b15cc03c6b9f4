/*
 * Appends the given multinational animations to the caller's accumulator list, keeping their order
 * and any duplicates; roomManager is unused, so storage is untouched here.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.database.LocalSystemTemplateMultinationalAnimation

fun syncUserOwnedLibrariesInsertSystemTemplateMultinationalAnimations(
    roomManager: RoomManager,
    inserting: List<LocalSystemTemplateMultinationalAnimation>,
    insertingSystemTemplateMultinationalAnimations: MutableList<LocalSystemTemplateMultinationalAnimation>
) {
    insertingSystemTemplateMultinationalAnimations.addAll(inserting)
}
