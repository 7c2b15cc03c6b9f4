/*
 * Reads the template id stored on a local description row.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions

fun getSystemTemplateId(description: LocalSystemTemplateDescriptions) =description.systemTemplateId
