/*
 * Mutable data class holding a named template's data string, user id, server id and update time.
 */
package com.garnevo.glove.app.product.entity.vm

import java.util.Date

data class VMUserTemplate (
    var serverId: Long,
    var name: String,
    var userId: Int,
    var data: String,
    var updateTime: Date,
)
