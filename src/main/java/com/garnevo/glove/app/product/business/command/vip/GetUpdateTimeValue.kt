/*
 * Returns the description row's updateTime field unchanged, with its declared type.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions

suspend fun LocalSystemTemplateDescriptions.getUpdateTimeValue() = updateTime
