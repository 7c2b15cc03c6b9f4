/*
 * Appends all scenes from inserting to the end of the receiver list, keeping their order and
 * duplicates.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateScene

fun MutableList<LocalSystemTemplateScene>.addScenesTo(inserting: List<LocalSystemTemplateScene>) {
    this.addAll(inserting)
}
