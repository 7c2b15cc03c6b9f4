/*
 * Runs MainActivity under Robolectric through one scripted account life. Each private step leaves
 * the app on the screen the next step expects, so accountJobs must call them in this order. Input
 * goes through AppTestSupport's tap, click and advance, and waits go through settle; at, atMain
 * and mine wrap those waits for common screens. Steps check the screens and also what the cloud
 * (via cloudPost and cloud) and Room hold. seen collects every navigation destination since it was
 * last cleared, which lets register prove the sync screen came first.
 */
package com.garnevo.glove.app.product

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.garnevo.glove.app.product.AppTestSupport.advance
import com.garnevo.glove.app.product.AppTestSupport.click
import com.garnevo.glove.app.product.AppTestSupport.cloud
import com.garnevo.glove.app.product.AppTestSupport.cloudPost
import com.garnevo.glove.app.product.AppTestSupport.launch
import com.garnevo.glove.app.product.AppTestSupport.settle
import com.garnevo.glove.app.product.AppTestSupport.tap
import com.garnevo.glove.app.product.AppTestSupport.texts
import com.garnevo.glove.app.product.AppTestSupport.topView
import com.garnevo.glove.app.product.activity.MainActivity
import com.garnevo.glove.app.product.fragment.MainFragment
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtUser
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The account jobs from the first start as a user does them, one app start (and the one restart
 * the deletion case needs): register on the register screen by touch (the 注册 button waits for the
 * agreement box; a passed field shows no error text) and the first data sync after it, log out from Mine, reset the forgotten
 * password, log in (the old password refused, then in), the forced logout when the stand-in has
 * dropped the session, and deleting the account in Settings after a restart that logged in by
 * itself, VIP with its glove connected and bound (the dialog's two steps one after the other, the
 * glove disconnected, the deleted account refused, another account logs in as itself and not VIP).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestCrashReport::class], qualifiers = "w360dp-h640dp-xhdpi")
class AccountJobsTest {
    /**
     * Replaced by start(), so the restart in deleteAccount gets a fresh activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * These getters read the controller each time, so after a restart they follow the new activity
     * and NavController.
     */
    private val activity: MainActivity get() = controller.get()
    private val nav: NavController get() = Navigation.findNavController(activity, R.id.nav_host_fragment)
    /**
     * Destination ids in the order they were reached; register clears it just before submitting.
     */
    private val seen = ArrayList<Int>()
    /**
     * phone is the account that registers, resets its password and is deleted; other is registered
     * only so a second user can log in after the deletion.
     */
    private val phone = "13715000001"
    private val other = "13715000002"

    @Before
    fun setUp() = AppTestSupport.prepare()

    @Test
    fun accountJobs() {
        start()
        assertTrue("no login screen at the first start: " + texts(topView(activity)), at(R.id.loginFragment))

        // Each step starts where the previous one ended: main, login, login, main, login, then
        // deletion.
        register()
        logOut()
        resetPassword()
        logIn(phone, "glove123", "new456")
        forcedLogout()
        deleteAccount()
    }

    private fun register() {
        // This tap is on the login screen's register link.
        tap(view<Button>(R.id.btnRegister))
        assertTrue("register: no register screen", at(R.id.registerFragment))
        // The same id now resolves on the register screen, because view() looks in the current
        // fragment first; it is the submit button.
        val submit = view<Button>(R.id.btnRegister)
        assertFalse("register: 注册 enabled before the agreement box is ticked", submit.isEnabled)
        val getCode = view<TextView>(R.id.tvGetVerificationCode)
        assertEquals("register: the get-code link", "获取验证码", getCode.text.toString())
        // The layout order is checked before any typing can scroll the form.
        inOrder("register", R.id.etPhoneNumber, R.id.etRegisterNickName, R.id.etRegisterPassword,
            R.id.etConfirmRegisterPassword, R.id.etVerificationCode, R.id.cbHasReadEULA, R.id.btnRegister)
        type(R.id.etPhoneNumber, phone)
        type(R.id.etRegisterNickName, "reg0001")
        // A two-character password should show the tip with the allowed length range.
        type(R.id.etRegisterPassword, "ab")
        val tip = view<TextView>(R.id.tvPasswordTip)
        assertTrue("register: no error text for a short password", settle { tip.isShown && "4 ~ 12" in tip.text })
        type(R.id.etRegisterPassword, "glove123")
        type(R.id.etConfirmRegisterPassword, "glove123")
        tap(getCode)
        // No code exists for a number until one is sent, so code() stays null until then.
        assertTrue("register: no code sent", settle { code(phone) != null })
        type(R.id.etVerificationCode, code(phone)!!)
        tap(view<CheckBox>(R.id.cbHasReadEULA))
        assertTrue("register: 注册 still disabled with the box ticked", submit.isEnabled)
        // This gives the form time before the tip is checked once more.
        settle(2_500)
        assertFalse("register: the error text stays after the password passes", tip.isShown)
        advance(500) // the form's scroll comes to rest, as in the time a finger takes
        // Clearing here means only destinations reached after submitting count toward the sync
        // check, and only toasts from this submission count toward the duplicate check.
        seen.clear()
        ShadowToast.reset()
        tap(submit)
        assertTrue("register: no 正在注册…", settle { view<View>(R.id.flFloatingContainer).isShown })
        // A second touch while the progress overlay shows must not send a second registration; a
        // duplicate would raise the toast checked below.
        tap(submit) // a second touch lands on 正在注册…
        assertTrue("register: no main screen after registering: " + texts(topView(activity)), atMain())
        assertFalse("register: a second touch sent a second registration",
            shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { it.view?.findViewById<TextView>(R.id.tip_message)?.text?.toString() == "已存在相同的用户名" })
        assertTrue("register: no sync screen before the first main screen", R.id.syncDataFragment in seen)
        assertEquals("register: logged in as another user", phone, RtUser.userProfile!!.name)

        val bar = current().requireView().findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals("first-login sync: the four tabs", listOf("沟通", "手语库", "社区", "我的"),
            (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
        // Room is queried off the main thread through runBlocking on Dispatchers.IO.
        val libraries = runBlocking(Dispatchers.IO) { Rt.env.roomManager.getAllSystemTemplateCategories() }.map { it.name }
        assertEquals("first-login sync: the stand-in's libraries in the database", listOf("基础库", "生活用语", "交通出行"), libraries)
        // Category id 1 is checked for at least one template.
        assertTrue("first-login sync: no signs of 基础库 in the database",
            runBlocking(Dispatchers.IO) { Rt.env.roomManager.getSystemTemplatesByCategoryId(1) }.isNotEmpty())
    }

    private fun logOut() {
        // The key is taken before logout so the cloud can be asked afterwards whether it still
        // works.
        val key = Rt.currentSessonKey
        // The main screen binds the glove service; leaving it on logout lets the service go.
        val mainBound = { shadowOf(RuntimeEnvironment.getApplication()).boundServiceConnections.count { it.javaClass.name.startsWith(MainFragment::class.java.name) } }
        // The count is non-zero before logout, so its drop to 0 below shows the logout caused it.
        assertTrue("logout: the main screen bound no glove service", mainBound() > 0)
        mine()
        click(view<Button>(R.id.btnLogout))
        assertTrue("logout: no login screen", at(R.id.loginFragment))
        assertEquals("logout: the glove service still bound by the main screen", 0, mainBound())
        // An empty key means the stored session was cleared.
        assertEquals("logout: local session kept", "", Rt.localDataManager.getLocalSession().key)
        // The old key must fail the Check call.
        assertFalse("logout: session still alive on the stand-in", cloudPost("Check", "key" to key)["successful"].asBoolean)
    }

    private fun resetPassword() {
        tap(view<TextView>(R.id.tvForgetPassword))
        assertTrue("reset password: no reset screen", at(R.id.forgetPasswordFragment))
        inOrder("reset password", R.id.etPhoneNumber, R.id.etVerificationCode, R.id.etNewPassword,
            R.id.etConfirmNewPassword, R.id.btnUpdatePassword)
        type(R.id.etPhoneNumber, phone)
        // The previous code is kept so the wait below sees a newly sent one.
        val before = code(phone)
        tap(view<TextView>(R.id.tvGetVerificationCode))
        assertTrue("reset password: no code sent", settle { code(phone) != before })
        type(R.id.etVerificationCode, code(phone)!!)
        type(R.id.etNewPassword, "new456")
        type(R.id.etConfirmNewPassword, "new456")
        // Like registration, this gives the form time before the tips are checked.
        settle(2_500)
        assertFalse("reset password: a tip text shows after the passwords pass",
            listOf(R.id.tvNewPasswordTip, R.id.tvConfirmNewPasswordTip).any { view<View>(it).isShown })
        tap(view<Button>(R.id.btnUpdatePassword))
        assertTrue("reset password: not back at login", at(R.id.loginFragment))
    }

    /** Logs in as [user]: [wrong] (when given) is refused first, then [password] lets them in. */
    private fun logIn(user: String, wrong: String?, password: String) {
        inOrder("login", R.id.etLoginUserName, R.id.etLoginPassword, R.id.tvForgetPassword, R.id.btnLogin, R.id.btnRegister)
        type(R.id.etLoginUserName, user)
        // click toggles the box, so it is clicked only when not yet ticked.
        view<CheckBox>(R.id.cbHasReadEULA).let { if (!it.isChecked) click(it) }
        if (wrong != null) {
            // setText, not type: the field is not tapped first, so the keyboard and focus are left
            // as they are.
            view<EditText>(R.id.etLoginPassword).setText(wrong)
            click(view<Button>(R.id.btnLogin))
            assertTrue("login: the wrong password not refused",
                settle { "用户名或密码错误" in texts(topView(activity)) })
            assertEquals("login: left the login screen with the wrong password", R.id.loginFragment, nav.currentDestination?.id)
            // The refusal popup must go first; the window on top is the decor view again once
            // nothing covers it.
            settle(4_000) { topView(activity) === activity.window.decorView }
        }
        // type overwrites the wrong password left from above.
        type(R.id.etLoginPassword, password)
        tap(view<Button>(R.id.btnLogin))
        assertTrue("login: no main screen: " + texts(topView(activity)), atMain())
        assertEquals("login: logged in as another user", user, RtUser.userProfile!!.name)
    }

    private fun forcedLogout() {
        val key = Rt.currentSessonKey
        // Logging out straight on the cloud ends the session without the app knowing.
        cloudPost("Logout", "sessionKey" to key, "loginSessionKey" to key)
        mine()
        // This triggers a cloud call; its session failure must send the app to login within 20
        // seconds.
        click(view<TextView>(R.id.sync_template_score))
        assertTrue("forced logout: no login screen after the next call", at(R.id.loginFragment, 20_000))
        assertEquals("forced logout: local session kept", "", Rt.localDataManager.getLocalSession().key)
    }

    private fun deleteAccount() {
        // The second account is created directly, not through the screens, while the app rests on
        // login.
        assertTrue(AppTestSupport.register(other, "other789", "reg0002"))
        logIn(phone, null, "new456")
        // The activity is fully destroyed and launched again, so reaching main shows the saved
        // session was reused.
        controller.pause().stop().destroy()
        start()
        assertTrue("delete account: the restart did not log in by itself", atMain())
        // Bluetooth connection is established here, since binding needs a connected glove.
        AppTestSupport.connectGlove(activity, "AA:BB:CC:DD:EE:FF")
        emergencySettings()
        click(view<View>(R.id.enter_bind_glove_btn))
        assertTrue("delete account: no bind screen", at(R.id.bindGloveFragment))
        view<EditText>(R.id.etBindingGloveCode).setText("12345678")
        val bind = view<Button>(R.id.btnBindGlove)
        click(bind)
        // advance(100) runs inside the condition, so time moves on while the button text is
        // polled.
        assertTrue("delete account: the glove not bound", settle { advance(100); bind.text == "已绑定" })
        nav.popBackStack()
        assertTrue("delete account: not back at emergency settings", at(R.id.emergencySettingsFragment))
        // null means no toast: the entry opened, so the user counts as VIP.
        assertEquals("delete account: not VIP with a bound glove", null, vipEntry())

        mine()
        click(view<View>(R.id.llGotoUserSettings))
        assertTrue("delete account: no settings screen", at(R.id.settingsFragment))
        val entry = view<TextView>(R.id.unregistration_tv)
        assertEquals("delete account: the 注销 entry", "注销账号", entry.text.toString())
        click(entry)
        assertTrue("delete account: no dialog", settle { topView(activity).findViewById<View>(R.id.unregistration_positive_btn) != null })
        val dialog = topView(activity)
        // The controls of the dialog's first and second steps; shown() maps the visible ones to
        // resource names, so a failed assertion lists them by name.
        val one = listOf(R.id.unregistration_progress_1_title, R.id.unregistration_progress_1_message,
            R.id.unregistration_negative_btn, R.id.unregistration_positive_btn)
        val two = listOf(R.id.unregistration_progress_2_title, R.id.verification_code_tv, R.id.verification_code_et, R.id.unregistration_confirm_btn)
        val name = { id: Int -> activity.resources.getResourceEntryName(id) }
        val shown = { (one + two).filter { dialog.findViewById<View>(it).isShown }.map(name) }
        assertEquals("delete account: the dialog's first step", one.map(name), shown())
        click(dialog.findViewById(R.id.unregistration_positive_btn))
        assertEquals("delete account: the dialog's second step", two.map(name), shown())
        // The current code is kept so the wait below sees a newly sent one.
        val before = code(phone)
        click(dialog.findViewById(R.id.verification_code_tv))
        assertTrue("delete account: no code sent", settle { code(phone) != before })
        dialog.findViewById<EditText>(R.id.verification_code_et).setText(code(phone))
        click(dialog.findViewById(R.id.unregistration_confirm_btn))
        assertTrue("delete account: no login screen", at(R.id.loginFragment))
        // The glove disconnects with the deleted account.
        assertTrue("delete account: the glove still connected", settle { !RtBluetooth.bluetoothConnected })
        // A login attempt for the deleted user must return errorCode 0x119, whatever password is
        // sent.
        assertEquals("delete account: the stand-in still logs the deleted user in",
            0x119, cloudPost("Login", "userName" to phone, "password" to "x")["errorCode"].asInt)

        // The deleted user tries the real password through the screen, which must show the
        // deleted-account message.
        view<EditText>(R.id.etLoginUserName).setText(phone)
        view<EditText>(R.id.etLoginPassword).setText("new456")
        click(view<Button>(R.id.btnLogin))
        assertTrue("delete account: the deleted account logged in",
            settle { "该账号已注销，有问题请联系客服" in texts(topView(activity)) })
        // The message popup must go before logIn types into the fields.
        settle(4_000) { topView(activity) === activity.window.decorView }
        // No wrong password first: the other account logs straight in.
        logIn(other, null, "other789")
        emergencySettings()
        // Without a bound glove, the VIP entry must refuse the other user with this message.
        assertEquals("delete account: the next user still VIP", "绑定手套后才能使用紧急求助", vipEntry())
    }

    private fun emergencySettings() {
        mine()
        click(view<View>(R.id.emergency_settting))
        assertTrue("no emergency settings screen", at(R.id.emergencySettingsFragment))
    }

    /** On emergency settings, taps the VIP entry: what it reports (null when it lets the user through), then back to main. */
    private fun vipEntry(): String? {
        // The reset means only a toast raised by this tap is read.
        ShadowToast.reset()
        click(view<View>(R.id.enter_vip_help_text_btn))
        // The wait ends at the VIP screen or at the first toast, whichever comes first; its result
        // is not checked.
        settle { nav.currentDestination?.id == R.id.vipEmergencySettingFragment || ShadowToast.shownToastCount() > 0 }
        val reported = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tip_message)?.text?.toString()
        // popBackStack back to main whether or not the VIP screen opened, so every caller
        // continues from main.
        nav.popBackStack(R.id.mainFragment, false)
        assertTrue("VIP entry: not back at the main screen", atMain())
        return reported
    }

    /**
     * Taps the field, sets its text and lets 100 ms pass before the next input.
     */
    private fun type(id: Int, text: String) = view<EditText>(id).let { tap(it); it.setText(text); advance(100) }

    /** The form's fields stand on screen from top to bottom in the order [ids] gives, as a user fills them. */
    private fun inOrder(form: String, vararg ids: Int) {
        // The second element of getLocationOnScreen is the top; each id must resolve through
        // view().
        val tops = ids.map { id -> IntArray(2).also { view<View>(id).getLocationOnScreen(it) }[1] }
        // The tops must rise strictly; two fields side by side at the same height fail.
        assertTrue("$form: fields out of order (tops $tops)", tops.zipWithNext().all { (a, b) -> a < b })
    }

    /** The last code the stand-in "sent" to [phone], none before its first. */
    private fun code(phone: String): String? = runCatching { cloud.lastCode(phone) }.getOrNull()

    private fun start() {
        controller = launch()
        // Each launch adds its own listener to the new NavController, so seen keeps growing across
        // the restart.
        nav.addOnDestinationChangedListener { _, dest, _ -> seen += dest.id }
        // The agreement and splash are passed so the first screen checked is login or main.
        AppTestSupport.agreeAndPassSplash(activity)
    }

    private fun mine() {
        val bar = current().requireView().findViewById<BottomNavigationView>(R.id.nav_view)
        // Selecting the Mine tab; the wait then holds until its logout button shows, which is how
        // Mine is recognized.
        bar.selectedItemId = R.id.navigation_mine
        settle(2_000) { activity.findViewById<View>(R.id.btnLogout)?.isShown == true }
    }

    private fun current(): Fragment = currentOrNull()!!

    /**
     * The primary navigation fragment of the nav host is the screen now on top; it is null during
     * transitions.
     */
    private fun currentOrNull(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * The current fragment's view is searched first and the activity's views after; a missing id
     * fails with its resource name.
     */
    private fun <T : View> view(id: Int): T = current().requireView().findViewById<T>(id)
        ?: activity.findViewById<T>(id) ?: error("no view " + activity.resources.getResourceEntryName(id))

    /**
     * A screen counts as reached only once the destination matches and the fragment is resumed and
     * has a view.
     */
    private fun at(id: Int, timeoutMs: Long = 10_000): Boolean =
        settle(timeoutMs) { nav.currentDestination?.id == id && currentOrNull()?.isResumed == true && currentOrNull()?.view != null }

    /** Waits until the main screen shows, after the data sync it may run first. */
    private fun atMain(): Boolean {
        // main counts only once its fragment is resumed, not just when the destination changes.
        val shown = { nav.currentDestination?.id == R.id.mainFragment && currentOrNull()?.isResumed == true }
        settle(60_000, shown)
        settle(2_000)
        // The result is read after a 2-second pause, so a main screen left again within that time
        // must come back before this returns true.
        return settle(60_000, shown)
    }
}
