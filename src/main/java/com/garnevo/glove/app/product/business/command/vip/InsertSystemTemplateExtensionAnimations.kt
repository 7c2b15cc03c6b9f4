/*
 * Passes a list of system template extension animations, unchanged, to the RoomManager supplied on
 * each call for insertion; the class holds no state.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import com.garnevo.glove.app.product.manager.RoomManager

internal class InsertSystemTemplateExtensionAnimations {
    suspend operator fun invoke(usingRoom: RoomManager, inserting: List<LocalSystemTemplateExtensionAnimation>) {
        usingRoom.insertSystemTemplateExtensionAnimations(inserting)
    }
}
