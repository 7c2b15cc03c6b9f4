package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalSystemTemplate
import com.garnevo.glove.app.product.entity.cloud.SystemTemplateData

import java.util.Date

/**
 * 模板数据类 → Room 实体的转换逻辑。
 */
internal fun templateToLocal(converters: Converters): suspend (SystemTemplateData) -> LocalSystemTemplate = { d ->
        LocalSystemTemplate(
            d.id,
            d.name,
            d.nameEnglish,
            d.cid,
            d.data,
            converters.string2Date(d.ut) ?: Date()
        )
}
