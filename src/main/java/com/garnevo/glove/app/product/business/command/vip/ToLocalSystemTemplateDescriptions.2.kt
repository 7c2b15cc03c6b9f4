package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions
import com.garnevo.glove.app.product.entity.cloud.TemplateDescription

import java.util.Date

/**
 * When string2Date yields null, updateTime falls back to the current time, so the local row always
 * gets a date.
 */
fun TemplateDescription.toLocalSystemTemplateDescriptions(converters: Converters) = LocalSystemTemplateDescriptions(
    systemTemplateId = this.systemTemplateId,
    systemTemplateDescription = this.systemTemplateDescription,
    updateTime = converters.string2Date(this.updateTime) ?: Date()
)
