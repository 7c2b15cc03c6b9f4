/*
 * Suspend getter that returns a word animation's id passed through toLong, so the result is always
 * a Long.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalWordAnimation

class ReadWordAnimationId : suspend (LocalWordAnimation) -> Long {
    public override final suspend fun invoke(it: LocalWordAnimation): Long {
        return it.id.toLong()
    }
}
