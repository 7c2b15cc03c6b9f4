/*
 * Converts a cloud template description into a local description row, parsing its update-time
 * string and using the current time when parsing gives null.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions
import com.garnevo.glove.app.product.entity.cloud.TemplateDescription
import java.util.Date

fun toLocalSystemTemplateDescriptions(
    converters: Converters,
    description: TemplateDescription
): LocalSystemTemplateDescriptions {
    // If string2Date returns null, the fallback below stores the current time instead.
    val updateTime = converters.string2Date(description.updateTime)
    return LocalSystemTemplateDescriptions(
        description.systemTemplateId,
        description.systemTemplateDescription,
        updateTime ?: Date()
    )
}

/**
 * Extension form of the same mapping, with the same current-time fallback.
 */
fun TemplateDescription.toLocalSystemTemplateDescriptions(converters: Converters) = LocalSystemTemplateDescriptions(
    systemTemplateId = this.systemTemplateId,
    systemTemplateDescription = this.systemTemplateDescription,
    updateTime = converters.string2Date(this.updateTime) ?: Date()
)
