/*
 * Adds every scene in inserting after the receiver list's existing items, order kept, nothing
 * deduplicated.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateScene

fun MutableList<LocalSystemTemplateScene>.addScenesToList(inserting: List<LocalSystemTemplateScene>) {
    this.addAll(inserting)
}
