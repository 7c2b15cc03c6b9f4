package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions
import com.garnevo.glove.app.product.entity.cloud.TemplateDescription
import java.util.Date

/**
 * Copies the id and description as they are; only updateTime needs converting, from string to
 * Date.
 */
suspend fun TemplateDescription.toLocalSystemTemplateDescriptions(
    converters: Converters
) = LocalSystemTemplateDescriptions(
    systemTemplateId = systemTemplateId,
    systemTemplateDescription = systemTemplateDescription,
    // Falls back to the current time when the update time cannot be parsed
    updateTime = converters.string2Date(updateTime) ?: Date()
)
