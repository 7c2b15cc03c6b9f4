/*
 * Provides timing wrappers that log how long a block took, a check of whether a named service is
 * running, and a builder for a silent notification channel. The JvmName annotation fixes the Java
 * class name for these top-level functions.
 */
@file:JvmName("UtilsKt")

package com.garnevo.glove.app.product.util

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import com.garnevo.glove.app.product.R

/**
 * 检查协程运行的时间,单位 毫秒
 */
inline suspend fun <R> timeCostSuspend(
    actionName: String = "timeCost",
    action: suspend () -> R
): R {
    // Elapsed wall-clock milliseconds include any time spent suspended. If the action throws,
    // nothing is logged and the exception propagates.
    val now = System.currentTimeMillis()
    val res = action()
    Log.d("timeCost", actionName + "->" + (System.currentTimeMillis() - now))
    return res
}

/**
 * 检查方法运行的时间,单位 毫秒
 */
inline fun <R> timeCost(
    actionName: String = "timeCost",
    action: () -> R
): R {
    val now = System.currentTimeMillis()
    val res = action()
    Log.d("timeCost", actionName + "->" + (System.currentTimeMillis() - now))
    return res
}

fun isServiceRunning(context: Context, serviceName: String): Boolean {
    // Int.MAX_VALUE asks for every running service the system reports. The match needs the fully
    // qualified class name exactly.
    val services = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        .getRunningServices(Int.MAX_VALUE)

    services.forEach { service ->
        if(service.service.className.toString()== serviceName){
            return true
        }
    }

    return false
}

fun getChannelNosoundNovibrate(context: Context): NotificationChannel {
    val id = context.getString(R.string.notic_channel_id_no_sound_no_vibrate)
    val name = context.getString(R.string.notic_channel_name_no_sound_no_vibrate)
    val importance = NotificationManager.IMPORTANCE_DEFAULT

    // Returned unregistered, so the caller must pass it to
    // NotificationManager.createNotificationChannel. Sound, vibration and badge are all turned
    // off.
    val mChannel = NotificationChannel(id, name, importance)
    mChannel.enableVibration(false)
    mChannel.vibrationPattern = longArrayOf(0)
    mChannel.setSound(null, null)
    mChannel.setShowBadge(false)

    return mChannel
}
