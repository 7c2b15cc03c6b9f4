/*
 * Stores the chosen animation speed level through the local data manager, with no checks and no
 * screen update.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.manager.Rt

internal class UpdateAnimationSpeedAction(
    private val speedLevel: Int
) {
    internal suspend fun perform() {
        Rt.localDataManager.setCommunicationAnimationSpeed(speedLevel)
    }
}
