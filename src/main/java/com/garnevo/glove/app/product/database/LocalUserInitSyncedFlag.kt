/*
 * Maps a user id to a boolean stored in the column named flag.
 */
package com.garnevo.glove.app.product.database

import androidx.room.ColumnInfo

data class LocalUserInitSyncedFlag(
    var userId: Int,

    @ColumnInfo(name = "flag")
    var initSyncedFlag: Boolean,
)
