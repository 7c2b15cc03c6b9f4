/*
 * Pairs a user id with a nullable icon key and update time, without @Entity or key.
 */
package com.garnevo.glove.app.product.database

import androidx.room.ColumnInfo
import java.util.Date

data class LocalUserFavorite(
    // 用户id
    var uid: Int,

    // 快捷聊天按钮
    @ColumnInfo(name = "icon_key")
    var iconKey: String?,

    @ColumnInfo(name = "update_time")
    var updateTime: Date?,
)
