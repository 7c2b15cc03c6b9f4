package com.garnevo.glove.app.product.mvp.communication

import android.content.Intent

import androidx.activity.result.contract.ActivityResultContracts

import com.garnevo.glove.app.product.activity.MainActivity
import com.garnevo.glove.app.product.manager.ApplicationManager
import com.garnevo.glove.app.product.manager.UserEmergencyManager

fun CommunicationPresenter.handleUserEmergencyInBackground() {
    // When an activity is alive the emergency is triggered directly; otherwise MainActivity is
    // launched first and the emergency is triggered from the result callback.
    if (ApplicationManager.AppLife.mActivitys.isNotEmpty()) {// 检查activity还活着吗
        UserEmergencyManager.triggerUserEmergencyByGlove()
    } else {//activity还没有启动
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            UserEmergencyManager.triggerUserEmergencyByGlove()
        }.let {
            it.launch(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
