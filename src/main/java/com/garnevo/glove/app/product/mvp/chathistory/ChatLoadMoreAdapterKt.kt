/*
 * Formats a millisecond timestamp as hours:minutes when it falls on today's date in the default
 * time zone, else as month, day and time.
 */
@file:JvmName("ChatLoadMoreAdapterKt")

package com.garnevo.glove.app.product.mvp.chathistory

import java.text.SimpleDateFormat
import java.util.Date

fun getChatTimeText(time: Long): String {
    val timeFormatter = SimpleDateFormat("yyyyMMdd")
    val today = timeFormatter.format(Date())
    return if (timeFormatter.format(Date(time)) == today) {
        SimpleDateFormat("HH:mm").format(Date(time))
    } else {
        SimpleDateFormat("M月d日 HH:mm").format(Date(time))
    }
}
