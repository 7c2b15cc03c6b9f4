/*
 * Mutable chat history entry whose itemType takes one of the companion codes, though the
 * constructor accepts any Int.
 */
package com.garnevo.glove.app.product.entity.vm

import java.util.Date

data class VMChatHisotryItem(var itemType: Int, var content: String, var updateTime: Date) {
    companion object {
        const val TypeGesture = 1
        const val TypeVoice = 2
        const val TypeText = 3
    }
}
