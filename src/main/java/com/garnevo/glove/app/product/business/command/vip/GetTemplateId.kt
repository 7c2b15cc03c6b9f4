/*
 * Exposes a description row's systemTemplateId as a suspend call returning Long.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions

suspend fun LocalSystemTemplateDescriptions.getTemplateId(): Long = systemTemplateId
