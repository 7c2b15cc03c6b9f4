/*
 * Runs one long Robolectric scenario through the Communication area. A single test method calls
 * each job in turn, and each job builds on what the earlier ones left: the logged-in user, the
 * connected glove, and the rows signed, said, typed and corrected. Glove input goes in as frames
 * through BleService.feed, and speech goes in through the speech server and the recorders' speak
 * calls. Results are read back from the views and from the chat history in Rt.env's database.
 * Helpers at the bottom wrap waiting, finding rows, row menus, the settings dialogs and the text
 * input dialog, all on top of AppTestSupport's looper control.
 */
package com.garnevo.glove.app.product

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.ble.ble.BleService
import com.garnevo.glove.app.product.AppTestSupport.advance
import com.garnevo.glove.app.product.AppTestSupport.app
import com.garnevo.glove.app.product.AppTestSupport.click
import com.garnevo.glove.app.product.AppTestSupport.launch
import com.garnevo.glove.app.product.AppTestSupport.pullDown
import com.garnevo.glove.app.product.AppTestSupport.settle
import com.garnevo.glove.app.product.AppTestSupport.tap
import com.garnevo.glove.app.product.AppTestSupport.texts
import com.garnevo.glove.app.product.AppTestSupport.topView
import com.garnevo.glove.app.product.activity.MainActivity
import com.garnevo.glove.app.product.business.command.vip.ChatHistorySave
import com.garnevo.glove.app.product.business.command.vip.GetWordAnimation
import com.garnevo.glove.app.product.database.LocalChatHistoryItem
import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.manager.ApplicationManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtUser
import com.garnevo.glove.app.product.manager.RtVoice
import com.garnevo.glove.app.product.mvp.communication.CommunicationFragmentV3
import com.garnevo.glove.app.product.mvp.communication.SettingSelectionDialogFragmentV2
import com.garnevo.glove.app.product.service.MyForegroundService
import com.tencent.aai.audio.data.AudioRecordDataSource
import com.tencent.cloud.qcloudasrsdk.recorder.QCloudMp3Recorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import standin.cloud.CloudSeed
import standin.speech.OneSentenceServer
import java.nio.file.Files
import java.util.Date
import javax.net.ssl.HttpsURLConnection

/**
 * The communication area, as a new user meets it from MainActivity: the glove dialog, signs made
 * with the glove stand-in and sentences said to the speech stand-in as rows of the Communication
 * tab (face-to-face translation), the stop toast, typed text as a sign animation, correcting and
 * deleting rows there and in chat history, the cartoon 无, one-sentence input, two-way mode, and the
 * floating window in the background. One app start, one login; each job is a step of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestCrashReport::class], qualifiers = "w360dp-h640dp-xhdpi")
class CommunicationJobsTest {
    /**
     * Each test instance starts its own speech server; setUp points the ASR host property and the
     * default HTTPS socket factory at it.
     */
    private val speech = OneSentenceServer.start(Files.createTempDirectory("speech").toFile())
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * Counts glove frames. feed pre-increments it, so the first frame carries 1 and the stamps
     * keep rising across all jobs.
     */
    private var timestamp = 0
    /**
     * The app's own text for a sign it cannot recognise, read from resources so the comparisons
     * follow the app's strings.
     */
    private val unknown get() = activity.getString(R.string.app_rt_cannot_recognize)

    @Before
    fun setUp() {
        // prepare runs first, so the device, the cloud server and the bound services exist before
        // the speech settings and permissions are added. All of this comes before launch in logIn.
        AppTestSupport.prepare()
        System.setProperty("qcloud.asr.host", speech.host())
        // From here on, every HttpsURLConnection in the JVM opened without its own factory uses
        // the speech server's socket factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(speech.clientSocketFactory())
        // What the user allows when the app asks, and a phone with Bluetooth and location on.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
    }

    @Test
    fun communicationJobs() {
        logIn()
        gloveDialogReadsAndCloses()
        pulledHistoryShowsTheTimeOfEachStretch()
        connectGlove()
        signsAndSpeechBecomeRows()
        typedTextPlaysItsSigns()
        rowIsCorrectedAndDeletedOnTheTab()
        chatHistoryShowsCorrectsAndDeletes()
        noCartoonShowsItsOwnInputBar()
        oneSentenceSilenceAddsNoRow()
        twoWayRowsAndMenuFaceThePartner()
        floatingWindowShowsASignInTheBackground()
    }

    private fun logIn() {
        controller = launch()
        AppTestSupport.agreeAndPassSplash(activity)
        assertTrue(shown { destination() == R.id.loginFragment })
        // The account is made through the commands while the login screen shows. The nickname
        // takes the phone's last four digits, which gives comm1401 here.
        assertTrue(AppTestSupport.register(PHONE, "glove123", "comm" + PHONE.takeLast(4)))
        AppTestSupport.logIn(activity, PHONE, "glove123")
        // Allows up to 120 s of real time for the login to finish and the tab to appear.
        assertTrue("no Communication tab after login", shown(120_000) { onCommunicationTab() })
    }

    /** Glove dialog: with no glove, the tab tells so in plain words, and 关闭 closes it. */
    private fun gloveDialogReadsAndCloses() {
        assertTrue("glove dialog: not shown", shown { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        val shown = texts(dialog.window!!.decorView)
        // The texts are compared in drawing order, so a layout that shows the same words in
        // another order fails here.
        assertEquals("glove dialog: " + shown, listOf("手套未连接", "关闭", "请连接手套后再打手语。", "不再提醒"), shown)
        click(dialog.findViewById(R.id.close_dialog_tv))
        assertFalse("glove dialog: 关闭 does not close it", dialog.isShowing)
    }

    /**
     * History: rows kept from 16, 15 and 8 minutes ago come back when the list is pulled down; a time
     * shows on the oldest and on the one 7 minutes after the one before it, not on the one a minute after.
     */
    private fun pulledHistoryShowsTheTimeOfEachStretch() {
        val now = System.currentTimeMillis()
        val kept = listOf(16 to "早上好呀", 15 to "吃饭了吗", 8 to "一会儿见")
        // Each kept row's id is its own time in milliseconds, so the ids differ and rise with
        // time. Running on Dispatchers.IO inside runBlocking keeps the database work off the main
        // thread while the test waits for it.
        for ((minutes, text) in kept) runBlocking(Dispatchers.IO) { ChatHistorySave(Rt.env).apply { input.chatHistory = LocalChatHistoryItem(
            RtUser.userProfile!!.id, ChatHistoryItem.ItemType.Text.value, text, Date(now - minutes * 60_000L)).apply { id = updateTime.time } }.execute() }
        pullDown(activity.findViewById(R.id.chat_list_refresh_layout))
        // The list must hold exactly these three texts, oldest first, in the order they were kept.
        assertTrue("history: rows " + rows(R.id.one_way_chat_list), shown { rows(R.id.one_way_chat_list) == kept.map { it.second } })
        val list = activity.findViewById<RecyclerView>(R.id.one_way_chat_list)
        // Only rows whose timeTv is shown are listed. The 15-minute row sits just one minute after
        // the 16-minute row and shows no time.
        assertEquals("history: the rows showing a time", listOf("早上好呀", "一会儿见"), (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.timeTv).isShown }.map { it.findViewById<TextView>(R.id.contentTv).text.toString() })
        // A long press below the rows and 清空 take them off the tab again.
        fun press(action: Int) = list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, list.width / 2f, list.height - 5f, 0))
        // Down, a 1.1 s wait, then a move at the same point and an up make the long press.
        press(MotionEvent.ACTION_DOWN)
        settle(1_100)
        press(MotionEvent.ACTION_MOVE)
        press(MotionEvent.ACTION_UP)
        // findViewsWithText matches case-insensitive substrings, so the exact text is checked
        // again before the click.
        click(ArrayList<View>().also { topView(activity).findViewsWithText(it, "清空", View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == "清空" })
        // 清空 is expected to empty the list on screen; the saved rows are not checked here.
        assertTrue("history: 清空 leaves rows " + rows(R.id.one_way_chat_list), shown { rows(R.id.one_way_chat_list).isEmpty() })
    }

    /** The calibrate screen from the tab's top bar: scan, tap the glove found, back to the tab. */
    private fun connectGlove() {
        click(activity.findViewById(R.id.calibration_container))
        assertTrue(shown { activity.findViewById<View>(R.id.glove_connect_state)?.isShown == true })
        val adapter = shadowOf(BluetoothAdapter.getDefaultAdapter())
        click(activity.findViewById(R.id.glove_connect_state))
        // The device that the scan callbacks report carries GLOVE as its address.
        val device = ShadowBluetoothDevice.newInstance(GLOVE).also { shadowOf(it).setName("GARNEVO-R") }
        // toList copies the callbacks first, so a callback that stops the scan while handling the
        // result does not change the list being iterated.
        adapter.leScanCallbacks.toList().forEach { it.onLeScan(device, -50, ByteArray(0)) }
        val list = activity.findViewById<ViewGroup>(R.id.llValidDevices)
        // The found row is expected to carry the glove's address as its tag.
        assertTrue("connect: glove not listed", shown { list.findViewWithTag<View>(GLOVE) != null })
        click(list.findViewWithTag(GLOVE))
        assertTrue("connect: glove not connected", shown { RtBluetooth.bluetoothConnected })
        click(activity.findViewById(R.id.calibrate_on_back_ib))
        assertTrue(shown { onCommunicationTab() })
    }

    /**
     * Face-to-face translation: two signs and two spoken sentences become rows, each shown whole as
     * it comes, and are saved; on a phone at least three rows show whole at once. A new user's glove
     * knows 你好 and the signs studied, so 谢谢 (seed template 2, not studied) reads 无法识别. The tab
     * shows its tip and buttons once; the glove's first report tells a low battery, and the tab says
     * so in words.
     */
    private fun signsAndSpeechBecomeRows() {
        tipAndButtonsShowOnce()
        // This first report is a rest pose, all bends at 60 and a pitch of -75, with a battery
        // level of 15.
        feed(FloatArray(5) { 60f }, -75f, battery = 15)
        val lowBattery = activity.findViewById<TextView>(R.id.low_battery_tips)
        assertTrue("low battery: no words", shown { lowBattery.isShown && lowBattery.text.isNotBlank() })
        // Template 1 is expected to read 你好, and template 2 the app's unrecognised text.
        for ((id, word) in listOf(1 to "你好", 2 to unknown)) {
            sign(id)
            assertTrue("signs: no row for $word: " + wholeRows(), shown { word in wholeRows() })
        }

        // The signs' rows are read out first (each queued 200 ms after it shows), as a user hears them end before speaking.
        advance(300)
        // mSpeechList is read under its own monitor. The wait ends only when nothing is queued and
        // no audio is playing.
        assertTrue("signs: still read out", shown(30_000) { tab().run { synchronized(mSpeechList) { mSpeechList.isEmpty() } && !isAudioPlaying } })
        click(activity.findViewById(R.id.one_way_voice_input_iv))
        val stop = activity.getString(R.string.stop_audio_recognize)
        // The label switches to the stop text once listening has begun, and only then are
        // sentences spoken.
        assertTrue("speech: not listening", shown { activity.findViewById<TextView>(R.id.one_way_voice_input_tv).text == stop })
        for (sentence in listOf("今天天气很好", "明天几点出发")) {
            AudioRecordDataSource.speak(sentence)
            assertTrue("speech: no row for $sentence: " + wholeRows(), shown { sentence in wholeRows() })
        }
        // Checked after all four rows are in: at w360dp-h640dp, at least three must fit whole at
        // once.
        assertTrue("rows shown whole: " + wholeRows(), wholeRows().size >= 3)
        click(activity.findViewById(R.id.one_way_voice_input_iv))
        assertTrue("speech: no stop toast", shown { ShadowToast.showedToast(activity.getString(R.string.audio_recognize_stoped)) })
        // containsAll ignores order and extra rows, which matters because saved() still holds the
        // three rows kept by the history job.
        assertTrue(saved().containsAll(listOf("你好", unknown, "今天天气很好", "明天几点出发")))
    }

    /** Typed text: 我去医院 hands AnimationManager the start pose, 我, 医院 and the start pose again. */
    private fun typedTextPlaysItsSigns() {
        click(activity.findViewById(R.id.one_way_text_input_iv))
        enterText("我去医院")
        // The list was at its end, so the new fifth row, below the rows shown, comes into view by itself.
        assertTrue("typed text: the new row is out of sight: " + wholeRows(), shown { "我去医院" in wholeRows() })
        // GetWordAnimation runs on its own to fetch each word's frames from the database: three
        // keys go in, and three entries must come out.
        val words = GetWordAnimation(Rt.env).apply { input.words = listOf(RtAnimation.START_KEY, "我", "医院") }
        runBlocking(Dispatchers.IO) { words.execute() }
        val gestures = words.output.wordAnimations
        assertEquals("typed text: words in the database", 3, gestures.size)
        // The expected frames are those of START_KEY, 我, 医院 and START_KEY again, joined in that
        // order. handedInOrder looks for their poses in sequence among the frames that were handed
        // over.
        val expected = listOf(RtAnimation.START_KEY, "我", "医院", RtAnimation.START_KEY).flatMap { gestures[it]!! }
        assertTrue("typed text: AnimationManager was not handed the signs of 我去医院", shown(20_000) { AppTestSupport.handedInOrder(expected) })
    }

    /** The row menu on the tab: correct one spoken sentence, delete the other. */
    private fun rowIsCorrectedAndDeletedOnTheTab() {
        rowMenu(R.id.one_way_chat_list, "今天天气很好", R.id.chat_item_menu_correct)
        // The correct dialog opens with the row's old text, which enterText checks before typing
        // the new one.
        enterText("今天天气真好", "今天天气很好")
        assertTrue("correct on tab: " + rows(R.id.one_way_chat_list), shown { "今天天气真好" in rows(R.id.one_way_chat_list) })
        rowMenu(R.id.one_way_chat_list, "明天几点出发", R.id.chat_item_menu_delete)
        assertTrue("delete on tab: " + rows(R.id.one_way_chat_list), shown { "明天几点出发" !in rows(R.id.one_way_chat_list) })
        // The correction and the deletion must reach the database too, not only the list on
        // screen.
        assertTrue(shown { saved().let { "今天天气真好" in it && "今天天气很好" !in it && "明天几点出发" !in it } })
    }

    /** Chat history from the top bar: the rows are there; correct one, delete one. */
    private fun chatHistoryShowsCorrectsAndDeletes() {
        click(activity.findViewById(R.id.chat_history_container))
        // These are the rows that remain after the tab job: the two sign rows, the corrected
        // sentence and the typed text.
        val history = listOf("你好", unknown, "今天天气真好", "我去医院")
        assertTrue("history: rows " + rows(R.id.chat_history_list), shown { rows(R.id.chat_history_list).containsAll(history) })
        rowMenu(R.id.chat_history_list, unknown, R.id.chat_item_menu_correct)
        enterText("谢谢", unknown)
        assertTrue("history correct: " + rows(R.id.chat_history_list), shown { "谢谢" in rows(R.id.chat_history_list) })
        rowMenu(R.id.chat_history_list, "你好", R.id.chat_item_menu_delete)
        assertTrue("history delete: " + rows(R.id.chat_history_list), shown { "你好" !in rows(R.id.chat_history_list) })
        // The database must show the history screen's correction and deletion as well.
        assertTrue(shown { saved().let { "谢谢" in it && unknown !in it && "你好" !in it } })
        click(activity.findViewById(R.id.history_onback))
        assertTrue(shown { onCommunicationTab() })
    }

    /**
     * The cartoon 无: the tab's own input bar takes the place of the animation area and the one-way
     * tip and buttons, each shown once, and a sentence typed through it becomes a row; 年轻女 brings
     * the tab back as it was, with the newest row still whole in the shorter list.
     */
    private fun noCartoonShowsItsOwnInputBar() {
        chooseSetting(R.id.cartoon_container, "无")
        val bar = activity.findViewById<View>(R.id.communication_none_cartoon_input_bar)
        val animation = activity.findViewById<View>(R.id.communication_animation_container)
        // Under 无, the input bar shows and the animation area is hidden.
        assertTrue("无: no input bar", shown { bar.isShown && !animation.isShown })
        tipAndButtonsShowOnce()
        val list = activity.findViewById<RecyclerView>(R.id.one_way_chat_list)
        var typed = 0
        // Rows are typed until the list overflows even at 无's height, so it overflows the shorter one too.
        while (typed == 0 || !list.canScrollVertically(-1) && typed < 12) {
            val text = "我要喝水" + ++typed
            click(activity.findViewById(R.id.none_cartoon_text_input_iv))
            enterText(text)
            assertTrue("无: no typed row: " + wholeRows(), shown { text in wholeRows() })
        }
        assertTrue("无: the list does not overflow", list.canScrollVertically(-1))
        chooseSetting(R.id.cartoon_container, "年轻女")
        assertTrue("年轻女: the tab is not back", shown { !bar.isShown && animation.isShown })
        // Switching back shortens the list, and the newest row must still be whole at its bottom.
        assertTrue("年轻女: the newest row is out of sight: " + wholeRows(), shown { wholeRows().lastOrNull() == "我要喝水$typed" })
        tipAndButtonsShowOnce()
    }

    /**
     * One-sentence input, chosen by touch in 设置 → 双语模式 (翻译模式, every row on the phone): a hold with
     * nothing said adds no row, and the next hold with words gives its row.
     */
    private fun oneSentenceSilenceAddsNoRow() {
        tap(activity.findViewById(R.id.setting_container))
        // latestPopupWindow is the settings menu that the previous tap opened.
        tap(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.bilingual_container))
        lateinit var dialog: DialogFragment
        // The dialog is found in the fragment manager by its type and captured through also once
        // its view shows.
        assertTrue(shown { activity.supportFragmentManager.fragments.filterIsInstance<SettingSelectionDialogFragmentV2>().firstOrNull()?.also { dialog = it }?.view?.isShown == true })
        val view = dialog.requireView()
        assertEquals(listOf("小", "中", "大"), listOf(R.id.text_size_01, R.id.text_size_02, R.id.text_size_03).map { view.findViewById<TextView>(it).text.toString() })
        // 文字大小: the bar's right end is 大, its middle 中, and the rows' text follows.
        val bar = view.findViewById<View>(R.id.text_size_setting_seekbar)
        // Each pair is a point across the bar and the text size it should give. applyDimension
        // turns sp into px, so 20 sp at xhdpi with a font scale of 1 gives 40 px.
        for ((across, sp) in listOf(0.95f to 24f, 0.5f to 20f)) {
            tap(bar, across)
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, activity.resources.displayMetrics)
            assertTrue("文字大小: rows not at ${sp}sp", shown { rowViews(R.id.one_way_chat_list).let { it.isNotEmpty() && it.all { row -> row.textSize == px } } })
        }
        // single() fails unless exactly one view in the dialog carries that text.
        tap(ArrayList<View>().also { view.findViewsWithText(it, "单句传译", View.FIND_VIEWS_WITH_TEXT) }.single())
        val label = activity.findViewById<TextView>(R.id.one_way_voice_input_tv)
        assertTrue("翻译模式: 单句传译 not taken", shown { label.text == activity.getString(R.string.start_audio_onesenter_recognize) })
        dialog.dismiss()
        // before is read once the dialog is closed, so the final comparison allows exactly one
        // added row and requires the silent hold to add none.
        val before = saved()
        holdVoiceButton()
        holdVoiceButton("我想喝水")
        assertTrue("one sentence: no row: " + saved(), shown(15_000) { "我想喝水" in saved() })
        // The extra second lets any late second row appear before the rows are counted.
        settle(1_000)
        assertEquals("one sentence: rows saved", (before + "我想喝水").sorted(), saved().sorted())
        // Puts the recognition mode chosen in the settings back to 同声传译.
        chooseSetting(R.id.voice_recognition_container, "同声传译")
    }

    /** Two-way mode: the partner's list and a row's menu are turned the same way, the menu whole on screen. */
    private fun twoWayRowsAndMenuFaceThePartner() {
        click(activity.findViewById(R.id.two_way_container))
        assertTrue("two-way: rows " + rows(R.id.two_way_chat_list), shown { "我想喝水" in rows(R.id.two_way_chat_list) })
        // Sums the rotation of v and of every ancestor View, modulo 360. A row at 0° inside a list
        // turned 180° gives 180.0, and the menu must give the same.
        fun turned(v: View) = generateSequence(v) { it.parent as? View }.sumOf { it.rotation.toDouble() } % 360
        rowMenu(R.id.two_way_chat_list, "我想喝水", R.id.chat_item_menu_copy) { row, menu ->
            assertEquals("two-way: the row is not turned to the partner", 180.0, turned(row), 0.0)
            assertEquals("two-way: the menu reads another way than the row", turned(row), turned(menu), 0.0)
            val window = menu.rootView
            // The popup window's position comes from its WindowManager layout params; its x and y
            // plus its size must fit inside the activity's decor view.
            val at = window.layoutParams as WindowManager.LayoutParams
            val screen = activity.window.decorView
            assertTrue("two-way: menu at ${at.x},${at.y} ${window.width}x${window.height} is not whole on screen",
                at.x >= 0 && at.y >= 0 && at.x + window.width <= screen.width && at.y + window.height <= screen.height)
        }
        click(activity.findViewById(R.id.two_way_mode_back))
        assertTrue(shown { onCommunicationTab() })
    }

    /** In the background with the glove connected, a sign made shows in the floating window. */
    private fun floatingWindowShowsASignInTheBackground() {
        ShadowSettings.setCanDrawOverlays(true) // the user allowed the overlay in the system settings
        // pause then stop put the activity into the background, as leaving the app does.
        controller.pause().stop()
        settle(500)
        val connection = (app as ApplicationManager).connection
        // The app's connection must be among the shadow's bound connections, which means it called
        // bindService with it.
        assertTrue("floating: the app bound no service", connection in shadowOf(app).boundServiceConnections)
        Robolectric.buildService(MyForegroundService::class.java).create() // what binding with BIND_AUTO_CREATE does
        // The floating view is reached through the service's companion once the service has been
        // created.
        val window = MyForegroundService.RtFloatingManager.floatingInputView!!.contentView!!
        assertTrue("floating: window not added", window.parent != null)
        // Template 1 is the sign that reads 你好.
        sign(1)
        val messages = window.findViewById<ViewGroup>(R.id.floating_msg_list_container)
        assertTrue("floating: no 你好", shown {
            (0 until messages.childCount).any { (messages.getChildAt(it) as TextView).text == "你好" } && messages.visibility == View.VISIBLE
        })
    }

    /** Waits until [done] holds, letting the screen draw its frames meanwhile. */
    private fun shown(timeoutMs: Long = 10_000, done: () -> Boolean) = settle(timeoutMs) { advance(20); done() }

    /**
     * Yields null when the nav controller has no current destination, which never equals a
     * destination id.
     */
    private fun destination() = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    /**
     * Searches fragments up to two levels of child fragment managers deep; first() throws if no
     * CommunicationFragmentV3 is found.
     */
    private fun tab() = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<CommunicationFragmentV3>().first()

    /**
     * Both must hold: the nav graph at mainFragment and the one-way list actually shown.
     */
    private fun onCommunicationTab() =
        destination() == R.id.mainFragment && activity.findViewById<View>(R.id.one_way_chat_list)?.isShown == true

    /** The texts of the chat rows [listId] draws. */
    private fun rows(listId: Int): List<String> = rowViews(listId).map { it.text.toString() }

    /**
     * Only rows currently laid out count. A RecyclerView recycles rows scrolled out of sight, so
     * those rows are missing, and children without contentTv are dropped.
     */
    private fun rowViews(listId: Int): List<TextView> {
        val list = activity.findViewById<RecyclerView>(listId) ?: return emptyList()
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.contentTv) }
    }

    /** The texts of the chat rows the tab's list shows whole. */
    private fun wholeRows(): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.one_way_chat_list)
        // A row is whole only if top >= 0 and bottom <= height in the list's coordinates. A 100 px
        // row at top -20 in a 500 px list is left out, and so is a row with blank text.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.top >= 0 && it.bottom <= list.height }
            .mapNotNull { it.findViewById<TextView>(R.id.contentTv)?.text?.toString()?.takeIf(String::isNotBlank) }
    }

    /** Taps the row reading [content] in [listId], then [item] of its menu, whose items read words. */
    private fun rowMenu(listId: Int, content: String, item: Int, check: (View, View) -> Unit = { _, _ -> }) {
        val list = activity.findViewById<RecyclerView>(listId)
        // first throws if no laid-out row reads content.
        val row = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.contentTv) }.first { it?.text == content }!!
        click(row)
        val menu = shadowOf(app).latestPopupWindow.contentView
        // Items count only when shown and wider than their padding, so an item with no room for
        // its words drops out of the comparison.
        val words = (0 until (menu as ViewGroup).childCount).map { menu.getChildAt(it) as TextView }
            .filter { it.isShown && it.width > it.totalPaddingLeft + it.totalPaddingRight }.map { it.text.toString() }
        assertEquals("row menu: the items with room for words", listOf("复制", "纠正", "删除", "重播"), words)
        // The check runs while the menu is open, before the item click closes it.
        check(row, menu)
        click(menu.findViewById(item))
    }

    /** The one-way tab's input tip, 文字输入 and the speech button's label each show once. */
    private fun tipAndButtonsShowOnce() {
        // The tip and both labels are resource or literal texts; each must appear exactly once
        // among the window's shown texts.
        val once = listOf(activity.getString(R.string.input_state_tips_default), "文字输入", activity.getString(R.string.start_audio_recognize))
        // The default tip comes back once the row's speech (正在播报…) has played.
        assertTrue("the tab shows each of $once once: " + texts(activity.window.decorView),
            shown { texts(activity.window.decorView).let { tab -> once.all { o -> tab.count { it == o } == 1 } } })
    }

    /** The tab's settings: the row [rowId], then [option] in its list, then 确定. */
    private fun chooseSetting(rowId: Int, option: String) {
        tap(activity.findViewById(R.id.setting_container))
        tap(shadowOf(app).latestPopupWindow.contentView.findViewById(rowId))
        lateinit var dialog: View
        // The dialog is looked up by its tag on each pass, since it may not exist yet when the
        // wait begins.
        assertTrue(shown { (activity.supportFragmentManager.findFragmentByTag("settingSelectionDialog") as DialogFragment?)?.view?.also { dialog = it }?.isShown == true })
        val options = dialog.findViewById<RecyclerView>(R.id.selection_list)
        // Options are matched by exact text and must have room to show it.
        click((0 until options.childCount).map { options.getChildAt(it).findViewById<TextView>(R.id.setting_selection_tv) }
            .first { it.text == option && it.width > it.totalPaddingLeft + it.totalPaddingRight })
        click(dialog.findViewById(R.id.setting_positive_btn))
        // The settle lets the chosen setting apply before the next step.
        settle(500)
    }

    /** Holds the one-sentence button while [words] (if any) are said, then lets go and waits for the recognizer to stop. */
    private fun holdVoiceButton(words: String? = null) {
        val button = activity.findViewById<View>(R.id.one_way_voice_input_iv)
        val label = activity.findViewById<TextView>(R.id.one_way_voice_input_tv)
        // Touches go straight to the button, bypassing the window's hit testing, so the hold is
        // sent whatever covers the button.
        fun touch(action: Int) = button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, button.width / 2f, button.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN)
        assertTrue("hold: not recognizing", shown { label.text == activity.getString(R.string.stop_audio_onesenter_recognize) })
        // With words null nothing is said, which makes the silent hold.
        words?.let { QCloudMp3Recorder.speak(it) }
        touch(MotionEvent.ACTION_UP)
        // The wait ends only when the label is back to start and RtVoice.OneSentence.recognizing
        // is false.
        assertTrue("hold: still recognizing", shown { label.text == activity.getString(R.string.start_audio_onesenter_recognize) && !RtVoice.OneSentence.recognizing })
    }

    /** Types [text] into the text input dialog (which shows [before]) and sends it. */
    private fun enterText(text: String, before: String = "") {
        lateinit var input: EditText
        assertTrue(shown {
            // The text input dialog is looked up by its tag on each pass, since it may not be
            // showing yet when the wait begins.
            val dialog = (activity.supportFragmentManager.findFragmentByTag("textInputDialog") as DialogFragment?)?.dialog
            dialog?.isShowing == true && dialog.findViewById<EditText>(R.id.text_input_et).also { input = it } != null
        })
        // The dialog must open with before already in the field: empty for new text, or the row's
        // old text when correcting.
        assertEquals(before, input.text.toString())
        input.setText(text)
        // The send button is found from the field's root view, which is the dialog's window.
        click((input.rootView).findViewById(R.id.text_input_send))
        settle(300)
    }

    /** The chat history saved in the local database. */
    private fun saved(): List<String> =
        runBlocking(Dispatchers.IO) { Rt.env.roomManager.getChatHistoryByUserId(RtUser.userProfile!!.id) }.map { it.content }

    /** A sign of seed template [id] with the glove: the begin pose, the template's frames, the end pose. */
    private fun sign(id: Int) {
        // The three rest frames have all fingers at 60 and a pitch of -75. Then each template
        // frame gives its first five values as bends and values 5, 6 and 7 as pitch, roll and yaw,
        // and a closing pose ends the sign.
        repeat(3) { feed(FloatArray(5) { 60f }, -75f) }
        for (f in CloudSeed.template(id)) feed(f.copyOf(5), f[5], f[6], f[7])
        feed(floatArrayOf(70f, 25f, 25f, 25f, 25f), -75f)
    }

    /** One frame of the right glove: five finger bends (0..90), the hand's pitch, roll and yaw, and the battery (%). */
    private fun feed(bends: FloatArray, pitch: Float, roll: Float = 0f, yaw: Float = 0f, battery: Int = 80) {
        // Bends are scaled from 0..90 to 0..0.9, so a bend of 60 goes in as 60 / 90 × 0.9 = 0.6.
        // Each frame takes the next timestamp.
        val frame = BleService.frame(true, 0x1F, ++timestamp, FloatArray(5) { bends[it] / 90 * 0.9f }, FloatArray(5),
            FloatArray(5) { 0.9f }, CloudSeed.quaternion(pitch, roll, yaw), battery)
        // feed answers false when no glove with that address is connected, which stops the test at
        // this frame.
        assertTrue("the glove is not connected", BleService.feed(GLOVE, frame))
    }

    private companion object {
        /**
         * The account's user name and phone; its last four digits also form the nickname.
         */
        const val PHONE = "13900001401"
        /**
         * The glove's Bluetooth address, used both for the scan result and for every frame fed.
         */
        const val GLOVE = "AA:BB:CC:DD:EE:FF"
    }
}
