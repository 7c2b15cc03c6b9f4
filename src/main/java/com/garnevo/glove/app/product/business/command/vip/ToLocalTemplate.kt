/*
 * Maps a cloud system template record to the local template entity, carrying over the id, both
 * names, cid and data.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalSystemTemplate
import com.garnevo.glove.app.product.entity.cloud.SystemTemplateData

import java.util.Date

private class ToLocalTemplate(private val converters: Converters) {
    suspend operator fun invoke(it: SystemTemplateData): LocalSystemTemplate {
        // Arguments are positional and must follow the entity constructor's order. A null result
        // from string2Date on ut falls back to the time of conversion.
        return LocalSystemTemplate(
            it.id,
            it.name,
            it.nameEnglish,
            it.cid,
            it.data,
            converters.string2Date(it.ut) ?: Date()
        )
    }
}
