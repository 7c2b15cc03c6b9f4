package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateMultinationalAnimation

/**
 * 建造默认 animIdOf：`anim -> anim.animId`。
 */
internal val animIdOf: suspend (LocalSystemTemplateMultinationalAnimation) -> Long =
    { it.animId }
