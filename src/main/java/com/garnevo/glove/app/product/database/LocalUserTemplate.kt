/*
 * Room table row for one user template: server id, name, data and update time.
 */
package com.garnevo.glove.app.product.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class LocalUserTemplate(
    @ColumnInfo(name = "server_id")
    var serverId: Long,

    var name: String,

    @ColumnInfo(name = "user_id")
    var userId: Int,

    var data: String,

    @ColumnInfo(name = "update_time")
    var updateTime: Date
) {
    /**
     * Left at 0 so Room assigns a fresh local id on insert, separate from serverId.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
