package com.garnevo.glove.app.product.database

import java.util.Date

data class LocalChatHistoryItem(
    var userId: Int,
    var itemType: Int,
    var content: String,
    var updateTime: Date,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; copies start at 0.
     */
    var id : Long = 0
}
