/*
 * Drives the app under Robolectric as one user session. setUp grants the Bluetooth, location and
 * phone-state permissions and switches on the shadow Bluetooth adapter and location. gloveJobs
 * then launches, registers and logs in, and runs calibrate before bind. That order is required:
 * bind starts from the calibration screen calibrate leaves open, and it expects the glove
 * calibrate connected. Every wait goes through settle, directly or via until, which also moves the
 * main-thread clock in 100 ms steps. view, at and current resolve views and destinations through
 * the navigation host's primary fragment.
 */
package com.garnevo.glove.app.product

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.ble.ble.BleService
import com.garnevo.glove.app.product.AppTestSupport.advance
import com.garnevo.glove.app.product.AppTestSupport.app
import com.garnevo.glove.app.product.AppTestSupport.click
import com.garnevo.glove.app.product.AppTestSupport.cloudPost
import com.garnevo.glove.app.product.AppTestSupport.launch
import com.garnevo.glove.app.product.AppTestSupport.settle
import com.garnevo.glove.app.product.AppTestSupport.texts
import com.garnevo.glove.app.product.AppTestSupport.topView
import com.garnevo.glove.app.product.activity.MainActivity
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtPrivilege
import com.garnevo.glove.app.product.manager.RtUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The glove jobs as a user does them, one app start: connect and calibrate a glove from the
 * communication tab (the first connect tap lists the gloves found, the glove connects, bending
 * and stretching every finger calibrates it), then bind it from Mine's emergency settings (a
 * wrong code refused, then bound and VIP, on the stand-in too).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestCrashReport::class], qualifiers = "w360dp-h640dp-xhdpi")
class GloveJobsTest {
    /**
     * Set only in gloveJobs; nav, current, view and the waits all read it, so none of them may run
     * before launch.
     */
    private lateinit var activity: MainActivity
    /**
     * A getter, so each read looks the controller up again through the activity's navigation host.
     */
    private val nav: NavController get() = Navigation.findNavController(activity, R.id.nav_host_fragment)
    private val phone = "13715000011"
    /**
     * Address given to the scanned device; the glove list tags its row with it, and the bind
     * screen and the cloud reply must show it back.
     */
    private val glove = "AA:BB:CC:DD:EE:FF"

    @Before
    fun setUp() {
        AppTestSupport.prepare()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        // Both services are reported enabled from the start, so the app never sees Bluetooth or
        // location off during the flow.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
    }

    @Test
    fun gloveJobs() {
        activity = launch().get()
        AppTestSupport.agreeAndPassSplash(activity)
        // Requires the login fragment's view to exist, not only the destination, so logIn has
        // fields to fill.
        assertTrue(settle { nav.currentDestination?.id == R.id.loginFragment && current()?.view != null })
        assertTrue(AppTestSupport.register(phone, "glove123", "glv0011"))
        AppTestSupport.logIn(activity, phone, "glove123")
        // On failure the message lists every text on the top view, showing which screen appeared
        // instead.
        assertTrue("no main screen after login: " + texts(topView(activity)), atMain())

        calibrate()
        bind()
    }

    private fun calibrate() {
        click(view<View>(R.id.calibration_container))
        assertTrue("calibrate: no calibrate screen", at(R.id.calibrateSensorsFragmentV2))
        val list = view<LinearLayout>(R.id.glove_connect_main_layout)
        // The device list stays hidden until the state label is tapped; the next assertion checks
        // that one tap opens it.
        assertEquals("calibrate: the glove list open before the connect tap", View.GONE, list.visibility)
        click(view<TextView>(R.id.glove_connect_state))
        assertEquals("calibrate: the first connect tap did not list the gloves", View.VISIBLE, list.visibility)

        val adapter = BluetoothAdapter.getDefaultAdapter()
        val device = adapter.getRemoteDevice(glove).also { shadowOf(it).setName("GARNEVO_G1") }
        // Calls every LE scan callback the app registered directly, with RSSI -40 and an empty
        // scan record; this reaches the app only if the connect tap started a scan.
        shadowOf(adapter).leScanCallbacks.forEach { it.onLeScan(device, -40, ByteArray(0)) }
        val rows = view<LinearLayout>(R.id.llValidDevices)
        // Rows are matched by their tag holding the address, not by their text.
        assertTrue("calibrate: the glove found is not listed", until { rows.children.any { it.tag == glove } })
        click(rows.children.first { it.tag == glove })
        val state = view<TextView>(R.id.glove_connect_state)
        // Connection is judged only by the state label starting with "已连接".
        assertTrue("calibrate: the glove did not connect: " + state.text, until { state.text.startsWith("已连接") })

        val fingers = listOf(R.id.calibrate_thumb, R.id.calibrate_forefinger, R.id.calibrate_middle_finger,
            R.id.calibrate_ring_finger, R.id.calibrate_little_finger).map { view<TextView>(it) }
        // No finger moved in the 10 s: each row names its finger, thumb to little finger, beside its state.
        click(view<TextView>(R.id.btnStartCalibration))
        // Runs the clock through the 10 s window without feeding a single frame, so every finger
        // must end as "校准异常".
        advance(10_000)
        assertTrue("calibrate: no failed calibration: " + fingers.map { it.text }, until { fingers.all { it.text == "校准异常" } })
        // Sorting by top puts the labels in screen order; line() joins each label with the finger
        // name on its row, e.g. "拇指 校准异常".
        assertEquals("calibrate: the failed rows", listOf("拇指", "食指", "中指", "无名指", "小指").map { "$it 校准异常" },
            fingers.sortedBy { it.top }.map { line(it) })

        // A poor signal: its bar shows at the top and the screen starts below it, then takes the room back.
        val bar = activity.findViewById<TextView>(R.id.glove_data_error_tips)
        val screen = activity.findViewById<View>(R.id.nav_host_fragment)
        // Error 1 with the poor-signal message must show the bar with a real height, and the
        // navigation host must start at or below the bar's bottom.
        RtUI.mGloveDataError.postValue(RtUI.GloveDataError(1, "当前连接信号差"))
        val below = until { bar.isShown && bar.height > 0 && screen.top >= bar.bottom }
        assertTrue("poor signal: the bar (bottom ${bar.bottom}) covers the screen (top ${screen.top})", below)
        // A default GloveDataError hides the bar, and the navigation host's top must then return
        // to 0.
        RtUI.mGloveDataError.postValue(RtUI.GloveDataError())
        assertTrue("poor signal: the hidden bar keeps its room", until { !bar.isShown && screen.top == 0 })

        click(view<TextView>(R.id.btnStartCalibration))
        // Frame counter captured by the polling lambda; each poll feeds one frame and increments
        // it.
        var t = 0
        assertTrue("calibrate: fingers not calibrated: " + fingers.map { it.text }, until {
            // Even frames bend every finger to 0.5 and odd frames to 2.5, the same two values sent
            // as the frame's next two arrays, e.g. t=0 gives 0.5 and t=1 gives 2.5.
            val bend = if (t % 2 == 0) 0.5f else 2.5f
            BleService.feed(glove, BleService.frame(true, 0x1F, t++, FloatArray(5) { bend }, FloatArray(5) { 0.5f },
                FloatArray(5) { 2.5f }, floatArrayOf(1f, 0f, 0f, 0f), 80))
            // Stops feeding once all five labels read "正常"; until fails after its 15 s settle.
            fingers.all { it.text == "正常" }
        })
    }

    private fun bind() {
        click(view<View>(R.id.calibrate_on_back_ib))
        assertTrue("bind: not back at the main screen", atMain())
        // The calibration screen, once left, no longer listens for Bluetooth turning on or off.
        assertEquals("calibrate: its Bluetooth receiver still registered", listOf<String>(),
            shadowOf(app).registeredReceivers.map { it.broadcastReceiver.javaClass.name }.filter { "CalibratedGloveFragmentV2" in it })
        // Switches the tab by setting the selected item directly rather than tapping it.
        current()!!.requireView().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mine
        // The result is ignored; if the entry never shows, the view() lookup below fails with the
        // resource name.
        settle(2_000) { activity.findViewById<View>(R.id.emergency_settting)?.isShown == true }
        val entry = view<View>(R.id.emergency_settting)
        assertEquals("bind: Mine's emergency entry", listOf("紧急求助设置"), texts(entry))
        click(entry)
        assertTrue("bind: no emergency settings screen", at(R.id.emergencySettingsFragment))
        val bindEntry = view<View>(R.id.enter_bind_glove_btn)
        assertEquals("bind: the bind entry", listOf("绑定手套"), texts(bindEntry))
        click(bindEntry)
        assertTrue("bind: no bind screen", at(R.id.bindGloveFragment))
        val address = view<TextView>(R.id.tvGloveBluetoothAddress)
        // The bind screen must show the address connected during calibrate.
        assertTrue("bind: the connected glove not shown: " + address.text, until { address.text == glove })

        view<EditText>(R.id.etBindingGloveCode).setText("00000000")
        click(view<Button>(R.id.btnBindGlove))
        // The refusal is read from the latest toast's tip_message text.
        assertTrue("bind: the wrong code not refused", until { toast() == "无效的手套硬件码和绑定码对" })
        // isVip is suspending, so it is run blocking; a rejected code must leave the user without
        // VIP.
        assertFalse("bind: VIP with the wrong code", runBlocking { RtPrivilege.isVip() })

        view<EditText>(R.id.etBindingGloveCode).setText("12345678")
        val button = view<Button>(R.id.btnBindGlove)
        click(button)
        // Success is read from the bind button's text changing to "已绑定".
        assertTrue("bind: not bound: " + toast(), until { button.text == "已绑定" })
        assertTrue("bind: not VIP after binding", runBlocking { RtPrivilege.isVip() })
        // Asks the cloud's GetUserBoundGlove with the current session key; the reply must report a
        // binding to this glove's address.
        val bound = cloudPost("GetUserBoundGlove", "sessionKey" to Rt.currentSessonKey)
        assertTrue("bind: no binding on the stand-in", bound["hasBinding"].asBoolean)
        assertEquals("bind: another glove bound on the stand-in", glove, bound["bluetoothAddress"].asString)
    }

    /** The words on [row]'s line among its siblings, left to right. */
    private fun line(row: View): String {
        // Uses the row's vertical midpoint: a shown TextView sibling belongs to the line when its
        // top is at or above y and its bottom is below y. For example, a row at top 100 with
        // height 40 gives y = 120, so a sibling spanning 110..150 counts and one spanning 80..120
        // does not.
        val y = row.top + row.height / 2
        return (row.parent as ViewGroup).children.filter { it is TextView && it.isShown && it.top <= y && y < it.bottom }
            .sortedBy { it.left }.joinToString(" ") { (it as TextView).text }
    }

    /**
     * Null when no toast exists or its view has no tip_message.
     */
    private fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tip_message)?.text?.toString()

    /** Settles while letting the main thread's clock run (the screens' short delays) until [done]. */
    private fun until(done: () -> Boolean): Boolean = settle(15_000) { advance(100); done() }

    /**
     * The navigation host's primary fragment, i.e. the screen currently shown by navigation.
     */
    private fun current(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Searches the current screen first, then the whole activity; if neither has the view, the
     * error names the resource entry.
     */
    private fun <T : View> view(id: Int): T = current()!!.requireView().findViewById<T>(id)
        ?: activity.findViewById<T>(id) ?: error("no view " + activity.resources.getResourceEntryName(id))

    /**
     * Requires the destination, a resumed fragment and a created view together.
     */
    private fun at(id: Int): Boolean =
        settle { nav.currentDestination?.id == id && current()?.isResumed == true && current()?.view != null }

    /** Waits until the main screen shows, after the data sync it may run first. */
    private fun atMain(): Boolean {
        // Waits up to 60 s, pauses 2 s, then waits again and returns only that second result, so a
        // main screen that appears and is then replaced does not pass.
        val shown = { nav.currentDestination?.id == R.id.mainFragment && current()?.isResumed == true }
        settle(60_000, shown)
        settle(2_000)
        return settle(60_000, shown)
    }
}
