/*
 * Room table storing a user's library ids as one string, with optional update time.
 */
package com.garnevo.glove.app.product.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class LocalUserOwnedLibrary(
    var userId: Int,

    @ColumnInfo(name = "library_ids")
    var libraryIds: String,

    @ColumnInfo(name = "update_time")
    var updateTime: Date?,
) {
    /**
     * Zero tells Room to assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
