/*
 * Appends the given animations to a caller-owned accumulator list; roomManager is unused, and
 * nothing is written to storage here.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation

fun syncUserOwnedLibrariesInsertSystemTemplateAnimations(
    roomManager: RoomManager,
    inserting: List<LocalSystemTemplateExtensionAnimation>,
    insertingSystemTemplateAnimations: MutableList<LocalSystemTemplateExtensionAnimation>
) {
    insertingSystemTemplateAnimations.addAll(inserting)
}
