/*
 * Reads the last update time stored on a local description row.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions

fun getUpdateTime(description: LocalSystemTemplateDescriptions) =description.updateTime
