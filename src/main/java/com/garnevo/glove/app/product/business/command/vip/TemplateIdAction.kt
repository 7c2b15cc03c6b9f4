/*
 * Reads the template's id property and returns it as is.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplate

internal suspend fun templateIdAction(template: LocalSystemTemplate) = template.id
