/*
 * Runs the Mine tab's jobs as one Robolectric test for a freshly registered account, each step
 * opening its screen through the bottom bar or a Mine entry, acting on shown views and then
 * checking up to three places: the top window, the Room database through Rt.env.roomManager, and
 * the JSON state held by the CloudServer instance. That state is reached by reflection on
 * CloudServer's private state field, and every read or write of it holds a lock on the returned
 * object. Views are found by a depth-first walk that skips hidden subtrees, because the tabs keep
 * their pages alive. Toasts are compared by the text of their tip_message view.
 */
package com.garnevo.glove.app.product

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garnevo.glove.app.product.AppTestSupport.advance
import com.garnevo.glove.app.product.AppTestSupport.click
import com.garnevo.glove.app.product.AppTestSupport.cloud
import com.garnevo.glove.app.product.AppTestSupport.onScreen
import com.garnevo.glove.app.product.AppTestSupport.pullDown
import com.garnevo.glove.app.product.AppTestSupport.settle
import com.garnevo.glove.app.product.AppTestSupport.texts
import com.garnevo.glove.app.product.AppTestSupport.topView
import com.garnevo.glove.app.product.activity.MainActivity
import com.garnevo.glove.app.product.entity.ScoreProgressState
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtUser
import com.garnevo.glove.app.product.manager.ScoreCalculator
import com.garnevo.glove.app.product.manager.TemplateScoreManager
import com.garnevo.glove.app.product.widget.CustomImageView
import com.garnevo.glove.lib.algorithm.TemplateHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.cloud.CloudServer
import java.util.Date

/**
 * The jobs of the Mine tab, one logged-in user through the app's own screens: nickname, profile,
 * avatar, practice scores, the update check and the debug switch in Settings, and the community
 * tab's page. Each step checks the screen and what landed in the local database or on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestCrashReport::class], qualifiers = "w360dp-h640dp-xhdpi")
class MineJobsTest {
    /**
     * Set by startAndLogIn. Every other step needs it first.
     */
    private lateinit var activity: MainActivity
    /**
     * The remainder of System.nanoTime() by 89,999,999, plus 10,000,000, makes an 8-digit number
     * for a non-negative remainder, giving an 11-digit phone that starts with 136. For example, a
     * remainder of 5,000,000 gives 13615000000.
     */
    private val phone = "136" + (10_000_000 + System.nanoTime() % 89_999_999)
    /**
     * The !! throws until a user profile is loaded, so userId is only usable after login.
     */
    private val userId get() = RtUser.userProfile!!.id
    /**
     * Keys are property names on the cloud user's JSON. startAndLogIn writes them, and editProfile
     * expects them unchanged after the save.
     */
    private val wechats = mapOf("wechat" to "yu_wx", "guardian1WeChat" to "shan_wx", "guardian2WeChat" to "hai_wx")

    @Before
    fun setUp() = AppTestSupport.prepare()

    /**
     * The steps share the activity and the account, and run in this order. editProfile relies on
     * the WeChat properties added at login, and syncPracticeScores relies on a template named 你好
     * being present locally.
     */
    @Test
    fun mineJobs() {
        startAndLogIn()
        editNickName()
        editProfile()
        pickAvatar()
        syncPracticeScores()
        checkForUpdate()
        switchDebugMode()
        openCommunityPage()
    }

    private fun startAndLogIn() {
        activity = AppTestSupport.launch().get()
        AppTestSupport.agreeAndPassSplash(activity)
        assertTrue(settle { destination() == R.id.loginFragment })
        // The nickname is "mine" plus the last four digits of the phone, so each run registers a
        // different account.
        assertTrue(AppTestSupport.register(phone, "mine123", "mine" + phone.takeLast(4)))
        // WeChat ids the user saved before (the form has no field for them) are on the stand-in at login.
        synchronized(cloudState()) { wechats.forEach { (key, id) -> cloudUser().addProperty(key, id) } }
        AppTestSupport.logIn(activity, phone, "mine123")
        // Allows up to 120 s for login. The bottom bar must exist as well as the destination.
        assertTrue("login: no main screen", settle(120_000) { destination() == R.id.mainFragment && activity.findViewById<View>(R.id.nav_view) != null })
        // With no glove connected the communication tab tells so; the user closes that tip.
        settle(3_000) { topView(activity).findViewById<View>(R.id.close_dialog_tv) != null }
        topView(activity).findViewById<View>(R.id.close_dialog_tv)?.let { click(it) }
        val bar = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        // The texts shown in the bar must equal the menu titles in order, so every tab shows its
        // label.
        assertEquals("tabs: each reads its name", (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() }, texts(bar))
    }

    private fun editNickName() {
        openMine()
        click(entry(R.id.llNickName))
        // Derived from the phone, so the value is unique to this run and cannot match an earlier
        // one.
        val nick = "雨" + phone.takeLast(4)
        topView(activity).findViewById<EditText>(R.id.etUpdatingNickname).setText(nick)
        click(topView(activity).findViewById(R.id.btnUpdateNickname))
        // toasts() lists every tip toast shown so far, so this passes once the success text has
        // appeared at any point.
        assertTrue("nickname: no success tip " + toasts(), settle { activity.getString(R.string.mine_update_nick_name_success) in toasts() })
        assertTrue("nickname: not shown on Mine", settle { shown<TextView>(R.id.tvNickName)?.text.toString() == nick })
        assertEquals("nickname: stand-in", nick, cloudUser()["nickName"].asString)
        // The saved nickname must match on screen, in the cloud user's JSON and in the Room
        // profile.
        assertEquals("nickname: database", nick, runBlocking(Dispatchers.IO) { Rt.env.roomManager.getUserProfile(userId)!!.nickName })
    }

    private fun editProfile() {
        openMine()
        click(entry(R.id.llGotoItemProfile))
        assertTrue("profile: screen not shown", settle { destination() == R.id.updateUserProfileFragment })
        assertTrue("profile: phone not filled in", settle { shown<TextView>(R.id.txtPhoneNumber)?.text.toString() == phone })
        // The form reads the user's own fields, then guardian 1's, then guardian 2's; each hint and
        // each dropdown's caption names whose it is, and no error icon shows before a bad entry.
        val form = view<ViewGroup>(R.id.nsvMain).getChildAt(0) as ViewGroup
        val fields = (0 until form.childCount).map { form.getChildAt(it) }
        // Seven own hints, then the three guardian hints for guardian 1 and then guardian 2, in
        // form order. Views without a hint are skipped.
        assertEquals("profile: hints", listOf("本人真实姓名", "本人民族", "本人身份证号码", "本人残疾证号码", "本人手机号码", "本人地址", "本人毕业院校") +
            listOf(1, 2).flatMap { g -> listOf("真实姓名", "手机号码", "地址").map { "监护人$g$it" } },
            fields.mapNotNull { (it as? TextView)?.hint?.toString() })
        assertEquals("profile: dropdown captions", listOf("本人文化程度", "监护人1是否为听人", "监护人2是否为听人"),
            listOf(R.id.spinnerEducationBackground, R.id.spinnerGuardian1IsHearingPeople, R.id.spinnerGuardian2IsHearingPeople)
                .map { (fields[fields.indexOf(view(it)) - 1] as TextView).text.toString() })
        // Error icons are recognised by their resource entry name ending in _input_error_iv.
        // Exactly 12 must exist and none may show at the start.
        val errorIcons = fields.filter { it.id != View.NO_ID && activity.resources.getResourceEntryName(it.id).endsWith("_input_error_iv") }
        assertTrue("profile: error icon shown at the start", errorIcons.size == 12 && errorIcons.none { it.isShown })
        view<EditText>(R.id.etRealName).setText("林小雨1")
        assertTrue("profile: bad real name not marked " + toasts(),
            settle { "输入的真实姓名包含不合法符号" in toasts() && shown<View>(R.id.name_input_error_iv) != null })
        assertTrue("profile: the error icon looks like the back button",
            view<ImageView>(R.id.name_input_error_iv).drawable.constantState != view<ImageView>(R.id.top_bar_back_ib).drawable.constantState)
        val entries = mapOf(R.id.etRealName to "林小雨", R.id.etNation to "汉族",
            R.id.etIdCardNumber to "110101199001011234", R.id.etAddress to "北京市手语路1号", R.id.etGraduateSchool to "启音学校",
            R.id.etDisabilityCardNumber to "11010119900101123441", R.id.etGuardian1RealName to "林大山", R.id.etGuardian1PhoneNumber to "13800000001",
            R.id.etGuardian1Address to "北京市手语路2号", R.id.etGuardian2RealName to "林小海", R.id.etGuardian2PhoneNumber to "13800000002",
            R.id.etGuardian2Address to "北京市手语路3号")
        entries.forEach { (id, text) -> view<EditText>(id).setText(text) }
        // Selection index 4 is stored as the string "4" in educationBackground, as checked after
        // the save.
        view<Spinner>(R.id.spinnerEducationBackground).setSelection(4) // 本科
        assertTrue("profile: mended real name still marked", settle { shown<View>(R.id.name_input_error_iv) == null })
        // Every field filled, its value stands under the caption that names it, both on screen once scrolled to.
        fields.filter { (it as? TextView)?.hint != null }.forEach { field ->
            val caption = fields[fields.indexOf(field) - 1] as TextView
            // The rectangle starts at the caption's top, which is a negative offset from the
            // field's top, and ends at the field's bottom, so the scroll brings both views on
            // screen.
            field.requestRectangleOnScreen(Rect(0, caption.top - field.top, field.width, field.height), true)
            settle(100)
            assertTrue("profile: ${(field as TextView).hint} not under its caption", field.text.isNotEmpty() && caption.text == field.hint &&
                caption.bottom <= field.top && onScreen(caption) && onScreen(field))
        }
        click(view(R.id.btnUpdateUserProfile))
        assertTrue("profile: no success tip " + toasts(), settle { "更新成功" in toasts() })
        val user = cloudUser()
        // Only the user's own fields are checked on the cloud side, each read as a string in the
        // order given.
        assertEquals("profile: stand-in", listOf("林小雨", "汉族", "110101199001011234", "北京市手语路1号", "启音学校", "4"),
            listOf("realName", "nation", "idCardNumber", "address", "graduateSchool", "educationBackground").map { user[it].asString })
        val local = runBlocking(Dispatchers.IO) { Rt.env.roomManager.getUserProfile(userId)!! }
        assertEquals("profile: database", "林小雨/北京市手语路1号", local.realName + "/" + local.address)
        // Saving the form keeps the WeChat ids the user had.
        assertEquals("profile: WeChat ids wiped on the stand-in", wechats, wechats.mapValues { user[it.key].asString })
        click(view(R.id.top_bar_back_ib))
        assertTrue("profile: no way back", settle { destination() == R.id.mainFragment })
    }

    private fun pickAvatar() {
        openMine()
        click(view(R.id.civUserIcon))
        assertTrue("avatar: screen not shown", settle { destination() == R.id.changeUserIconFragment })
        settle(500)
        advance(300)
        val grid = view<RecyclerView>(R.id.user_icon_recycler)
        // At least two icons are needed, because the second child is the one picked.
        assertTrue("avatar: no icons to pick", settle { grid.childCount > 1 })
        val icon = grid.getChildAt(1) as CustomImageView
        // The tag holds the icon's key, which must become the user's icon path and the iconkey
        // stored in Room.
        val key = icon.tag as String
        click(icon)
        assertTrue("avatar: not taken", settle { RtUser.getUserIconPath() == key })
        // A border width above zero is how the picked icon shows as marked.
        assertTrue("avatar: picked icon not marked", icon.borderWidth > 0)
        assertEquals("avatar: database", key, runBlocking(Dispatchers.IO) { Rt.env.roomManager.getUserFavorite(userId).iconkey })
        // 上传头像, then 从相册选择, opens the gallery for any kind of image.
        click(view(R.id.upload_icon_tv))
        click(topView(activity).findViewById(R.id.album_action_tv))
        val album = shadowOf(activity).nextStartedActivity
        // The action and the MIME type are compared together as one pair, and a missing intent
        // gives a pair of nulls.
        assertEquals("avatar: album asks for", Intent.ACTION_PICK to "image/*", album?.action to album?.type)
        click(view(R.id.top_bar_back_ib))
        assertTrue("avatar: no way back", settle { destination() == R.id.mainFragment })
    }

    /** A practice score made as an activation in a lesson makes it, then Mine's sync sends it up. */
    private fun syncPracticeScores() {
        // Takes the first template named 你好. The step fails if the local database holds none.
        val templateId = runBlocking(Dispatchers.IO) { Rt.env.roomManager.getTemplateByName("你好").first().id }
        runBlocking(Dispatchers.IO) {
            // Computes a score as an official category activation for that template now, then
            // saves the local scores, both before Mine's sync button is pressed.
            ScoreCalculator.calculate(ScoreCalculator.UsageType.ActivateOfficialCategoryTemplate, templateId, Date())
            TemplateScoreManager.saveLocalTemplateScore()
        }
        openMine()
        click(view(R.id.sync_template_score))
        assertTrue("scores: no success tip " + toasts(),
            settle { activity.getString(R.string.message_sync_template_score_success) in toasts() })
        // Reads the progressState string stored under scores for this user's id. A missing user
        // entry gives null.
        val blob = synchronized(cloudState()) { cloudState().getAsJsonObject("scores").getAsJsonObject(userId.toString())?.get("progressState")?.asString }
        assertTrue("scores: nothing on the stand-in", !blob.isNullOrBlank())
        // The string is decompressed with TemplateHelper and parsed as a ScoreProgressState, whose
        // studied dict must contain the template id.
        val sent = Gson().fromJson(TemplateHelper.uncompress(blob!!), ScoreProgressState::class.java)
        assertTrue("scores: practised word not sent", templateId in sent.studiedScoreMetaDict.keys)
        assertTrue("scores: sync date not kept", Rt.localDataManager.latestSyncTemplateScoresDate.isNotBlank())
    }

    /** The stand-in offers a newer release; the Settings version row asks and opens its link. */
    private fun checkForUpdate() {
        // The cloud's appVersion entry is changed under the lock before Settings opens, so the
        // version check sees it.
        synchronized(cloudState()) {
            cloudState().getAsJsonObject("appVersion").apply {
                addProperty("code", 1065); addProperty("version", "1.3.1")
                addProperty("link", "https://download.example/glove-1.3.1.apk"); addProperty("desc", "手语库更新")
            }
        }
        openSettings()
        click(view(R.id.version_update_ll))
        assertTrue("update: no dialog", settle { "检测到新版本，是否现在更新？" in texts(topView(activity)) })
        assertTrue("update: version not shown", texts(topView(activity)).any { "1.3.1" in it && "手语库更新" in it })
        click(topView(activity).findViewById(R.id.positive_btn))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("update: link not opened", Intent.ACTION_VIEW to "https://download.example/glove-1.3.1.apk", opened?.action to opened?.dataString)
        // The check must also store a timestamp above zero in local data.
        assertTrue("update: check time not kept", Rt.localDataManager.latestCheckAppUpdateTimestamp > 0)
    }

    /** Five taps on the Settings title, then confirming, turn debug mode on. */
    private fun switchDebugMode() {
        openSettings()
        val title = view<TextView>(R.id.top_bar_title)
        // Five clicks with 300 ms between them open the debug confirmation.
        repeat(5) { click(title); settle(300) }
        assertTrue("debug: no confirmation", settle { texts(topView(activity)).any { "调试模式" in it } })
        click(topView(activity).findViewById(R.id.positive_btn))
        assertTrue("debug: label not shown", settle { shown<TextView>(R.id.app_debug_mode)?.text == "调试模式" })
        // Once debug mode is on, the version text must contain this build string.
        assertTrue("debug: build suffix not shown", "1.3.0_1064" in view<TextView>(R.id.app_version_name_tv).text)
        assertTrue("debug: not kept", Rt.localDataManager.debugMode)
        click(view(R.id.top_bar_back_ib))
        assertTrue("debug: no way back", settle { destination() == R.id.mainFragment })
    }

    /** The network is closed: the page is checked by the address the app loads into its WebView. */
    private fun openCommunityPage() {
        selectTab(R.id.navigation_chat)
        val web = view<WebView>(R.id.sns_web_view)
        // Robolectric's WebView keeps the last URL it was given, and that URL is what is compared.
        assertEquals("community: page", "http://www.company.example/html/user/user-newsapp.html#", shadowOf(web).lastLoadedUrl)
        click(view(R.id.copy_customer_service))
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip
        // The copy button must place this text as the clipboard's first item.
        assertEquals("community: customer service id", "Example_Support", clip?.getItemAt(0)?.text?.toString())
        assertTrue("community: no copy tip", settle { "复制成功" in toasts() })
        // Pulling the page down refreshes it: the page is the refresh layout's child and reloads.
        val refresh = view<SwipeRefreshLayout>(R.id.sns_refresh_srl)
        assertTrue("community: page not in the refresh layout", web.parent === refresh)
        pullDown(refresh)
        // Exactly one reload must follow the pull.
        assertTrue("community: pull did not reload", settle { shadowOf(web).reloadInvocations == 1 })
        web.webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl) // what the engine tells when the page is loaded again
        // The refresh indicator must stop once onPageFinished has been called for the reloaded
        // page.
        assertTrue("community: still refreshing after the page loaded", settle { !refresh.isRefreshing })
    }

    private fun openMine() = selectTab(R.id.navigation_mine)

    private fun openSettings() {
        openMine()
        click(entry(R.id.llGotoUserSettings))
        assertTrue("settings: screen not shown", settle { destination() == R.id.settingsFragment })
        settle(500)
    }

    /**
     * Pops back to mainFragment, keeping it, when another screen is on top, then waits for the tab
     * item to exist, clicks it and lets the page settle.
     */
    private fun selectTab(item: Int) {
        if (destination() != R.id.mainFragment) {
            Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack(R.id.mainFragment, false)
        }
        assertTrue(settle { destination() == R.id.mainFragment && activity.findViewById<View>(item) != null })
        click(activity.findViewById(item))
        settle(1_000)
        advance(300)
    }

    /** An entry of the Mine tab, which shows its label so that the user finds it. */
    private fun entry(id: Int): View = view<View>(id).also {
        // Fails the step when the entry's view tree holds no text at all.
        assertTrue("Mine: entry " + activity.resources.getResourceEntryName(id) + " shows no label", texts(it).isNotEmpty())
    }

    /**
     * Null when the controller has no current destination, which no destination check matches.
     */
    private fun destination() = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    /** The shown view with [id] on top (the tabs keep their pages, so the first one that is shown). */
    private fun <T : View> view(id: Int): T =
        shown(id) ?: error("no view " + activity.resources.getResourceEntryName(id) + " on " + texts(topView(activity)))

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> shown(id: Int): T? {
        // Depth-first walk that stops at hidden views, so views on pages kept behind the current
        // one are never returned. The first match in child order wins.
        fun walk(v: View): View? = when {
            !v.isShown -> null
            v.id == id -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        // The cast is unchecked, so a wrong T fails only where the caller uses the result.
        return walk(topView(activity)) as T?
    }

    /**
     * Every toast shown by the app since launch, in order, keeping only those that have a
     * tip_message view.
     */
    private fun toasts(): List<String> = shadowOf(AppTestSupport.app).shownToasts.mapNotNull {
        it.view?.findViewById<TextView>(R.id.tip_message)?.text?.toString()
    }

    private fun cloudState(): JsonObject =
        CloudServer::class.java.getDeclaredField("state").apply { isAccessible = true }.get(cloud) as JsonObject

    private fun cloudUser(): JsonObject = synchronized(cloudState()) {
        // Finds the user whose userName equals this run's phone. first throws if the account is
        // not there.
        cloudState().getAsJsonArray("users").map { it.asJsonObject }.first { it["userName"].asString == phone }
    }
}
