package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

// 没有需要做的
suspend fun onAnimationCountInserted(manager: RoomManager, count: Int) = Unit
