/*
 * Hands the whole list of client common settings to the room manager's insert method in a single
 * call, unchanged.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalClientCommonSetting
import com.garnevo.glove.app.product.manager.RoomManager

internal suspend fun insertClientCommonSettingsAction(
    manager: RoomManager,
    inserting: List<LocalClientCommonSetting>
) { manager.insertClientCommonSettings(inserting) }
