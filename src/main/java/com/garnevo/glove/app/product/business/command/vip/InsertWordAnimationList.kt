/*
 * Forwards the inserting list unchanged to the receiver's insertWordAnimations, passing an empty
 * list straight through.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalWordAnimation
import com.garnevo.glove.app.product.manager.RoomManager

suspend fun RoomManager.insertWordAnimationList(inserting: List<LocalWordAnimation>){
    insertWordAnimations(inserting)
}
