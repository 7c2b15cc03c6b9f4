package com.garnevo.glove.app.product

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.garnevo.glove.app.product.AppTestSupport.advance
import com.garnevo.glove.app.product.AppTestSupport.click
import com.garnevo.glove.app.product.AppTestSupport.launch
import com.garnevo.glove.app.product.AppTestSupport.onScreen
import com.garnevo.glove.app.product.AppTestSupport.tap
import com.garnevo.glove.app.product.AppTestSupport.settle
import com.garnevo.glove.app.product.AppTestSupport.texts
import com.garnevo.glove.app.product.AppTestSupport.topView
import com.garnevo.glove.app.product.activity.MainActivity
import com.garnevo.glove.app.product.fragment.RecordTempalteFragmentV2
import com.ble.ble.BleService
import standin.cloud.CloudSeed
import com.garnevo.glove.app.product.manager.Rt
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import kotlin.math.cos
import kotlin.math.sin

/**
 * The jobs of the Library tab, one app start and one login for all: the tab lists the libraries
 * with their counts on its first opening, the base library ticked, and a tap on its box saves the
 * change; a search shows its results in the list's place; a library downloaded from the library
 * manager shows on the tab at once, a second one updates, both are deleted again (the search
 * panel keeps the touches on its edge meanwhile); a custom sign recorded with the glove
 * shows at once;
 * 错分检查 opens the check screen, which says when nothing is confusable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestCrashReport::class], qualifiers = "w360dp-h640dp-xhdpi")
class LibraryJobsTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity: MainActivity get() = controller.get()
    private val nav: NavController get() = Navigation.findNavController(activity, R.id.nav_host_fragment)
    private val screen: View get() = topView(activity)

    @Before
    fun setUp() = AppTestSupport.prepare()

    @Test
    fun libraryJobs() {
        startAndLogIn()
        libraryTabListsLibrariesWithCounts()
        searchShowsResults()
        tickBaseLibrary()
        downloadAndDeleteLibrary()
        recordCustomSign()
        distancesCacheThroughAQuickPauseAndResume()
        confusableCheckSaysNothingIsConfusable()
        nameDialogClosesWhenTheScreenIsMadeAnew()
    }

    private fun startAndLogIn() {
        // What the user allows when the Communication tab asks.
        shadowOf(AppTestSupport.app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        controller = launch()
        AppTestSupport.agreeAndPassSplash(activity)
        assertTrue(settle { nav.currentDestination?.id == R.id.loginFragment })
        val phone = "13766120451"
        assertTrue(AppTestSupport.register(phone, "glove123", "library0451"))
        AppTestSupport.logIn(activity, phone, "glove123")
        val atMain = { nav.currentDestination?.id == R.id.mainFragment && mainShown() }
        settle(60_000, atMain)
        settle(2_000)
        assertTrue("no main screen after login", settle(60_000, atMain))
        screen.findViewById<View>(R.id.close_dialog_tv)?.let { click(it) }
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_library
    }

    /** Library tab: on its first opening it lists the owned libraries, each with its count. */
    private fun libraryTabListsLibrariesWithCounts() {
        assertTrue("library tab: 日常生活库 with its 4 signs not listed on first opening: " + texts(screen),
            settle { countOf("日常生活库") == 4 })
    }

    /**
     * Search, by touch on a phone: 你 shows 你好 in the list's place, under its library's header
     * with its counts whole, with 手语游戏 still on screen; its 查看 opens it; 关闭 brings the list
     * back.
     */
    private fun searchShowsResults() {
        screen.findViewById<EditText>(R.id.record_input_et).apply { setText("你"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        assertTrue("search: 你好 not found", settle { shown("你好") })
        val header = screen.findViewById<View>(R.id.search_result_library_item_title)
        assertTrue("search: the header's counts are cut short", settle { onScreen(header.findViewById(R.id.library_score)) })
        tap(screen.findViewById(R.id.sign_game_btn))
        assertTrue("search: 手语游戏 did not open the games", settle { nav.currentDestination?.id == R.id.signGameFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(settle { nav.currentDestination?.id == R.id.mainFragment && mainShown() })
        tap("查看")
        assertTrue("search: 你好 did not open", settle { nav.currentDestination?.id == R.id.studySystemCategoryFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(settle { nav.currentDestination?.id == R.id.mainFragment && mainShown() })
        tap(screen.findViewById(R.id.library_close_search_iv))
        assertTrue("search: 关闭 did not bring the list back", settle { allRowsShow(1) })
    }

    /**
     * Library box: on a new account the base library shows ticked, as the database holds it; one
     * tap unticks it there, the next ticks it again.
     */
    private fun tickBaseLibrary() {
        val box = { rowOf("日常生活库")!!.findViewById<ImageView>(R.id.library_cb) }
        val ticked = { shadowOf(box().drawable).createdFromResId == R.drawable.ic_checkbox_checked }
        val stored = { 1 in checkedLibraries() }
        assertTrue("tick: 日常生活库 not ticked as stored on a new account", settle { ticked() && stored() })
        click(box())
        assertTrue("tick: one tap did not untick 日常生活库 in the database", settle { !ticked() && !stored() })
        click(box())
        assertTrue("tick: one tap did not tick 日常生活库 in the database", settle { ticked() && stored() })
    }

    /**
     * Library manager: a downloaded library shows on the tab at once; with two downloaded, the
     * second one's 更新 updates it, and the tab's search panel keeps the touches on its edge;
     * deleting them removes them.
     */
    private fun downloadAndDeleteLibrary() {
        click(screen.findViewById(R.id.library_manage_btn))
        assertTrue(settle { nav.currentDestination?.id == R.id.manageLibraryFragment && shown("生活用语") })
        click(rowOf(R.id.not_download_library_container, "生活用语").findViewById(R.id.library_download_btn))
        val downloaded = screen.findViewById<ViewGroup>(R.id.downloaded_library_container)
        assertTrue("download: 生活用语 not moved to the downloaded libraries",
            settle(30_000) { texts(downloaded).contains("生活用语") })
        assertTrue("download: 生活用语 not owned in the local database", 2 in ownedLibraries())
        click(screen.findViewById(R.id.manage_back_ib))
        assertTrue("download: 生活用语 with its 2 signs not shown on the library tab: " + texts(screen),
            settle { nav.currentDestination?.id == R.id.mainFragment && countOf("生活用语") == 2 })
        assertTrue("download: the three library rows do not all show", allRowsShow(3))

        click(screen.findViewById(R.id.library_manage_btn))
        assertTrue(settle { nav.currentDestination?.id == R.id.manageLibraryFragment && texts(downloaded()).contains("生活用语") })
        tap(rowOf(R.id.not_download_library_container, "交通出行").findViewById(R.id.library_download_btn))
        assertTrue("download: 交通出行 not downloaded", settle(30_000) { texts(downloaded()).contains("交通出行") })
        tap(rowOf(R.id.downloaded_library_container, "交通出行").findViewById(R.id.library_update_btn))
        assertTrue("update: 更新 of the second library did not update it", settle(30_000) {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tip_message)?.text.toString() in listOf("更新成功", "词库已是最新版本") })
        click(screen.findViewById(R.id.manage_back_ib))
        assertTrue(settle { nav.currentDestination?.id == R.id.mainFragment && countOf("交通出行") == 2 })
        searchPanelKeepsItsTouches()
        click(screen.findViewById(R.id.library_manage_btn))
        assertTrue(settle { nav.currentDestination?.id == R.id.manageLibraryFragment && texts(downloaded()).contains("交通出行") })
        for (name in listOf("生活用语", "交通出行")) {
            val row = rowOf(R.id.downloaded_library_container, name)
            tap(row.findViewById(R.id.library_delete_btn))
            advance(200)
            tap(row.findViewById(R.id.library_delete_confirm_btn))
            assertTrue("delete: $name not back among the libraries to download",
                settle(30_000) { !texts(downloaded()).contains(name) && texts(screen.findViewById(R.id.not_download_library_container)).contains(name) })
        }
        assertFalse("delete: 生活用语 still owned in the local database", 2 in ownedLibraries())
        click(screen.findViewById(R.id.manage_back_ib))
        assertTrue("delete: 生活用语 still on the library tab",
            settle { nav.currentDestination?.id == R.id.mainFragment && countOf("日常生活库") == 4 && countOf("生活用语") == null })
    }

    /**
     * With four libraries listed, the last one's box lies under the bottom edge (the padding) of
     * the search results panel: a touch there stays on the panel and the ticks stay as they were.
     */
    private fun searchPanelKeepsItsTouches() {
        screen.findViewById<RecyclerView>(R.id.library_list).scrollToPosition(0)
        screen.findViewById<EditText>(R.id.record_input_et).apply { setText("你"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        assertTrue("search: 你好 not found", settle { shown("你好") })
        val panel = screen.findViewById<View>(R.id.library_search_result_container)
        val ticks = checkedLibraries()
        val at = IntArray(2).also { panel.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) MotionEvent.obtain(time, time, action,
            at[0] + 25 * panel.resources.displayMetrics.density, at[1] + panel.height - panel.paddingBottom / 2f, 0).also { screen.dispatchTouchEvent(it) }.recycle()
        settle(1_000)
        assertEquals("search: a touch on the panel's edge reached the library boxes under it", ticks, checkedLibraries())
        tap(screen.findViewById(R.id.library_close_search_iv))
    }

    /**
     * Record a custom sign: 添加 on 用户自创库 needs the glove (refused without it); the stand-in
     * glove connects as the app reconnects its last glove; the sign is named on the record screen
     * and performed three times with the glove (two recordings, one test), which activates it. The
     * tab then shows it at once, and it is in the local database.
     */
    private fun recordCustomSign() {
        click(rowOf("用户自创库")!!.findViewById(R.id.library_study))
        assertTrue("record: 添加 without a glove not refused", settle { shown("手套未连接") })
        tap("确定")
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_communication
        assertTrue(settle { activity.findViewById<View>(R.id.calibration_container)?.isShown == true })
        settle(1_000) { screen.findViewById<View>(R.id.close_dialog_tv) != null }
        screen.findViewById<View>(R.id.close_dialog_tv)?.let { click(it) }
        AppTestSupport.connectGlove(activity, "AA:BB:CC:DD:EE:FF")
        assertTrue("record: back from connecting the glove", settle { nav.currentDestination?.id == R.id.mainFragment && mainShown() })
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_library
        assertTrue("record: library tab " + texts(screen), settle { rowOf("用户自创库") != null })

        click(rowOf("用户自创库")!!.findViewById(R.id.library_study))
        assertTrue(settle { nav.currentDestination?.id == R.id.recordTempalteFragment })
        click(screen.findViewById(R.id.record_template_name))
        assertTrue(settle { screen.findViewById<View>(R.id.template_input_et) != null })
        screen.findViewById<EditText>(R.id.template_input_et).setText("挥手")
        tap(screen.findViewById(R.id.input_length_tv))
        assertEquals("record: a touch on the counter closed the name dialog", "挥手", screen.findViewById<EditText>(R.id.template_input_et)?.text?.toString())
        click(screen.findViewById(R.id.ensure_btn))
        val record = current() as RecordTempalteFragmentV2
        assertTrue("record: the name was not taken", settle { record.mUserTemplateName.text.toString() == "挥手" && record._recordManager != null })
        click(screen.findViewById(R.id.btnUtActivate))
        for (shift in listOf(0f, 2f, 1f)) perform(shift)
        assertTrue("record: activation did not succeed: " + texts(screen), settle(20_000) { screen.findViewById<View>(R.id.tvActivateSuccess)?.isShown == true })
        click(screen.findViewById(R.id.tvActivateSuccess))
        assertTrue("record: 用户自创库 does not show the new sign at once: " + texts(screen),
            settle { nav.currentDestination?.id == R.id.mainFragment && countOf("用户自创库") == 1 })
        val names = runBlocking(Dispatchers.IO) {
            Rt.env.roomManager.findUserTemplateByUserId(Rt.localDataManager.getLocalSession().userId)?.map { it.name }
        }
        assertEquals("record: the sign is not in the local database", listOf("挥手"), names)
    }

    /**
     * The custom sign's distances are cached in the background; a pause and a resume that come while
     * a pass runs (a screen opened and left at once) leave that pass to finish and cache them again.
     */
    private fun distancesCacheThroughAQuickPauseAndResume() {
        val userId = Rt.localDataManager.getLocalSession().userId
        val cached = { runBlocking(Dispatchers.IO) { Rt.env.roomManager.getAllCacheds(userId) }.filter { it.primaryCategoryId == 0 } }
        assertTrue("distances: the custom sign is not cached", settle(20_000) { cached().size == 1 })
        val sign = cached().single().primaryId
        Rt.distanceManager!!.pause()
        settle(2_500)
        runBlocking(Dispatchers.IO) { Rt.env.roomManager.deleteValidateCachedByUserPrimaryId(userId, sign) }
        Rt.distanceManager!!.run { resume(); pause(); resume() }
        assertTrue("distances: the pass stopped after the resume", settle(20_000) { cached().map { it.primaryId } == listOf(sign) })
    }

    /** The sign-name dialog, open when the screen is made anew (as on a change of the phone's settings), closes on the record screen. */
    private fun nameDialogClosesWhenTheScreenIsMadeAnew() {
        click(rowOf("用户自创库")!!.findViewById(R.id.library_study))
        assertTrue(settle { nav.currentDestination?.id == R.id.recordTempalteFragment })
        click(screen.findViewById(R.id.record_template_name))
        assertTrue(settle { screen.findViewById<View>(R.id.template_input_et) != null })
        controller.recreate()
        assertTrue("record: the name dialog made anew stays open", settle { nav.currentDestination?.id == R.id.recordTempalteFragment
            && current() is RecordTempalteFragmentV2 && screen.findViewById<View>(R.id.template_input_et) == null })
    }

    private var timestamp = 0

    /** One performance of a waving hand with the stand-in glove: begin pose, the sign, end pose. */
    private fun perform(shift: Float) {
        val step = { screen.findViewById<TextView>(R.id.activate_step_tv).text.toString() }
        val before = step()
        fun send(fingers: FloatArray, pitch: Float) = assertTrue(BleService.feed("AA:BB:CC:DD:EE:FF", BleService.frame(true, 0x1F, timestamp++,
            FloatArray(5) { fingers[it] / 90f * 2.7f }, FloatArray(5), FloatArray(5) { 2.7f }, CloudSeed.quaternion(pitch, 0f, 0f), 100)))
        repeat(3) { send(floatArrayOf(60f, 60f, 60f, 60f, 60f), -75f) }
        for (i in 0 until 40) send(floatArrayOf(20f + shift + 60f * sin(i / 6f), 40f, 40f + 30f * cos(i / 5f), 40f, 40f + shift), -20f)
        repeat(3) { send(floatArrayOf(70f, 10f, 10f, 10f, 10f), -75f) }
        settle(5_000) { step() != before || screen.findViewById<View>(R.id.tvActivateSuccess).isShown }
    }

    /** Check for confusable signs: 错分检查 opens the check screen, which says nothing is confusable. */
    private fun confusableCheckSaysNothingIsConfusable() {
        click(screen.findViewById(R.id.library_review_btn))
        assertTrue("confusable check: the check screen did not open",
            settle { nav.currentDestination?.id == R.id.validateLibrariesFragment })
        assertTrue("confusable check: the screen does not say nothing is confusable: " + texts(screen),
            settle(30_000) { shown("未发现易混淆的手势") })
        click(screen.findViewById(R.id.validate_back_ib))
        assertTrue(settle { nav.currentDestination?.id == R.id.mainFragment && shown("日常生活库") })
    }

    private fun current() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    private fun mainShown(): Boolean = current()?.isResumed == true

    /** Taps the text [label] on the top window, if it shows. */
    private fun tap(label: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == label && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(screen)?.let { tap(it); settle(500) }
    }

    /** Whether the library tab's list, at its top, shows all its rows (at least [least]) wholly on screen. */
    private fun allRowsShow(least: Int): Boolean {
        val list = screen.findViewById<RecyclerView>(R.id.library_list).apply { scrollToPosition(0) }
        advance(100)
        val n = list.adapter?.itemCount ?: 0
        return n >= least && (0 until n).all { list.findViewHolderForAdapterPosition(it)?.itemView?.let(::onScreen) == true }
    }

    private fun checkedLibraries(): List<Int> = runBlocking(Dispatchers.IO) {
        Rt.env.roomManager.getCheckedLibrariesSpecifyUser(Rt.localDataManager.getLocalSession().userId)
    }

    private fun downloaded(): View = screen.findViewById(R.id.downloaded_library_container)

    private fun ownedLibraries(): List<Int> = runBlocking(Dispatchers.IO) {
        Rt.env.roomManager.getLocalUserOwnedLibraryIds(Rt.localDataManager.getLocalSession().userId)
    }

    private fun shown(text: String): Boolean {
        advance(100)
        return texts(screen).any { it.contains(text) }
    }

    /** The row of the library manager's [container] that names [name]. */
    private fun rowOf(container: Int, name: String): View {
        val rows = screen.findViewById<ViewGroup>(container)
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.library_name).text == name }
    }

    /** The library tab's row of [library], scrolled into view, or null without that row. */
    private fun rowOf(library: String): View? {
        val list = screen.findViewById<RecyclerView>(R.id.library_list) ?: return null
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            advance(50)
            val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (row.findViewById<TextView>(R.id.library_name)?.text?.toString() == library) return row
        }
        return null
    }

    /** The count the library tab's row of [library] shows ("共 N 个…"), or null without that row. */
    private fun countOf(library: String): Int? = rowOf(library)?.findViewById<TextView>(R.id.library_template_num)
        ?.text?.toString()?.removePrefix("共 ")?.substringBefore(" ")?.toIntOrNull()
}
