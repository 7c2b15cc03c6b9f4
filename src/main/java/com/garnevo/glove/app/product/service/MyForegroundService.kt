/*
 * Runs a foreground service that posts a silent, vibration-free notification which opens
 * MainActivity when tapped. It also drives a floating input overlay through RtFloatingManager.
 * Because RtFloatingManager is an object, its view, input flag, background resource and message
 * list outlive any single service instance and are shared by every caller. onCreate tries to show
 * the overlay and onDestroy removes it. The overlay is added only if updateInputState has already
 * set input to working.
 */
package com.garnevo.glove.app.product.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.activity.MainActivity
import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.mvp.communication.floating.FloatingInputView
import com.garnevo.glove.app.product.util.getChannelNosoundNovibrate
import java.util.LinkedList

class MyForegroundService : Service() {

    object RtFloatingManager {

        var floatingInputView: FloatingInputView? = null
        var isInputWorking = false

        var msgDatas = LinkedList<ChatHistoryItem>()

        var currentBgRes = R.drawable.bg_input_state_tips_default

        fun showFloatingView(context: Context) {
            // The view is created once and then reused, and a new view starts with currentBgRes,
            // so a background chosen before creation still applies.
            floatingInputView = floatingInputView ?: FloatingInputView(context).also {
                it.setFloatingIconBg(currentBgRes)
            }
            if (isInputWorking) floatingInputView?.addFloatingView()
        }

        fun hideFloatingView() {
            floatingInputView?.removeFloatingView()
        }

        fun updateInputState(inputWorking: Boolean, bgRes: Int) {
            // The resource is stored even while no view exists, so the next view that is created
            // picks it up. Turning input off also removes the overlay.
            currentBgRes = bgRes
            floatingInputView?.setFloatingIconBg(bgRes)
            isInputWorking = inputWorking
            if (!inputWorking) hideFloatingView()
        }

        fun setMsg(item: ChatHistoryItem) {
            // 只保留最近两条消息
            if (msgDatas.size >= 2) {
                // When two items are already held, the oldest is dropped first, so after three
                // calls the list holds the second and third items.
                msgDatas.pollFirst()
            }
            msgDatas.offer(item)
            floatingInputView?.updateMsg(msgDatas)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // 跳转到MainActivity的intent
        val requestAlarmIntent = Intent(this, MainActivity::class.java)
        // 设置PendingInent的各种属性
        val pendingIntent = PendingIntent.getActivity(
            this, 0, requestAlarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // 创建无声无振动的通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(Service.NOTIFICATION_SERVICE) as NotificationManager).apply {
                // Notification channels exist only from API 26, which the version check guards;
                // the builder below uses the matching channel id string.
                createNotificationChannel(
                    getChannelNosoundNovibrate(this@MyForegroundService)
                )
            }
        }
        val channelId = getString(R.string.notic_channel_id_no_sound_no_vibrate)
        // FLAG_IMMUTABLE makes the tap intent unchangeable by other apps, and setShowWhen(false)
        // hides the notification timestamp.
        val builder: Notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(getString(R.string.app_run_on_background)) //设置通知标题
            .setSmallIcon(R.drawable.notification_small_ic) //设置通知小图标
            .setContentIntent(pendingIntent) //设置通知内容的点击事件
            .setShowWhen(false).build()

        //Foreground Service必须使用Notification
        startForeground(198, builder)

        RtFloatingManager.showFloatingView(applicationContext)
    }

    override fun onBind(intent: Intent): IBinder {
        // Each bind returns a new binder whose getService hands the client this running instance.
        return MyForegroundBinder()
    }


    inner class MyForegroundBinder : Binder() {
        fun getService(): MyForegroundService {
            return this@MyForegroundService
        }
    }

    override fun stopService(name: Intent?): Boolean {
        return super.stopService(name)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("activityLife", "service onDestroy")
        RtFloatingManager.hideFloatingView()
    }
}
