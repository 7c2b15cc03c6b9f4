/*
 * Drives the app through one long test whose steps must run in the order emergencyJobs lists,
 * since each step relies on what the earlier ones left: the logged-in user, the bound glove that
 * makes the user VIP, the saved security code and recorded sign, and, for the last step, the
 * emergency dialog still open. Glove input is built with BleService.frame and pushed through
 * BleService.feed, with one timestamp counter that keeps growing across every sign. Results are
 * checked three ways: on screen through the navigation controller and fragment managers, in the
 * local Room store, and in the cloud server's files, which are reached by reflection.
 */
package com.garnevo.glove.app.product

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.ble.ble.BleService
import com.garnevo.glove.app.product.AppTestSupport.advance
import com.garnevo.glove.app.product.AppTestSupport.click
import com.garnevo.glove.app.product.AppTestSupport.launch
import com.garnevo.glove.app.product.AppTestSupport.settle
import com.garnevo.glove.app.product.AppTestSupport.tap
import com.garnevo.glove.app.product.AppTestSupport.texts
import com.garnevo.glove.app.product.AppTestSupport.topView
import com.garnevo.glove.app.product.activity.MainActivity
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtPrivilege
import com.garnevo.glove.app.product.manager.RtUser
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.qcloudtts.LongTextTTS.LongTextTtsController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast
import standin.cloud.CloudSeed
import standin.cloud.CloudServer
import standin.speech.OneSentenceServer
import java.io.File
import java.nio.file.Files

/**
 * Emergency help from MainActivity, as a user: becoming VIP by binding a glove, then the setup
 * (guardian contacts, security code, recording the help sign with three performances) and the
 * trigger (from Mine, a wrong code refused, and by making the sign on the Communication tab), with
 * the help sentence synthesised by the speech stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestCrashReport::class], qualifiers = "w360dp-h640dp-xhdpi")
class EmergencyJobsTest {
    /**
     * Started when the test instance is built, so each test gets its own speech server in a fresh
     * temporary folder. setUp points the TTS host property at it, and stop shuts it down after the
     * test.
     */
    private val speech = OneSentenceServer.start(Files.createTempDirectory("speech").toFile())
    /**
     * Assigned in logIn. The activity and nav getters read through it, so neither may be used
     * before logIn runs.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity: MainActivity get() = controller.get()
    private val nav: NavController get() = Navigation.findNavController(activity, R.id.nav_host_fragment)
    /**
     * The prefix is followed by eight digits taken from the clock: 10,000,000 to 99,999,998 while
     * nanoTime is positive. This way runs tend to register different numbers, and the guardian's
     * number below reuses the same eight digits under another prefix.
     */
    private val phone = "137" + (10_000_000 + System.nanoTime() % 89_999_999)
    private val guardianPhone = "136" + phone.takeLast(8)
    private val sentence = "请帮帮我，我需要医生"
    /**
     * The code starts with 0 and is compared as an Int, so code.toInt() gives 468. The Mine step
     * checks that the tip still shows all four digits.
     */
    private val code = "0468"
    private val glove = "AA:BB:CC:DD:EE:FF"
    /**
     * Frame counter shared by every feed call. Each frame's time is timestamp × 20, read before
     * the increment, and the counter is never reset, so times keep rising across all signs of the
     * test.
     */
    private var timestamp = 0

    @Before
    fun setUp() {
        AppTestSupport.prepare()
        System.setProperty("qcloud.tts.host", speech.host())
        speech.trustStore()
        // Bluetooth and location are switched on and the scan and connect permissions are granted
        // before launch, so the bind step can scan without system prompts.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(AppTestSupport.app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(AppTestSupport.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun stop() = speech.stop()

    @Test
    fun emergencyJobs() {
        // Each step starts on the screen the previous one leaves open. For example,
        // setUpSecurityCode ends on the help sentence screen where recordHelpSign types, and
        // triggerBySignInTheBackground leaves the dialog open for the last step to close.
        logIn()
        becomeVipByBindingAGlove()
        readInstructions()
        setUpGuardianContacts()
        setUpSecurityCode()
        recordHelpSign()
        triggerFromMineWithWrongThenRightCode()
        triggerBySignOnCommunicationTab()
        triggerBySignInTheBackground()
        instructionsPageOutlivesTheScreenMadeAnew()
    }

    private fun logIn() {
        controller = launch()
        AppTestSupport.agreeAndPassSplash(activity)
        assertTrue(settle { nav.currentDestination?.id == R.id.loginFragment })
        assertTrue(AppTestSupport.register(phone, "glove123", "help" + phone.takeLast(4)))
        AppTestSupport.logIn(activity, phone, "glove123")
        // Main counts as reached only when it is the current destination and its fragment is
        // resumed.
        val main = { nav.currentDestination?.id == R.id.mainFragment && current()?.isResumed == true }
        // The first wait's result is ignored. After two more seconds the check must hold again, so
        // a main screen that shows briefly and then gives way fails the login.
        settle(60_000, main)
        settle(2_000)
        assertTrue("login: no main screen", settle(60_000, main))
    }

    /** Mine, emergency settings, bind: the glove stand-in is found by the scan, connected, and bound with its code. */
    private fun becomeVipByBindingAGlove() {
        openMineEntry(R.id.emergency_settting, R.id.emergencySettingsFragment)
        // Asserted false first, so the true at the end of this step can only come from binding.
        assertTrue("bind: not VIP before binding", !runBlocking { RtPrivilege.isVip() })
        open(R.id.enter_bind_glove_btn, R.id.bindGloveFragment)
        open(R.id.tvGloveBluetoothAddress, R.id.connectGloveFragment)
        // A device with the glove's address and the name GARNEVO_R is created and handed to every
        // LE scan callback registered so far, with RSSI -50 and an empty scan record.
        val device = ShadowBluetoothDevice.newInstance(glove).also { shadowOf(it).setName("GARNEVO_R") }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).leScanCallbacks.forEach { it.onLeScan(device, -50, ByteArray(0)) }
        // The scan row is found by a view tag equal to the device address, and it may take up to
        // two seconds to appear.
        settle(2_000) { view().findViewWithTag<View>(glove) != null }
        click(view().findViewWithTag(glove))
        // Connection is read from RtBluetooth rather than from the screen: both the connected flag
        // and the last device address must match.
        assertTrue("bind: glove not connected", settle(10_000) { RtBluetooth.bluetoothConnected && RtBluetooth.latestDeivceAddress == glove })
        back(R.id.top_bar_back_ib, R.id.bindGloveFragment)
        view().findViewById<EditText>(R.id.etBindingGloveCode).setText("12345678")
        click(view().findViewById(R.id.btnBindGlove))
        assertTrue("bind: not VIP after binding", settle(10_000) { runBlocking { RtPrivilege.isVip() } })
        back(R.id.top_bar_back_ib, R.id.emergencySettingsFragment)
    }

    /** 功能说明 opens on its first page with no 上一页; 下一页 turns the page and brings 上一页. */
    private fun readInstructions() {
        tap(view().findViewById(R.id.enter_function_instructions_btn))
        assertTrue("instructions not shown", settle(5_000) { nav.currentDestination?.id == R.id.emergencyFunctionInstructionsFragment && current()?.isResumed == true })
        settle(500)
        val previous = view().findViewById<View>(R.id.previousPageBtn)
        // isShown is false when the button or any ancestor is not visible, so a hidden 上一页 passes
        // here.
        assertTrue("instructions: 上一页 on the first page", !previous.isShown)
        tap(view().findViewById(R.id.nextPageBtn))
        // The same view object is read after the tap, so the page turn must show that button,
        // attached and visible.
        assertTrue("instructions: 下一页 did not turn the page", settle(3_000) { previous.isShown })
        back(R.id.top_bar_back_btn, R.id.emergencySettingsFragment)
    }

    /** With no guardian number, the help sentence entry opens 个人资料; once the contact is saved, 返回 leads back. */
    private fun setUpGuardianContacts() {
        // The help sentence entry lands on the profile screen because no guardian number is saved
        // yet.
        open(R.id.enter_vip_help_text_btn, R.id.updateUserProfileFragment)
        val v = view()
        v.findViewById<EditText>(R.id.etRealName).setText("王小明")
        v.findViewById<EditText>(R.id.etNation).setText("汉族")
        v.findViewById<EditText>(R.id.etIdCardNumber).setText("110101199001011234")
        v.findViewById<EditText>(R.id.etAddress).setText("北京市东城区")
        v.findViewById<EditText>(R.id.etGuardian1RealName).setText("王大明")
        v.findViewById<EditText>(R.id.etGuardian1PhoneNumber).setText(guardianPhone)
        settle(1_500)
        advance(1_500)
        click(v.findViewById(R.id.btnUpdateUserProfile))
        assertTrue("guardians: contact not saved", settle(10_000) { RtUser.userProfile?.guardian1PhoneNumber == guardianPhone })
        // Finds this user by id in the users array of the cloud's state.json. first throws if the
        // user is missing.
        val user = cloudState().getAsJsonArray("users").map { it.asJsonObject }.first { it["id"].asInt == RtUser.userProfile!!.id }
        assertEquals("guardians: contact not on the cloud", guardianPhone, user["guardian1PhoneNumber"]?.asString)
        back(R.id.top_bar_back_ib, R.id.emergencySettingsFragment)
    }

    /** The code is typed into the four fields; VIP without a help sentence goes on to the help sentence screen. */
    private fun setUpSecurityCode() {
        open(R.id.enter_set_security_code_btn, R.id.setSecurityCode)
        // No confirm button is tapped: the fourth digit alone must lead to the code being saved.
        typeCode(view(), code)
        assertTrue("security code: not saved", settle(10_000) { RtUser.userEmergencyInfo?.securityCode == code.toInt() })
        // recordHelpSign works on this screen, so the step must end here.
        assertTrue("security code: help sentence screen not shown",
            settle(5_000) { nav.currentDestination?.id == R.id.vipEmergencySettingFragment && current()?.isResumed == true })
        // The cloud keeps the code as a number too, so 468 is expected.
        assertEquals("security code: not on the cloud", code.toInt(), cloudEmergency()["securityCode"]?.asInt)
    }

    /** The sentence typed, 激活, then the sign made three times with the glove: saved locally and on the cloud. */
    private fun recordHelpSign() {
        view().findViewById<EditText>(R.id.help_template_input_et).setText(sentence)
        click(view().findViewById(R.id.help_template_activate_btn))
        // Gives the app a second after 激活 before the glove frames begin.
        settle(1_000)
        // Three performances of the same sign, each ending with the end pose and a 1.5 s pause.
        repeat(3) { performSign() }
        assertTrue("recording: help sign not saved, dialog shows " + texts(topView(activity)),
            settle(10_000) { RtUser.userEmergencyInfo?.emergencyTemplateName == sentence })
        val local = localEmergency()!!
        assertEquals("recording: not saved locally", sentence, local.emergencyTemplateName)
        assertTrue("recording: no sign data", !local.emergencyTemplateData.isNullOrEmpty())
        assertEquals("recording: not on the cloud", sentence, cloudEmergency()["emergencyTemplateName"]?.asString)
        // The sign data must be the same string in Room and on the cloud, not just present in
        // both.
        assertEquals("recording: sign data differs on the cloud", local.emergencyTemplateData, cloudEmergency()["emergencyTemplateData"]?.asString)
        click(topView(activity).findViewById(R.id.tvActivateSuccess))
        // After the success dialog closes, the recognizer must have dropped its recording manager;
        // otherwise the later trigger signs would still go to the recording.
        assertTrue("recording: the sign still goes to the closed dialog", settle(2_000) { Rt.recognizerHelper.gestureGroupRecognizingTestManager == null })
    }

    /** Mine's emergency button: a wrong code is refused, the right one starts the alarm with the synthesised sentence. */
    private fun triggerFromMineWithWrongThenRightCode() {
        // Starts on the help sentence screen that recordHelpSign leaves open.
        back(R.id.top_bar_back_btn, R.id.emergencySettingsFragment)
        open(R.id.enter_set_security_code_btn, R.id.setSecurityCode)
        // The expected tip keeps the 0 of the code, so the check fails if the screen shows the
        // stored Int 468.
        assertEquals("security code: the tip drops the leading 0", "当前安全码：$code", view().findViewById<TextView>(R.id.set_security_code_input_tips).text.toString())
        back(R.id.top_bar_back_btn, R.id.emergencySettingsFragment)
        back(R.id.top_bar_back_btn, R.id.mainFragment)
        selectTab(R.id.navigation_mine)
        click(view().findViewById(R.id.open_emergency_btn))
        val dialog = emergencyDialog()
        assertTrue("trigger from Mine: no emergency dialog", dialog != null)
        // Before any code is entered, the first code field is shown and the close button is
        // hidden. startAlarm expects the reverse.
        assertEquals("trigger from Mine: code fields, 关闭紧急求助 before the alarm", listOf(true, false), codeAndCloseShown(dialog!!.requireView()))
        // 1357 shares no digit with the right code.
        typeCode(dialog.requireView(), "1357")
        assertTrue("trigger from Mine: wrong code not refused", settle(3_000) { lastToast() == "安全码错误" })
        // After the wrong code the alarm layer must be GONE, not just slow to appear.
        assertEquals("trigger from Mine: wrong code started the alarm", View.GONE, dialog.requireView().findViewById<View>(R.id.clEmergencyLayer).visibility)
        startAlarm(dialog, "trigger from Mine")
        // stopAlarm removes the dialog, so the next trigger must open a new one.
        stopAlarm(dialog)
    }

    /** On the Communication tab the help sign made with the glove opens the dialog; the code starts the alarm. */
    private fun triggerBySignOnCommunicationTab() {
        selectTab(R.id.navigation_communication)
        settle(2_000)
        // One performance of the sign is enough here, unlike the three used to record it.
        performSign()
        val dialog = emergencyDialog()
        assertTrue("trigger by sign: no emergency dialog", dialog != null)
        startAlarm(dialog!!, "trigger by sign")
        stopAlarm(dialog)
    }

    /** With the app in the background the help sign still brings the emergency dialog when the user comes back. */
    private fun triggerBySignInTheBackground() {
        // pause then stop moves the activity to the background. The sign is fed while the activity
        // is stopped, and the dialog is checked only after start and resume.
        controller.pause().stop()
        settle(500)
        performSign()
        controller.start().resume()
        // The alarm is not started here. The dialog stays open, and the last step closes it with
        // its back button.
        assertTrue("trigger in the background: no emergency dialog on return", emergencyDialog()?.isResumed == true)
    }

    /** 功能说明's second page, when the screen is made anew (as on a change of the phone's settings), comes back with its own picture. */
    private fun instructionsPageOutlivesTheScreenMadeAnew() {
        click(emergencyDialog()!!.requireView().findViewById(R.id.top_bar_back_btn))
        openMineEntry(R.id.emergency_settting, R.id.emergencySettingsFragment)
        open(R.id.enter_function_instructions_btn, R.id.emergencyFunctionInstructionsFragment)
        // One next-page tap leads to the second page. recreate then destroys the activity and
        // builds it again from saved state.
        tap(view().findViewById(R.id.nextPageBtn))
        controller.recreate()
        // Reads the picture of the child fragment tagged f1 in the rebuilt instructions screen. It
        // is polled, because the page may be restored after recreate returns.
        val picture = { current()?.childFragmentManager?.findFragmentByTag("f1")?.view?.findViewById<ImageView>(R.id.ivEmergencyInstructionPic)?.drawable }
        assertTrue("instructions: the restored page lost its picture",
            settle(5_000) { picture()?.let { shadowOf(it).createdFromResId } == R.drawable.emergency_function_instruction_2_img })
    }

    /** Types the code into the open emergency dialog and checks the alarm: the sentence, its audio, the guardians' message. */
    private fun startAlarm(dialog: DialogFragment, job: String) {
        // Counted before the code is typed, so messages from an earlier trigger are not counted
        // again.
        val before = sent()
        typeCode(dialog.requireView(), code)
        val root = dialog.requireView()
        assertTrue("$job: alarm not started", settle(5_000) { root.findViewById<View>(R.id.clEmergencyLayer).visibility == View.VISIBLE })
        assertEquals("$job: code fields, 关闭紧急求助 during the alarm", listOf(false, true), codeAndCloseShown(root))
        val audioText = root.findViewById<TextView>(R.id.emergency_audio_text)
        assertTrue("$job: guardians' message not sent", settle(10_000) { sent() > before })
        assertTrue("$job: synthesised audio not stored", settle(10_000) {
            localEmergency()?.emergencyAudioData != null
        })
        val audio = localEmergency()!!.emergencyAudioData!!
        // The stored audio is Base64. Its decoded length must equal the size of
        // LongTextTtsController.audioOf for this sentence, which ties the stored audio to the help
        // sentence.
        assertEquals("$job: the audio is not the sentence's", LongTextTtsController.audioOf(sentence).size, Base64.decode(audio, Base64.DEFAULT).size)
        settle(500)
        // audioText was looked up before the waits, and its text is compared only after another
        // half second.
        assertEquals("$job: not the help sentence", sentence, audioText.text.toString())
    }

    private fun stopAlarm(dialog: DialogFragment) {
        // Tapping close shows the code fields again, and the same code must then be typed to end
        // the alarm.
        tap(dialog.requireView().findViewById(R.id.close_emergency))
        typeCode(dialog.requireView(), code)
        // The alarm counts as stopped only once the dialog is no longer added to its fragment
        // manager.
        assertTrue("alarm not stopped", settle(5_000) { !dialog.isAdded })
    }

    /** One performance of the help sign: the begin pose, the sign's frames, the end pose. */
    private fun performSign() {
        // Begin pose: three frames with every finger bent to 60, pitch -75, and no roll or yaw.
        repeat(3) { feed(floatArrayOf(60f, 60f, 60f, 60f, 60f), -75f, 0f, 0f) }
        // Each seed frame holds five bends in f[0] to f[4], then pitch, roll and yaw in f[5] to
        // f[7].
        for (f in CloudSeed.template(20)) feed(floatArrayOf(f[0], f[1], f[2], f[3], f[4]), f[5], f[6], f[7])
        // A single end-pose frame, with the thumb at 70 and the other fingers at 10.
        feed(floatArrayOf(70f, 10f, 10f, 10f, 10f), -75f, 0f, 0f)
        settle(1_500)
    }

    private fun feed(fingers: FloatArray, pitch: Float, roll: Float, yaw: Float) {
        // Bends from 0 to 90 map linearly onto 0 to max; for example, 60 gives 60 / 90 × 2.7 =
        // 1.8. The low-bound array is all zeros and the high-bound array is all max.
        val max = 2.7f
        val frame = BleService.frame(true, 0x1F, timestamp++ * 20, FloatArray(5) { fingers[it] / 90f * max },
            FloatArray(5), FloatArray(5) { max }, CloudSeed.quaternion(pitch, roll, yaw), 90)
        // A false return from feed stops the test at the failing frame, not later at a missing
        // dialog.
        assertTrue("glove not connected", BleService.feed(glove, frame))
    }

    private fun typeCode(root: View, digits: String) {
        // digits needs at least four characters. Each field gets one digit, and 100 ms are let run
        // between fields, so each entry is handled before the next.
        listOf(R.id.input_security_code_editText_1, R.id.input_security_code_editText_2, R.id.input_security_code_editText_3, R.id.input_security_code_editText_4)
            .forEachIndexed { i, id -> root.findViewById<EditText>(id).setText(digits[i].toString()); settle(100) }
    }

    /**
     * Returns [first code field shown, close button shown]; for example, [true, false] before the
     * alarm.
     */
    private fun codeAndCloseShown(root: View) = listOf(R.id.input_security_code_editText_1, R.id.close_emergency).map { root.findViewById<View>(it).isShown }

    private fun emergencyDialog(): DialogFragment? {
        // The wait's result is ignored. The dialog is returned even if it is not yet resumed, or
        // null if no fragment has the tag, and callers check for that.
        settle(3_000) { activity.supportFragmentManager.findFragmentByTag("emergency_dialog")?.isResumed == true }
        return activity.supportFragmentManager.findFragmentByTag("emergency_dialog") as DialogFragment?
    }

    /**
     * Reads the message from the toast's custom view, so a toast without a tip_message view gives
     * null.
     */
    private fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tip_message)?.text?.toString()

    private fun selectTab(itemId: Int) {
        // Setting selectedItemId switches the tab. Time is then let run and the clock moved on
        // half a second, so the new tab can finish appearing.
        current()!!.requireView().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = itemId
        settle(2_000)
        advance(500)
    }

    private fun openMineEntry(entry: Int, destination: Int) {
        selectTab(R.id.navigation_mine)
        open(entry, destination)
    }

    /** Taps [id] on the current screen and waits for [destination] to show. */
    private fun open(id: Int, destination: Int) {
        click(view().findViewById(id))
        assertTrue("screen " + activity.resources.getResourceEntryName(destination) + " not shown",
            settle(5_000) { nav.currentDestination?.id == destination && current()?.isResumed == true })
        // A half-second pause after arrival, so the new screen finishes laying out before the next
        // lookup.
        settle(500)
    }

    /** Taps the screen's back button [id] and waits for [destination]. */
    private fun back(id: Int, destination: Int) {
        // Checks the label beside the back button by collecting every text under the button's
        // parent.
        assertTrue("no word 返回 by the back button", "返回" in texts(view().findViewById<View>(id).parent as View))
        click(view().findViewById(id))
        assertTrue("back to " + activity.resources.getResourceEntryName(destination) + " failed",
            settle(5_000) { nav.currentDestination?.id == destination && current()?.isResumed == true })
        settle(300)
    }

    private fun view(): View = current()!!.requireView()

    /**
     * The primary navigation fragment of the nav host's child manager is the destination now
     * shown, or null while none is set.
     */
    private fun current(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Blocks on the IO dispatcher so the Room query runs off the main thread. It needs a logged-in
     * user, or the !! throws.
     */
    private fun localEmergency() = runBlocking(Dispatchers.IO) { Rt.env.roomManager.getUserEmergency(RtUser.userProfile!!.id) }

    /**
     * Reads the cloud server's private folder field by reflection, because its state and outbox
     * live in files there.
     */
    private fun cloudFolder(): File =
        CloudServer::class.java.getDeclaredField("folder").apply { isAccessible = true }.get(AppTestSupport.cloud) as File

    /** The emergency messages to the guardian in the cloud stand-in's outbox. */
    private fun sent(): Int = File(cloudFolder(), "outbox.txt").readLines().count { it.contains("EMERGENCY from") && it.contains(guardianPhone) }

    /**
     * Parsed again on every call, so each check sees the file as it is at that moment.
     */
    private fun cloudState(): JsonObject = JsonParser.parseString(File(cloudFolder(), "state.json").readText()).asJsonObject

    /**
     * Emergency data sits in an object keyed by the user id written as a string.
     */
    private fun cloudEmergency(): JsonObject = cloudState().getAsJsonObject("emergency").getAsJsonObject(RtUser.userProfile!!.id.toString())
}
