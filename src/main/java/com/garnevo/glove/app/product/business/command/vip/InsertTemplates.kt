/*
 * Suspending extension that passes the given templates unchanged to
 * RoomManager.insertSystemTemplates, so callers must invoke it from a coroutine.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplate
import com.garnevo.glove.app.product.manager.RoomManager

suspend fun RoomManager.insertTemplates(inserting: List<LocalSystemTemplate>) {
    insertSystemTemplates(inserting)
}
