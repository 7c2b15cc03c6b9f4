package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

/**
 * Suspends; returns every stored base system template description from the room manager.
 */
suspend fun RoomManager.loadSystemTemplateDescriptions() = getAllBaseSystemTemplateDescriptions()
