/*
 * Appends every given base system template to the end of the caller's list, keeping order; empty
 * input changes nothing.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplate
import com.garnevo.glove.app.product.manager.RoomManager

internal suspend fun addBaseSystemTemplatesAction(
    target: MutableList<LocalSystemTemplate>,
    manager: RoomManager,
    inserting: List<LocalSystemTemplate>
) { target.addAll(inserting) }
