/*
 * Returns the template's update time, read straight from its updateTime property.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplate

internal suspend fun templateUpdateTimeAction(template: LocalSystemTemplate) = run {
    template.updateTime
}
