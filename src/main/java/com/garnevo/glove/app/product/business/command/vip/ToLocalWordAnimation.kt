/*
 * Suspend mapper that builds a LocalWordAnimation from a WordAnimationData. It copies id, name,
 * synonyms and data across unchanged and turns the ut field into a Date through
 * Converters.string2Date.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalWordAnimation
import com.garnevo.glove.app.product.entity.cloud.WordAnimationData
import java.util.Date

class ToLocalWordAnimation(private val converters: Converters) : suspend (WordAnimationData) -> LocalWordAnimation {
    public override final suspend fun invoke(it: WordAnimationData): LocalWordAnimation {
        // An unparsable update time falls back to the current time
        return LocalWordAnimation(it.id, it.name, it.synonyms, it.data, converters.string2Date(it.ut) ?: Date())
    }
}
