/*
 * Keeps a shared list of resumed activities and uses it to tell when the app moves to the
 * background. The registered lifecycle callbacks add an activity on resume and remove it on stop.
 * When the list becomes empty, they bind MyForegroundService through a single ServiceConnection.
 * When an activity resumes and the service is running, they unbind that same connection. The
 * connection keeps the binder only while the service is connected.
 */
package com.garnevo.glove.app.product.manager

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import com.garnevo.glove.app.product.service.MyForegroundService
import com.garnevo.glove.app.product.util.isServiceRunning

class ApplicationManager: Application() {
    object AppLife {
        /**
         * Holds activities that have resumed and not yet stopped, so an empty list is read as the
         * app having no visible screen.
         */
        val mActivitys: MutableList<Activity> = ArrayList()
    }

    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; the cast there requires
     * the bound service to return a MyForegroundBinder.
     */
    var mServiceBinder: MyForegroundService.MyForegroundBinder? = null
    val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            mServiceBinder = service as MyForegroundService.MyForegroundBinder
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            mServiceBinder = null
        }
    }

    override fun onCreate() {
        super.onCreate()

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            // 当没有Activity时，绑定服务
            override fun onActivityStopped(activity: Activity) {
                // Android resumes the next activity before it stops the previous one, so switching
                // screens never empties the list and never binds.
                if(AppLife.mActivitys.contains(activity)) {
                    AppLife.mActivitys.remove(activity)
                }

                // 如果没有Activity，则说明app进入了后台
                if(AppLife.mActivitys.isEmpty()) {
                    if(RtBluetooth.bluetoothConnected) {
                        Rt.report("APP后台运行，手套仍然开启，长时间不使用翻译功能请记得关闭APP")
                    }

                    val myServiceIntent = Intent(this@ApplicationManager.baseContext, MyForegroundService::class.java)
                    // BIND_AUTO_CREATE creates the service if it is not already running, so going
                    // to the background is what starts it.
                    bindService(myServiceIntent, connection, Context.BIND_AUTO_CREATE)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            // 当Activity恢复时，如果服务在运行则解绑服务
            override fun onActivityResumed(activity: Activity) {
                if(!AppLife.mActivitys.contains(activity)) {
                    AppLife.mActivitys.add(activity)
                }

                // Unbinds only when isServiceRunning reports the service as running, so a resume
                // that followed no background bind skips unbindService.
                if(isServiceRunning(this@ApplicationManager.baseContext, MyForegroundService::class.java.name)) {
                    unbindService(connection)
                }
            }
        })
    }
}
