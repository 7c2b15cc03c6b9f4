/*
 * Suspending command on RoomManager that only delegates to deleteAllClientCommonSettings.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

suspend fun RoomManager.clearClientCommonSettings() {
    deleteAllClientCommonSettings()
}
