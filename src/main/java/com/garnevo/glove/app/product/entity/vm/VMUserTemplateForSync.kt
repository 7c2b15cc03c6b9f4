/*
 * Has the same five fields as VMUserTemplate but is a separate type, so equality compares all
 * five.
 */
package com.garnevo.glove.app.product.entity.vm

import java.util.Date

data class VMUserTemplateForSync(
    var serverId: Long,
    var name: String,
    var userId: Int,
    var data: String,
    var updateTime: Date,
)
