/*
 * Empty suspending function; both parameters are ignored and it returns Unit.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

internal suspend fun noOpResyncDescriptionsPreAction(
    manager: RoomManager,
    updatingCategory: Int
) {
}
