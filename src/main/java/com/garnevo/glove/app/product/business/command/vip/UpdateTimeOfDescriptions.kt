/*
 * Reads a descriptions record's updateTime, returning it with the property's declared type.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions

fun LocalSystemTemplateDescriptions.updateTimeOfDescriptions() = this.updateTime
