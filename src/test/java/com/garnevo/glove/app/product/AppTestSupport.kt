/*
 * Gathers the Robolectric helpers that the app's UI tests share. prepare shapes the emulated
 * device and binds the manifest's services, launch brings MainActivity up and reports a live
 * network, and the other functions drive the screen and the main looper. Most helpers idle or read
 * the main Looper's shadow, so a test calls them from the test thread in a set order: prepare,
 * then launch, then settle, advance, click or tap to let queued work run. The lazily started cloud
 * server and Rt.env are shared state. register and cloudPost talk to that same server, and
 * register needs Rt.env, which a started app or environment() sets.
 */
package com.garnevo.glove.app.product

import android.app.Activity
import android.app.Application
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.FEATURE_BLUETOOTH
import android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE
import android.content.pm.PackageManager.FEATURE_LOCATION
import android.content.pm.PackageManager.FEATURE_MICROPHONE
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.garnevo.glove.app.product.activity.MainActivity
import com.garnevo.glove.app.product.business.command.experience.RegisterVip
import com.garnevo.glove.app.product.business.command.vip.GetVerificationCodeForRegistration
import com.garnevo.glove.app.product.entity.LoginMode
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.lib.animation.AnimationManager
import com.garnevo.glove.lib.animation.ViewGesture
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetwork
import standin.cloud.CloudServer
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * What every test that starts the app needs, in one place. A test class runs with
 * `@RunWith(RobolectricTestRunner::class)` and `@Config(shadows = [TestCrashReport::class])`, calls
 * [prepare] in its `@Before`, then [launch]es MainActivity and drives it with [settle], [advance],
 * [click] and [texts]; [screenshot] draws the screen (needs `@GraphicsMode(NATIVE)`).
 * [register] makes an account on the stand-in as the register screen does. Faults the app catches
 * and reports are printed and kept in [TestCrashReport.reported]. The main thread's clock is
 * Robolectric's: it moves only with [advance] (and by itself while animations run), so timers such
 * as the splash screen's 10 s run out only when a test lets them.
 */
object AppTestSupport {
    /**
     * The cloud stand-in, started once for the whole test JVM in a temporary folder: the app reads
     * its cloud address only once (CloudApiManager.Url), so every test talks to this one server.
     * Tests that register users use phone numbers of their own. [CloudServer.lastCode] reads the
     * SMS codes from its outbox.
     */
    val cloud: CloudServer by lazy {
        // The base-URL system property is set inside the lazy block, so it is set exactly once. It
        // exists before the app reads it as long as cloud is touched before launch, which prepare
        // does.
        CloudServer.start(0, Files.createTempDirectory("glove-cloud").toFile()).also {
            System.setProperty("glove.cloud.baseUrl", it.baseUrl())
        }
    }

    /**
     * This is a getter, not a stored value, so each call returns the current test's application
     * rather than one captured by an earlier test in the same JVM.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Sets up the device around the app before it starts: a phone with microphone, Bluetooth LE,
     * location and mounted storage, the AndroidKeyStore, the inner-server setting that sends the
     * app to [cloud], and the services of the manifest, which answer bindService with their own
     * binders (the glove's BLE service, the app's foreground and recording services).
     */
    fun prepare() {
        // Each feature is switched on in the shadow package manager, so hasSystemFeature checks
        // made by the app answer true.
        listOf(FEATURE_MICROPHONE, FEATURE_BLUETOOTH, FEATURE_BLUETOOTH_LE, FEATURE_LOCATION)
            .forEach { shadowOf(app.packageManager).setSystemFeature(it, true) }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        TestKeyStoreProvider.install()
        // Reading cloud forces the lazy start, so the base-URL property is in place before launch.
        cloud
        // commit rather than apply writes the value synchronously, so it is stored before the app
        // starts and reads preferences.
        app.getSharedPreferences("garnevo_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("_preference_surfing_state", false).commit()
        // The !! assumes the manifest lists at least one service. Each listed class is loaded by
        // its name and handed to bindable.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services!!
            .forEach { bindable(Class.forName(it.name).asSubclass(Service::class.java)) }
    }

    /**
     * Creates a real instance of the service and registers its onBind result for an Intent naming
     * that class. A later bindService with an equal intent then delivers this binder to the
     * caller's ServiceConnection.
     */
    private fun bindable(serviceClass: Class<out Service>) {
        // create() runs onCreate before onBind is asked for a binder. The controller is not kept,
        // so the instance stays created for the rest of the test.
        val service = Robolectric.buildService(serviceClass).create().get()
        val intent = Intent(app, serviceClass)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, serviceClass), service.onBind(intent)
        )
    }

    /**
     * Starts MainActivity as the launcher does (created, started, resumed, drawn); then the system
     * tells the network callbacks the app registered that the network is up, as a phone does.
     */
    fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also {
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            // Only callbacks registered by the time setup() returns hear onAvailable here; each
            // gets a network with id 1.
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        }

    /**
     * The app's root command without its screen: AppEnvironment set up and executed as MainActivity
     * does, on an in-memory database; it becomes Rt.env. For tests that run the app's commands.
     */
    fun environment(): com.garnevo.glove.app.product.business.command.environment.AppEnvironment {
        Rt.appContext = app
        val env = com.garnevo.glove.app.product.business.command.environment.AppEnvironment(
            com.garnevo.glove.app.product.business.framework.BlankEnvironment())
        env.input.vibrator = com.garnevo.glove.app.product.manager.LittleVibrator(app.getSystemService(android.os.Vibrator::class.java))
        env.input.localDataManager = com.garnevo.glove.app.product.manager.LocalDataManager(app)
        // A Room in-memory database starts empty on each call, so tests using environment() never
        // see each other's rows.
        env.input.db = androidx.room.Room.inMemoryDatabaseBuilder(app, com.garnevo.glove.app.product.database.AppDatabase::class.java).build()
        // runBlocking keeps the call synchronous: env is returned only after its own execute has
        // finished.
        runBlocking { env.context.execute(env) }
        return env
    }

    /**
     * Registers a VIP account as the register screen does (code sent to [phone], read from the
     * stand-in's outbox, then RegisterVip); the user name is the phone number. Needs a started app.
     */
    fun register(phone: String, password: String, nickName: String): Boolean = runBlocking {
        // Both commands run one after the other inside one runBlocking, so the code request has
        // finished before lastCode reads the outbox.
        Rt.env.context.execute(GetVerificationCodeForRegistration(Rt.env).apply { input.phoneNumber = phone })
        val command = RegisterVip(Rt.env).apply {
            input.userName = phone
            input.password = password
            input.category = LoginMode.vip
            input.nickName = nickName
            input.phoneNumber = phone
            // If no code is found, RegisterVip still runs, and the outcome shows only in
            // command.output.successful, which register returns.
            input.verificationCode = cloud.lastCode(phone) ?: ""
        }
        Rt.env.context.execute(command)
        command.output.successful
    }

    /**
     * Runs what the main thread has queued while the app's background work goes on in real time,
     * until [done] holds or [timeoutMs] passes; returns whether [done] held.
     */
    fun settle(timeoutMs: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        // The deadline uses the wall clock because idle() runs only tasks already due and does not
        // move Robolectric's clock. With the default 10 000 ms and a done that never holds, the
        // loop idles about every 50 ms and returns false after roughly 10 s. A done that already
        // holds returns true on the first pass, with no sleep.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            // The sleep gives worker threads real time to post their results to the main looper
            // before the next idle.
            Thread.sleep(50)
        }
    }

    /** Lets [ms] of the main thread's clock pass (timers, animations). */
    fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The window on top: the latest dialog still showing, else the activity's. */
    fun topView(activity: Activity): View =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    /** The texts shown in [root], in drawing order. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // Returning here skips the whole subtree, since no descendant of a hidden view is
            // shown either.
            if (!v.isShown) return
            // Views are visited depth-first in child-index order, with a parent's text before its
            // children's. Blank texts, such as an empty EditText, add nothing.
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Taps [view] as a finger would, then runs what the tap queued. */
    fun click(view: View) {
        view.performClick()
        // performClick calls the listener at once. idle then runs what the listener posted before
        // the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether all of [view] shows within its window. */
    fun onScreen(view: View): Boolean {
        val shown = Rect()
        // Whole means the visible rectangle is exactly the view's size and lies inside the root's
        // bounds. For example, a 100×40 view with its bottom 10 px scrolled off gives a 100×30
        // rectangle and false.
        return view.isShown && view.getGlobalVisibleRect(shown) && shown.width() == view.width && shown.height() == view.height &&
            Rect(0, 0, view.rootView.width, view.rootView.height).contains(shown)
    }

    /**
     * Scrolls [view] into sight as a finger would (its scrolling parents move), checks that all of it shows, then
     * touches its centre (or the point [across] its width): down and up go to its window, so the view on top there
     * takes the touch, as on a phone.
     */
    fun tap(view: View, across: Float = 0.5f) {
        // With immediate set to true, the parents scroll without animation, and idle runs the
        // resulting layout before the check.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        check(onScreen(view)) { "not on screen: " + view.resources.getResourceEntryName(view.id) }
        val shown = Rect().also { view.getGlobalVisibleRect(it) } // in its window, as drawn (turned views too)
        // across picks the x position along the visible rectangle. For a rectangle from x=20 to
        // x=320, 0.95 lands at 20 + 300 × 0.95 = 305, and the default 0.5 lands at 170.
        val x = shown.left + shown.width() * across
        val y = shown.exactCenterY()
        // Down and up share one time at one point, so the gesture reads as a tap with no movement
        // or hold. Dispatching from the root view lets the window's own hit testing pick the view,
        // and each event is recycled after dispatch.
        val time = android.os.SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time, action, x, y, 0).also { view.rootView.dispatchTouchEvent(it) }.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** After [launch]: agrees to the agreement that the first start shows, then lets the splash screen's 10 s pass. */
    fun agreeAndPassSplash(activity: Activity) {
        settle(1_000)
        // When no such view is in the top window, the click is skipped and the step does nothing.
        topView(activity).findViewById<View>(R.id.tvAgreeProtocolPolicy)?.let { click(it) }
        settle(1_500)
        // Only advance moves the looper clock past the splash timer; the real waiting in settle
        // never does.
        advance(10_000)
    }

    /** On the login screen: types [user] and [password], ticks the agreement box and taps 登录. */
    fun logIn(activity: Activity, user: String, password: String) {
        val login = topView(activity)
        login.findViewById<EditText>(R.id.etLoginUserName).setText(user)
        login.findViewById<EditText>(R.id.etLoginPassword).setText(password)
        // performClick toggles the checkbox, so this step assumes the box starts unticked.
        click(login.findViewById(R.id.cbHasReadEULA))
        click(login.findViewById(R.id.btnLogin))
    }

    /**
     * Connects the glove stand-in at [address] as the user does, from the Communication tab: 校准,
     * the connect button (it scans; Bluetooth and location are turned on and allowed here), the
     * glove found, then back to the tab.
     */
    fun connectGlove(activity: Activity, address: String) {
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
            android.Manifest.permission.BLUETOOTH_ADVERTISE, android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        click(activity.findViewById(R.id.calibration_container))
        // Each check waits with settle, and a false result throws IllegalStateException carrying
        // the given message.
        check(settle { activity.findViewById<View>(R.id.glove_connect_state)?.isShown == true }) { "glove: no calibration screen" }
        click(activity.findViewById(R.id.glove_connect_state))
        check(settle { shadowOf(adapter).leScanCallbacks.isNotEmpty() }) { "glove: no scan" }
        val device = ShadowBluetoothDevice.newInstance(address).also { shadowOf(it).setName("GARNEVO-G1") }
        // Every registered LE scan callback is given the device, with an RSSI of -40 and an empty
        // scan record.
        shadowOf(adapter).leScanCallbacks.forEach { it.onLeScan(device, -40, ByteArray(0)) }
        // The list is looked up once; settle then waits for a child to appear in it, and the first
        // child is taken as the glove's entry.
        val found = activity.findViewById<ViewGroup>(R.id.llValidDevices)
        check(settle { found.childCount > 0 }) { "glove: not found" }
        click(found.getChildAt(0))
        check(settle { RtBluetooth.bluetoothConnected }) { "glove: not connected" }
        click(activity.findViewById(R.id.calibrate_on_back_ib))
    }

    /** Whether the frames last handed to AnimationManager hold the key poses of [expected] in order. */
    @Suppress("UNCHECKED_CAST")
    fun handedInOrder(expected: List<ViewGesture>): Boolean {
        // A pose compares only six right-hand values, so frames that are equal in these but differ
        // elsewhere still match.
        fun pose(g: ViewGesture) = listOf(g.RightRotationPitch, g.RightPositionVertical, g.RightF2Top, g.RightF3Top, g.RightF4Top, g.RightF5Top)
        val field = AnimationManager::class.java.getDeclaredField("_playbacking").apply { isAccessible = true }
        // The manager's private list is read by reflection and copied, so the match runs on a
        // snapshot even if the manager changes the list meanwhile.
        val frames = ArrayList(field.get(RtAnimation.manager) as List<ViewGesture>)
        var next = 0
        // This is a greedy in-order match in which other frames may come between the expected
        // ones. Expected A,B against frames A,C,B gives next = 2 and true. Frames B,A give next =
        // 1 and false.
        for (frame in frames) if (next < expected.size && pose(frame) == pose(expected[next])) next++
        return next == expected.size
    }

    /** A finger pulling [view] down by half its height from its top. */
    fun pullDown(view: ViewGroup) {
        val x = view.width / 2f
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        // Twenty MOVE events, 10 ms apart, each move the finger down by height/40 from y=10. On an
        // 800 px view that is steps of 20 px ending at y=410, and UP comes at t+210 at the same
        // depth.
        for (i in 1..20) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, MotionEvent.ACTION_MOVE, x, 10f + i * view.height / 40f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, x, 10f + view.height / 2f, 0))
        // Moving the looper clock lets the refresh layout's animations run.
        advance(1_000)
        // The spinner tells its end through View.onAnimationEnd, which a drawn frame calls and
        // Robolectric's view-animation runner doesn't: the test calls it as that frame would.
        val spinner = (0 until view.childCount).map { view.getChildAt(it) }.first { it.javaClass.simpleName == "CircleImageView" }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        // A short settle lets the refresh callback's work post back to the main thread.
        settle(100)
    }

    /** Draws [root] into target/screens/[name].png and returns the file. */
    fun screenshot(root: View, name: String): File {
        // The bitmap takes root's current size, so root must already be laid out; createBitmap
        // throws IllegalArgumentException for a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File("target/screens/$name.png").apply {
            // The path is relative to the working directory, and a second screenshot with the same
            // name overwrites the first.
            parentFile.mkdirs()
            // PNG is lossless, so the quality value of 100 has no effect.
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Calls [action] on the cloud stand-in as the app does (one form field "json") and returns its reply. */
    fun cloudPost(action: String, vararg fields: Pair<String, Any>): com.google.gson.JsonObject {
        // Gson turns the pairs into one JSON object, so a to 1 and b to "x" give {"a":1,"b":"x"}.
        // That object is then URL-encoded into the single form field json.
        val json = com.google.gson.Gson().toJson(fields.toMap())
        val connection = java.net.URL(cloud.baseUrl() + "/" + action).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(("json=" + java.net.URLEncoder.encode(json, "UTF-8")).toByteArray()) }
        // Reading inputStream sends the request and waits for the reply. An HTTP error status
        // makes it throw IOException, and a body that is not a JSON object makes asJsonObject
        // throw.
        return com.google.gson.JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }
}
