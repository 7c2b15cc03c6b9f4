/*
 * Forwards the inserting list unchanged to the receiver's insertSystemTemplateScene, so this
 * command adds no filtering or checks.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateScene
import com.garnevo.glove.app.product.manager.RoomManager

suspend fun RoomManager.insertSystemTemplateSceneList(inserting: List<LocalSystemTemplateScene>){
    insertSystemTemplateScene(inserting)
}
