package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplate

import java.util.Date

/**
 * 建造默认 updateTimeOf：`t -> t.updateTime`。
 */
internal val templateUpdateTimeOf: suspend (LocalSystemTemplate) -> Date = { it.updateTime }
