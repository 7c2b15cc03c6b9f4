/*
 * Suspending extension returning getAllBaseSystemTemplateScene's result, its return type inferred
 * from that call.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

suspend fun RoomManager.loadSystemTemplateScenes() = getAllBaseSystemTemplateScene()
