package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateMultinationalAnimation

import java.util.Date

/**
 * 建造默认 animUpdateTimeOf：`anim -> anim.updateTime`。
 */
internal val animUpdateTimeOf: suspend (LocalSystemTemplateMultinationalAnimation) -> Date =
    { it.updateTime }
