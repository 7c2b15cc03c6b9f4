/*
 * Suspend callback that returns whatever list RoomManager.getAllWordAnimations produces, with no
 * filtering or ordering of its own.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalWordAnimation
import com.garnevo.glove.app.product.manager.RoomManager

class LoadAllWordAnimations : suspend (RoomManager) -> List<LocalWordAnimation> {
    public override final suspend fun invoke(it: RoomManager): List<LocalWordAnimation> {
        return it.getAllWordAnimations()
    }
}
