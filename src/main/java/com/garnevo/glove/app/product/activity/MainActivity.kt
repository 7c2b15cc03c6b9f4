/*
 * Sets up the app's single activity. It builds an environment holding a vibrator wrapper, a local
 * data store and a Room database, runs it, then checks the stored session and logs in when the
 * check allows it. After inflating the layout it wires shared singletons (Rt, RtUI, RtAnimation,
 * RtVoice, RtBluetooth, RtNetwork) to views and services, and installs a callback that clears user
 * state and returns to the login screen. onDestroy releases the speech engines, audio focus, the
 * Bluetooth receiver and the network callback that onCreate set up.
 */
package com.garnevo.glove.app.product.activity

import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.PopUpToBuilder
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import androidx.room.Room
import com.tencent.qcloudtts.LongTextTTS.LongTextTtsController
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.CheckSession
import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.command.resetSession
import com.garnevo.glove.app.product.business.framework.BlankEnvironment
import com.garnevo.glove.app.product.control.RealtimeSensorData
import com.garnevo.glove.app.product.database.AppDatabase
import com.garnevo.glove.app.product.database.MIGRATION_1_2
import com.garnevo.glove.app.product.database.MIGRATION_2_3
import com.garnevo.glove.app.product.database.MIGRATION_3_4
import com.garnevo.glove.app.product.database.MIGRATION_4_5
import com.garnevo.glove.app.product.database.MIGRATION_5_6
import com.garnevo.glove.app.product.database.MIGRATION_6_7
import com.garnevo.glove.app.product.database.MIGRATION_7_8
import com.garnevo.glove.app.product.database.MIGRATION_8_9
import com.garnevo.glove.app.product.database.MIGRATION_9_10
import com.garnevo.glove.app.product.database.MIGRATION_10_11
import com.garnevo.glove.app.product.database.MIGRATION_11_12
import com.garnevo.glove.app.product.databinding.ActivityMainBinding
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.manager.LittleVibrator
import com.garnevo.glove.app.product.manager.LocalDataManager
import com.garnevo.glove.app.product.manager.PermissionManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtAudioLimit
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtNetwork
import com.garnevo.glove.app.product.manager.RtPrivilege
import com.garnevo.glove.app.product.manager.RtUI
import com.garnevo.glove.app.product.manager.RtVoice
import com.garnevo.glove.app.product.util.dp
import com.garnevo.glove.lib.animation.AnimationManager
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement
import com.garnevo.glove.lib.wordsegmentation.JiebaSegmenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class MainActivity : AppCompatActivity() {
    private lateinit var viewBinding: ActivityMainBinding
    private var _animationManager: AnimationManager? = null
    /**
     * Kept in a field so abandonAudioFocus can pass the same listener that requestAudioFocus
     * registered; each request replaces it, so only the latest listener is abandoned.
     */
    private var _onAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener? = null
    /**
     * Lets onDestroy unregister the network callback only if onCreate got as far as registering
     * it; an early finish() after a failed environment run leaves this false.
     */
    private var _networkCallbackRegistered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned first because later steps, such as Rt.getResourceString for the database name,
        // read through Rt.
        Rt.appContext = this

        //环境对象、依赖注入以及数据库初始化

        val env = AppEnvironment(BlankEnvironment())

        // The vibrator, local data manager and database are placed on env.input before env is
        // executed, so they must all be set before the runBlocking call below.
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        env.input.vibrator = LittleVibrator(vibrator)

        env.input.localDataManager = LocalDataManager(applicationContext)

        env.input.db =
            Room.databaseBuilder(
                applicationContext,
                AppDatabase::class.java,
                Rt.getResourceString(R.string.system_rt_app_db_name)
            )
                .addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_6_7,
                    MIGRATION_7_8,
                    MIGRATION_8_9,
                    MIGRATION_9_10,
                    MIGRATION_10_11,
                    MIGRATION_11_12,
                )
                .build()

        // Blocks the main thread until the environment command finishes; the steps after it read
        // Rt.env and Rt.localDataManager rather than the local env.
        runBlocking { env.context.execute(env) }

        // On failure the activity closes before the layout is inflated, so none of the later setup
        // runs and no callbacks are registered.
        if (!env.output.successful) {
            finish()
            return
        }


        //session check and auto login

        val checkSession = CheckSession(env)
        checkSession.input.apply {
            this.localSession = Rt.localDataManager.getLocalSession()
        }
        runBlocking { Rt.env.context.execute(checkSession) }
        // Login runs only when the check itself succeeded and its failReason is None,
        // NoInternetConnection or CloudTimeout; any other reason skips login, and a failed check
        // skips it too.
        if (checkSession.output.successful) {
            when (checkSession.output.failReason) {
                Error.None,
                Error.NoInternetConnection,
                Error.CloudTimeout -> {
                    val userLogin = UserLogin(Rt.env)
                    runBlocking { Rt.env.context.execute(userLogin) }
                }
                else -> {}
            }
        }


        //初始化实时传感器数据控件
        RtUI.realtimeSensorData = RealtimeSensorData()


        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The layout must be set before the findViewById lookup and the viewBinding views used
        // below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        Rt.debugging = true

        //资源赋值和初始化

        RtUI.realtimeSensorData.setContainer(
            layoutInflater,
            findViewById(R.id.flRealtimeSensorDataContainer)
        )

        // The observer is bound to this activity's lifecycle; an errorCode above zero shows the
        // message, while zero or a negative code hides the tips view.
        RtUI.mGloveDataError.observe(this) {
            if (it.errorCode > 0) {
                viewBinding.gloveDataErrorTips.apply {
                    text = it.errorMsg
                    visibility = View.VISIBLE
                }
            } else {
                viewBinding.gloveDataErrorTips.apply {
                    visibility = View.GONE
                }
            }
        }

        RtAnimation.manager = AnimationManager().apply {
            setPlayArguments(10L, 100)
        }
        RtAnimation.mainContainer = viewBinding.container
        RtAnimation.unityWrapper = viewBinding.flUnityContainer
        _animationManager = RtAnimation.manager

        // The Unity wrapper is detached from the main container while a reference stays in
        // RtAnimation.unityWrapper, and switch is then called with both flags false.
        viewBinding.container.removeView(RtAnimation.unityWrapper)
        RtAnimation.switch(viewBinding.container, false, false)

        JiebaSegmenter.init(applicationContext)


        //监听网络状态
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerNetworkCallback(
            NetworkRequest.Builder().build(),
            RtNetwork.networkCallback
        )
        // Set right after registration so onDestroy unregisters the same RtNetwork.networkCallback
        // exactly once.
        _networkCallbackRegistered = true

        //缓存目录
        Rt.appCacheDir = applicationContext.cacheDir.absolutePath

        //应用权限申请
        PermissionManager.hasApplied = Rt.localDataManager.permissionsHasApplied

        //AAI TTS 语音系统预初始化
        RtVoice.AAI.preInit(this)
        // TTS receives requestAudioFocus as a function reference, so the TTS code decides when
        // focus is requested and which controller is stopped on loss.
        RtVoice.TTS.preInit(this, ::requestAudioFocus)
        RtVoice.OneSentence.preInit(this)


        //ble broadcast receiver
        RtBluetooth.registerBlueStateReceiver(this.baseContext)


        //全局session被删除时触发登出
        Rt.sessionNotExistsLogout = {
            if (!logouting && Rt.currentSessonKey != "") {
                // The logout runs only when no logout is already in progress and a session key is
                // present; the work runs on a global background coroutine and hands UI work to a
                // UI coroutine.
                RtCoroutine.runWithinGlobalDefault {
                    logouting = true

                    // The disconnect request is sent only when the channel handler is initialized
                    // and has a connection; otherwise Bluetooth is left as it is.
                    if (RtBluetooth.isChannelHandlerInitialized) {
                        RtBluetooth.channelHandler.connection
                            ?.tell(
                                RtBluetooth.latestDeivceAddress,
                                BluetoothConnectionManagement.Companion.Command.RequestDisconnect
                            )
                    }

                    RtPrivilege.reset()
                    RtAudioLimit.reset()

                    // Removes the context entry keyed by UserLogin's simple class name, so the
                    // stored login result is not reused.
                    Rt.env.context.clearContext(UserLogin::class.simpleName.toString())

                    Rt.distanceManager?.pause()

                    // Stored device names, addresses, the custom icon path and the sync date are
                    // cleared by writing empty strings.
                    Rt.localDataManager.setLatestDeviceAddress("")
                    Rt.localDataManager.setLatestDeviceName("")
                    Rt.localDataManager.setLastTimeConnectedDeviceName("")
                    Rt.localDataManager.setLastTimeConnectedDeviceAddress("")
                    Rt.localDataManager.setCustomUserIconPath("")
                    Rt.localDataManager.setLatestSyncTemplateScoresDate("")

                    resetSession()

                    // The message and navigation are posted to the UI coroutine because
                    // findNavController and navigate touch views.
                    RtCoroutine.runWithinGlobalUI {
                        Rt.report(
                            "登录已过期，请重新登录",
                            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL,
                            yOffset = 50.dp
                        )
                        findNavController(R.id.nav_host_fragment)
                            .navigate(R.id.loginFragment, null, navOptions {
                                // launchSingleTop keeps a second login screen from being stacked
                                // when it is already on top.
                                launchSingleTop = true
                                popUpTo(R.id.app_navigation) {
                                    // applies to a separate builder, so popUpTo stays non-inclusive
                                    PopUpToBuilder().inclusive = true
                                }
                            })
                    }

                    logouting = false
                }
            }
        }
    }

    private var doubleClickExit: Boolean = false //双击退出的标志位，重置为0/false,单击为1/true
    private var logouting = false // 防止登出未完成时多次触发

    /**
     * The main screen and unlisted destinations use the default back behaviour; the four screens
     * listed below need a second press within two seconds to finish the activity.
     */
    override fun onBackPressed() {
        when (findNavController(R.id.nav_host_fragment).currentDestination?.id) {
            R.id.mainFragment -> {
                super.onBackPressed()
                return
            }

            R.id.faceFragment,
            R.id.guardianMainFragment,
            R.id.syncDataFragment,
            R.id.requestPermissionsFragment -> {
                if (doubleClickExit) { //检测是否是双击退出状态
                    finish()
                } else {
                    Rt.report("再次按返回键将退出APP")
                    doubleClickExit = true

                    // 2s 后重置双击退出标志
                    RtCoroutine.runWithinGlobalUI {
                        // The delay suspends without blocking the UI thread; a second press within
                        // these 2000 ms finds the flag still true and finishes.
                        delay(2000)
                        doubleClickExit = false //切换标志位
                    }
                }
                return
            }
        }

        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 600 is routed; it calls the handler stored in
        // Rt.permissionAllowedHandler, if one is set, regardless of what grantResults contains.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            600 -> Rt.permissionAllowedHandler?.invoke()
        }
    }

    /**
     * TTS is disposed before audio focus is abandoned, so playback stops before the focus listener
     * is released.
     */
    override fun onDestroy() {
        Log.d("activityLife", "main activity onDestroy")
        super.onDestroy()

        RtVoice.TTS.dispose()
        abandonAudioFocus()
        RtVoice.AAI.dispose()

        RtBluetooth.unregisterBlueStateReceiver(this.baseContext)

        if (_networkCallbackRegistered) {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(RtNetwork.networkCallback)
            _networkCallbackRegistered = false
        }
    }


    /**
     * Only AUDIOFOCUS_LOSS stops the controller; other focus changes, including transient losses,
     * are ignored.
     */
    private fun requestAudioFocus(longTextTtsController: LongTextTtsController) {
        _onAudioFocusChangeListener =
            AudioManager.OnAudioFocusChangeListener {
                if (it == AudioManager.AUDIOFOCUS_LOSS) {
                    longTextTtsController.stop()
                }
            }
        applicationContext.getSystemService(Context.AUDIO_SERVICE).let {
            it as AudioManager
            // Focus is requested for STREAM_MUSIC with AUDIOFOCUS_GAIN, and the returned result is
            // not checked.
            it.requestAudioFocus(_onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    /**
     * Passes the listener stored by the last requestAudioFocus call; it is the only link between
     * the request and the release.
     */
    private fun abandonAudioFocus() {
        applicationContext.getSystemService(Context.AUDIO_SERVICE).let {
            it as AudioManager
            it.abandonAudioFocus(_onAudioFocusChangeListener)
        }
    }
}
