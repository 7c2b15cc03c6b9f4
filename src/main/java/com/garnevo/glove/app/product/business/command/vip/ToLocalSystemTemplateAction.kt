/*
 * Builds a local system template from cloud template data, copying fields one to one and parsing
 * the cloud timestamp into a Date.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalSystemTemplate
import com.garnevo.glove.app.product.entity.cloud.SystemTemplateData

import java.util.Date

internal suspend fun toLocalSystemTemplateAction(
    converters: Converters,
    data: SystemTemplateData
): LocalSystemTemplate {
    // The cloud cid field becomes categoryId, while every other field keeps its name.
    return LocalSystemTemplate(
        id = data.id,
        name = data.name,
        nameEnglish = data.nameEnglish,
        categoryId = data.cid,
        data = data.data,
        // Falls back to the current time when the cloud timestamp cannot be parsed
        updateTime = converters.string2Date(data.ut) ?: Date()
    )
}
