/*
 * Suspending RoomManager command with an empty body, so calling it has no effect.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

suspend fun RoomManager.doNothing() {
}
