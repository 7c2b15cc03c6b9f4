package com.garnevo.glove.app.product.mvp.communication

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.garnevo.glove.app.product.activity.MainActivity
import com.garnevo.glove.app.product.manager.ApplicationManager
import com.garnevo.glove.app.product.manager.UserEmergencyManager

fun CommunicationPresenter.handleUserEmergencyInBackground() {
    // When an activity is alive the emergency is triggered directly; otherwise MainActivity is
    // launched first and the emergency is triggered once a MainActivity is resumed, as its dialog
    // needs a running activity.
    if (ApplicationManager.AppLife.mActivitys.isNotEmpty()) {// 检查activity还活着吗
        UserEmergencyManager.triggerUserEmergencyByGlove()
    } else {//activity还没有启动
        val application = activity.application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(resumed: Activity) {
                if (resumed !is MainActivity) return
                application.unregisterActivityLifecycleCallbacks(this)
                UserEmergencyManager.triggerUserEmergencyByGlove()
            }
            override fun onActivityCreated(created: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(started: Activity) {}
            override fun onActivityPaused(paused: Activity) {}
            override fun onActivityStopped(stopped: Activity) {}
            override fun onActivitySaveInstanceState(saved: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(destroyed: Activity) {}
        })
        application.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
