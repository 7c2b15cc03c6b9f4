package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplate

/**
 * 建造默认 templateIdOf：`t -> t.id`。
 */
internal val templateIdOf: suspend (LocalSystemTemplate) -> Long = { it.id }
