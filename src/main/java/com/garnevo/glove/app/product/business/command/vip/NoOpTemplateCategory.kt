package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

// Intentionally does nothing
suspend fun RoomManager.noOpTemplateCategory(categoryId: Int) = Unit
