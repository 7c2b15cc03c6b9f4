/*
 * Suspend getter that returns a word animation's updateTime Date with no conversion or formatting.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalWordAnimation
import java.util.Date

class ReadWordAnimationUpdateTime : suspend (LocalWordAnimation) -> Date {
    public override final suspend fun invoke(it: LocalWordAnimation): Date {
        return it.updateTime
    }
}
