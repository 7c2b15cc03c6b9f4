/*
 * Room entity storing one chat history row, with a table named after the class.
 */
package com.garnevo.glove.app.product.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class LocalChatHistoryItem(
    var userId: Int,
    var itemType: Int,
    var content: String,
    var updateTime: Date,
) {
    /**
     * Declared in the body, so data class equals, hashCode and copy ignore it; 0 lets Room
     * generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id : Long = 0
}
