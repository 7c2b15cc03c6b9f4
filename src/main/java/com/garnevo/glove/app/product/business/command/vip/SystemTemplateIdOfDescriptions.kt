/*
 * Reads a descriptions record's systemTemplateId, returning it with the property's declared type.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions

fun LocalSystemTemplateDescriptions.systemTemplateIdOfDescriptions() = this.systemTemplateId
