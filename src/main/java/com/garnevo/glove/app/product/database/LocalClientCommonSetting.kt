/*
 * Plain data class, not a Room entity, holding one setting key and value with its update time.
 */
package com.garnevo.glove.app.product.database

import java.util.Date

data class LocalClientCommonSetting(
    var id: Int,
    var settingKey: String,
    var settingValue: String,
    var updateTime: Date,
)
