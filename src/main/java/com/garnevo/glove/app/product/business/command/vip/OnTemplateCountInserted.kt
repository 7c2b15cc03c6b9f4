package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

// 不需要再做别的事。
suspend fun onTemplateCountInserted(manager: RoomManager, count: Int) = Unit
