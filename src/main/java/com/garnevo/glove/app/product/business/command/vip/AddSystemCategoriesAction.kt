/*
 * Appends every given template category to the end of the caller's list, keeping order; empty
 * input changes nothing.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalTemplateCategory
import com.garnevo.glove.app.product.manager.RoomManager

internal suspend fun addSystemCategoriesAction(
    target: MutableList<LocalTemplateCategory>,
    manager: RoomManager,
    inserting: List<LocalTemplateCategory>
) { target.addAll(inserting) }
