/*
 * Appends every element of inserting to the end of target, in order, changing target in place.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalClientCommonSetting

suspend fun addClientCommonSettings(
    target: MutableList<LocalClientCommonSetting>,
    inserting: List<LocalClientCommonSetting>
){
    target.addAll(inserting)
}
