/*
 * Appends a batch of local system templates to a mutable list given at construction, so whoever
 * owns that list sees every batch added.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplate
import com.garnevo.glove.app.product.manager.RoomManager

private class AddInsertingTemplates(
    private val insertingSystemTemplates: MutableList<LocalSystemTemplate>
) {
    suspend operator fun invoke(
        manager: RoomManager,
        inserting: List<LocalSystemTemplate>
    ) {
        // Order is kept and duplicates are not removed.
        insertingSystemTemplates.addAll(inserting)
    }
}
