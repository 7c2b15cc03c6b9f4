package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

/**
 * 第二个空操作回调：`(RoomManager, Int) -> Unit`，不做任何处理。
 */
internal val noOpRoomManagerIndexSecond: suspend (RoomManager, Int) -> Unit = { _, _ -> }
