/*
 * Wraps a stored chat history record with per-item view state for time visibility and audio
 * progress.
 */
package com.garnevo.glove.app.product.entity

import com.garnevo.glove.app.product.database.LocalChatHistoryItem

data class ChatHistoryItem constructor(val chatHistoryData: LocalChatHistoryItem, var timeVisibility:Boolean = false, var audioProgress: Float = 0F){
    /**
     * Each kind has a fixed integer code from 1 to 5.
     */
    enum class ItemType(val value:Int){
        Sign(1),Voice(2),Text(3),Header(4),Voice_Slice(5)
    }
}
