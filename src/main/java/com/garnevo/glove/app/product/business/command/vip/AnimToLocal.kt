package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalSystemTemplateMultinationalAnimation
import com.garnevo.glove.app.product.entity.cloud.TemplateMultinationalAnim

import java.util.Date

/**
 * 动画数据类 → Room 实体的转换逻辑（同 TemplateToLocal 结构）。
 */
internal fun animToLocal(converters: Converters): suspend (TemplateMultinationalAnim) -> LocalSystemTemplateMultinationalAnimation = { a ->
    LocalSystemTemplateMultinationalAnimation(
        a.animId,
        a.templateId,
        a.country,
        a.animName,
        a.animData,
        a.words,
        converters.string2Date(a.updateTime) ?: Date()
    )
}
