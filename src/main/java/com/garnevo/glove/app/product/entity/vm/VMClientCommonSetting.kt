/*
 * Mutable key-value setting row with a numeric id and update time.
 */
package com.garnevo.glove.app.product.entity.vm

import java.util.Date

data class VMClientCommonSetting(
    var id: Int, var settingKey: String, var settingValue: String, var updateTime: Date
)
