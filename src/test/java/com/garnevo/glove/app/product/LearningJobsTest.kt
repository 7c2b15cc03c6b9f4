/*
 * Runs every learning step in one test on one app start, in the order learningJobs lists, because
 * each step starts where the previous one left the navigation. The study step ends on main, the
 * games open from Library, and each round returns to the games screen. Glove signs are made by
 * pose, which maps finger bends into a fixed range and stamps each frame from a shared clock
 * counter. Answers are chosen by wanted, which reads the right option from the game fragment or
 * the screen. Checks go through the navigation controller, the topmost window, fragment managers
 * and the Room store.
 */
package com.garnevo.glove.app.product

import android.Manifest
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ble.ble.BleService
import com.garnevo.glove.app.product.AppTestSupport.advance
import com.garnevo.glove.app.product.AppTestSupport.click
import com.garnevo.glove.app.product.AppTestSupport.launch
import com.garnevo.glove.app.product.AppTestSupport.onScreen
import com.garnevo.glove.app.product.AppTestSupport.settle
import com.garnevo.glove.app.product.AppTestSupport.tap
import com.garnevo.glove.app.product.AppTestSupport.texts
import com.garnevo.glove.app.product.AppTestSupport.topView
import com.garnevo.glove.app.product.activity.MainActivity
import com.garnevo.glove.app.product.business.command.vip.GetMultinationalAnimation
import com.garnevo.glove.app.product.entity.GuessSignQuestion.Difficulty
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtUser
import com.garnevo.glove.app.product.mvp.guesssign.GuessSignFragment
import com.garnevo.glove.app.product.mvp.sceneGameModeOne.SceneGameModeOneFragment
import com.garnevo.glove.app.product.mvp.sceneGameTextMode.SceneGameTextModeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.cloud.CloudSeed

/**
 * The learning jobs of the Library tab on one app start, with the glove stand-in connected from
 * the calibration screen: study a lesson (its multinational bar) and activate a word with the
 * glove, its speed, description, statistics and tutorial, a round of each game (guess-sign easy
 * and hard, the three scene games), and the tutorial's pictures.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestCrashReport::class], qualifiers = "w360dp-h640dp-xhdpi")
class LearningJobsTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity: MainActivity get() = controller.get()
    private val nav get() = Navigation.findNavController(activity, R.id.nav_host_fragment)
    /**
     * top is the topmost window's view. While it is a different object from screen, a dialog or
     * popup lies over the activity.
     */
    private val top: View get() = topView(activity)
    private val screen: View get() = activity.window.decorView

    /** The seed's base library: the scene of each sign, and each sign's template id. */
    private val signOfScene = mapOf("见面" to "你好", "受到帮助" to "谢谢", "告别" to "再见", "清晨" to "早上好")
    /**
     * Template ids passed to CloudSeed.template, keyed by the same words as the values of
     * signOfScene.
     */
    private val templateOf = mapOf("你好" to 1, "谢谢" to 2, "再见" to 3, "早上好" to 8)
    private val glove = "AA:BB:CC:DD:EE:FF"
    /**
     * Frame counter for pose. Each frame's time is 20 × clock, read before the increment, and the
     * counter rises across the whole test.
     */
    private var clock = 0

    @Before
    fun setUp() = AppTestSupport.prepare()

    @Test
    fun learningJobs() {
        startAndLogIn()
        connectGlove()
        studyLesson()
        openGames()
        // Only the easy round passes again = true, so only that round tries 再来一次 and leaves by 退出.
        playRound("guess-sign easy", R.id.enter_easy_btn, 1, Difficulty.EASY, again = true)
        playRound("guess-sign hard", R.id.enter_hard_btn, 1, Difficulty.HARD)
        playRound("scene game text mode", R.id.enter_text_mode_btn, 3, Difficulty.TEXT_MODE)
        playRound("scene game mode one", R.id.enter_mode_one_btn, 3, Difficulty.SCENE_MODE_ONE)
        playRound("scene game glove mode", R.id.enter_glove_mode_btn, 3, Difficulty.GLOVE_MODE)
        // Leaves the games screen, so the tutorial can then be opened from the Library tab.
        click(screen.findViewById(R.id.game_on_back_tv))
        settle(2_000)
        tutorial(libraryTab().findViewById(R.id.library_tutorial_iv), "f14")
        // The tutorial made anew (as on a change of the phone's settings) shows its page's picture again.
        controller.recreate()
        // The page is found again by its tag f14 in the rebuilt tutorial, and a drawable wider
        // than 100 px counts as its picture.
        assertTrue("tutorial: the restored page lost its picture", settle {
            current()?.childFragmentManager?.findFragmentByTag("f14")?.view?.findViewById<ImageView>(R.id.ivTutorial)?.drawable?.let { it.intrinsicWidth > 100 } == true })
    }

    private fun startAndLogIn() {
        controller = launch()
        AppTestSupport.agreeAndPassSplash(activity)
        assertTrue("login screen", settle { nav.currentDestination?.id == R.id.loginFragment })
        val phone = "13716000016"
        assertTrue(AppTestSupport.register(phone, "learn123", "learner"))
        AppTestSupport.logIn(activity, phone, "learn123")
        // Allows up to two minutes to reach main after login.
        assertTrue("main screen after login", settle(120_000) { nav.currentDestination?.id == R.id.mainFragment && current()?.isResumed == true })
        settle(2_000)
    }

    /** The glove in reach is found by the calibration screen's scan and connected there. */
    private fun connectGlove() {
        // READ_PHONE_STATE is granted before the Communication tab opens; that tab's page holds
        // the calibration container.
        shadowOf(AppTestSupport.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        tab(R.id.navigation_communication, R.id.calibration_container)
        AppTestSupport.connectGlove(activity, glove)
        // The connection flow must end back on the main destination.
        assertTrue(settle { nav.currentDestination?.id == R.id.mainFragment })
    }

    /** One frame of the glove: finger bends (0..90) and the hand's pitch, roll and yaw. */
    private fun pose(fingers: FloatArray, pitch: Float, roll: Float, yaw: Float) {
        // Bends from 0 to 90 map linearly between min ≈ 0.1098 and max ≈ 2.1961. For example, 45
        // gives 0.1098 + 0.5 × 2.0863 ≈ 1.1529. The low-bound and high-bound arrays carry min and
        // max themselves.
        val min = 10 * 0.010980392f
        val max = 200 * 0.010980392f
        BleService.feed(glove, BleService.frame(true, 0x1F, 20 * clock++, FloatArray(5) { min + fingers[it] / 90f * (max - min) },
            FloatArray(5) { min }, FloatArray(5) { max }, CloudSeed.quaternion(pitch, roll, yaw), 90))
    }

    /** Makes the seed's sign [templateId] with the glove: begin pose, the sign, end pose. */
    private fun sign(templateId: Int) {
        repeat(3) { pose(floatArrayOf(60f, 60f, 60f, 60f, 60f), -75f, 0f, 0f) }
        // Each seed frame array is passed whole: pose reads bends from its first five values, and
        // pitch, roll and yaw come from indexes 5 to 7.
        CloudSeed.template(templateId).forEach { pose(it, it[5], it[6], it[7]) }
        // The end pose is sent three times, then a second is let run for recognition.
        repeat(3) { pose(floatArrayOf(70f, 10f, 10f, 10f, 10f), -75f, 0f, 0f) }
        settle(1_000)
    }

    private fun current(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Shows tab [item] of the main screen; returns the page holding [viewId]. */
    private fun tab(item: Int, viewId: Int): View {
        val main = current()!!
        main.requireView().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = item
        // Picks the first resumed child fragment of main whose view holds viewId. The tab switch
        // may take time, so the lookup is polled.
        val page = { main.childFragmentManager.fragments.firstOrNull { it.isResumed && it.view?.findViewById<View>(viewId) != null }?.view }
        assertTrue("main screen: tab with $viewId", settle(5_000) { page() != null })
        return page()!!
    }

    private fun libraryTab() = tab(R.id.navigation_library, R.id.library_list)

    /** Job: study a lesson of the base library (its multinational bar plays the US sign) and activate its word with the glove. */
    private fun studyLesson() {
        val study = activity.getString(R.string.library_item_study)
        val list = libraryTab().findViewById<RecyclerView>(R.id.library_list)
        // Looks only at the rows currently laid out and picks the first whose study label equals
        // the study string. The lambda runs again on every poll.
        val row = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.library_study) }.firstOrNull { it?.text == study } }
        assertTrue("study: a library row to study", settle(10_000) { row() != null })
        click(row()!!)
        assertTrue("study: the study screen", settle { nav.currentDestination?.id == R.id.studySystemCategoryFragment })
        val name = { screen.findViewById<TextView>(R.id.tvStudyTemplateName).text.toString() }
        // The sign shown must be one of the seed's four, because templateOf has to know it for the
        // glove step.
        assertTrue("study: a sign to study", settle { name() in signOfScene.values })
        val bar = screen.findViewById<View>(R.id.multinational_anim_bar)
        assertEquals("study: the multinational bar of " + name(), View.VISIBLE, bar.visibility)
        val word = name()
        val us = screen.findViewById<View>(R.id.multinational_anim_play_btn_us)
        val usName = screen.findViewById<TextView>(R.id.multinational_anim_text_us)
        assertTrue("study: the 美国 flag and its name on screen", onScreen(us) && onScreen(usName) && usName.text.toString() == "美国")
        click(us)
        // Clicking the flag turns its name red, which is read as the text color right after the
        // click.
        assertEquals("study: the US sign plays", Color.parseColor("#ffff0000"), usName.currentTextColor)
        // Builds a GetMultinationalAnimation itself, using the first animation id that Room lists
        // under 美国 for this word in category 1. The app must then have handed AnimationManager
        // those frames in order.
        val usAnimation = GetMultinationalAnimation(Rt.env).apply { input.animId = runBlocking(Dispatchers.IO) {
            Rt.env.roomManager.getStudyingTemplateMetasByCategoryId(RtUser.userProfile!!.id, 1) }.first { it.name == word }.multinationalAnimIds!!["美国"]!!.first }
        runBlocking(Dispatchers.IO) { usAnimation.execute() }
        assertTrue("study: AnimationManager was not handed the US sign of $word",
            usAnimation.output.animation.isNotEmpty() && settle(20_000) { AppTestSupport.handedInOrder(usAnimation.output.animation) })
        click(screen.findViewById(R.id.qbtnActivate))
        // The word is signed three times; success shows as the study screen moving on to another
        // word.
        repeat(3) { sign(templateOf[word]!!) }
        assertTrue("study: $word activated with the glove, on to the next sign", settle { name() != word })
        val studied = runBlocking(Dispatchers.IO) { Rt.env.roomManager.getStudyingTemplateMetasByCategoryId(RtUser.userProfile!!.id, 1) }.first { it.name == word }
        // A null highest score counts as 0, so a missing save fails the same way as a zero score.
        assertTrue("study: the score of $word saved", (studied.studyHighestScore ?: 0f) > 0f)
        lessonControls()
        click(screen.findViewById(R.id.study_on_back_iv))
        assertTrue(settle { nav.currentDestination?.id == R.id.mainFragment })
    }

    /** The lesson's controls, each tapped where it shows: speed + and −, the description's fold button, statistics, the tutorial. */
    private fun lessonControls() {
        val speed = screen.findViewById<TextView>(R.id.updateRate_value)
        // The speed shown must parse as an integer. + raises it by one and − brings it back, for
        // example 3 to 4 and back to 3.
        val level = speed.text.toString().toInt()
        tap(screen.findViewById(R.id.updateRate_accelerate))
        assertEquals("study: + speeds the sign up", "${level + 1}", speed.text.toString())
        tap(screen.findViewById(R.id.updateRate_decelerate))
        assertEquals("study: − slows it down", "$level", speed.text.toString())
        val description = screen.findViewById<TextView>(R.id.tvStudyTemplateDescription)
        val fold = screen.findViewById<View>(R.id.tvStudyTemplateFoldDescription)
        assertTrue("study: the description shows", onScreen(description) && description.text.isNotBlank())
        tap(fold)
        // Checked without waiting: folding must hide the description at once, while showing it
        // again may take up to a second.
        assertTrue("study: the description folds", !description.isShown)
        tap(fold)
        assertTrue("study: the description shows again", settle(1_000) { onScreen(description) })
        tap(screen.findViewById(R.id.civShowClassMetaView))
        // The statistics are whatever window lies over the activity after the tap, or null if
        // there is none.
        val statistics = top.takeIf { it !== screen }
        assertTrue("study: the lesson's statistics", statistics != null && "第1课" in texts(statistics))
        click(statistics!!.findViewById(R.id.llRoot))
        // Closing must leave the activity's own window on top immediately.
        assertTrue("study: the statistics close", top === screen)
        // From the study screen the tutorial opens at page f16; from the Library tab it opens at
        // f14.
        tutorial(screen.findViewById(R.id.study_tutorial_iv), "f16")
        click(top.findViewById(R.id.ibTopBarBack))
        assertTrue("study: back from the tutorial", settle { nav.currentDestination?.id == R.id.studySystemCategoryFragment })
    }

    private fun openGames() {
        click(libraryTab().findViewById(R.id.sign_game_btn))
        assertTrue("games: the games screen", settle { nav.currentDestination?.id == R.id.signGameFragment })
    }

    /** The option the question wants: by the scene it names (mode one), else by the game's own question. */
    private fun wanted(options: List<String>): Int = when (val game = current()) {
        is SceneGameModeOneFragment -> {
            // Options carry a prefix before ". ". The option whose remainder equals the sign of
            // the named scene wins, and the result is -1 if the scene is unknown or no option
            // matches.
            val scene = screen.findViewById<TextView>(R.id.scene_game_mode_one_scene_question).text.toString()
            options.indexOfFirst { it.substringAfter(". ") == signOfScene[scene] }
        }
        is GuessSignFragment -> game.currentQuestion.correctIndex
        is SceneGameTextModeFragment -> game.currentQuestion.correctIndex
        else -> -1
    }

    /**
     * Job: one round of a game, by touch: 返回 asks first, the second question answered wrong (its mark
     * shows beside it, 下一个问题 goes on), the others right, to the score (also in the local game history);
     * then 休息一下, or ([again]) 再来一次 and, from its first question, 返回 and 退出.
     */
    private fun playRound(game: String, enter: Int, gameType: Int, difficulty: Difficulty, again: Boolean = false) {
        click(screen.findViewById(enter))
        // Games show progress such as "3/10" in one of two views, depending on the game. The title
        // is an empty string while neither view exists.
        val title = { (screen.findViewById<TextView?>(R.id.option_title_tv) ?: screen.findViewById(R.id.question_schedule))?.text?.toString() ?: "" }
        assertTrue("$game: first question", settle { title().startsWith("1/") })
        // The total comes from the first title; for example, "1/10" gives 10.
        val total = title().substringAfter("/").toInt()
        val ids = listOf(R.id.option_a, R.id.option_b, R.id.option_c, R.id.option_d)
        val marks = listOf(R.id.ic_option_a_result, R.id.ic_option_b_result, R.id.ic_option_c_result, R.id.ic_option_d_result)
        for (i in 0 until total) {
            // Each poll moves the clock 100 ms before reading the title, so timed changes between
            // questions can happen.
            assertTrue("$game: question ${i + 1}", settle { advance(100); title() == "${i + 1}/$total" })
            if (difficulty == Difficulty.GLOVE_MODE) {
                val name = signOfScene[screen.findViewById<TextView>(R.id.question_text_tv).text.toString()]
                assertTrue("$game: the question names a scene of the seed", name != null)
                // The second question (i == 1) is signed with the first other template, so it
                // counts as wrong, and the next button then moves on. Every other question gets
                // its named sign.
                sign(if (i == 1) templateOf.values.first { it != templateOf[name] } else templateOf[name]!!)
                if (i == 1) tap(screen.findViewById(R.id.next_question_btn))
                continue
            }
            val options = ids.map { screen.findViewById<TextView>(it).text.toString() }
            // After the prefix the four options must all differ, and none may be the start pose
            // key.
            assertEquals("$game: four different options $options", 4, options.map { it.substringAfter(". ") }.toSet().size)
            assertTrue("$game: the start pose offered in $options", options.none { it.substringAfter(". ") == RtAnimation.START_KEY })
            val right = wanted(options)
            assertTrue("$game: the question names one of $options", right in 0..3)
            // On the first question only, back must ask before leaving, and continue returns to
            // the same game.
            if (i == 0) {
                tap(screen.findViewById(R.id.guess_sign_on_back_ib))
                assertTrue("$game: 返回 asks before leaving", top.findViewById<View>(R.id.continue_button) != null)
                tap(top.findViewById(R.id.continue_button))
            }
            // The wrong pick is the next option round the four; for example, right 3 gives 0, so
            // it never equals the right one.
            val pick = if (i == 1) (right + 1) % 4 else right
            tap(screen.findViewById(ids[pick]))
            if (i == 1) {
                val mark = screen.findViewById<ImageView>(marks[pick])
                val option = screen.findViewById<View>(ids[pick])
                // The mark's top and bottom must overlap the option's vertical span, so it sits
                // level with the option.
                assertTrue("$game: the wrong answer's mark shows whole beside it",
                    onScreen(mark) && mark.drawable == null && mark.top < option.bottom && mark.bottom > option.top)
                tap(screen.findViewById(R.id.next_question_btn))
            }
        }
        // With one wrong answer the score is (total − 1) × (100 / total) in integer arithmetic,
        // which this formula yields. For example, total 3 gives 100 − 1 − 33 = 66 = 2 × 33, and
        // total 10 gives 100 − 0 − 10 = 90.
        val score = 100 - 100 % total - 100 / total
        assertTrue("$game: score $score", settle { texts(top).contains("您的得分：$score") })
        val root = current()!!.requireView()
        // The counts are read from the game fragment's own view: total − 1 right and 1 wrong.
        assertEquals("$game: right answers", activity.getString(R.string.correct) + " ${total - 1}",
            root.findViewById<TextView>(R.id.correct_num_tv).text.toString())
        assertEquals("$game: wrong answers", activity.getString(R.string.fault) + " 1",
            root.findViewById<TextView>(R.id.fault_num_tv).text.toString())
        // The history for this game type must hold an entry with this score and this difficulty.
        val saved = runBlocking(Dispatchers.IO) { Rt.env.roomManager.getLastFinishedSignGameHistory(RtUser.userProfile!!.id, gameType) }
        assertTrue("$game: score saved $saved", saved.any { it.score == score && it.difficulty == difficulty })
        if (again) {
            // 再来一次: a new round, its right and wrong counts back at 0
            click(top.findViewWithText("再来一次"))
            assertTrue("$game: 再来一次 starts a new round", settle { advance(100); title() == "1/$total" })
            assertEquals("$game: right answers after 再来一次", activity.getString(R.string.correct) + " 0",
                root.findViewById<TextView>(R.id.correct_num_tv).text.toString())
            assertEquals("$game: wrong answers after 再来一次", activity.getString(R.string.fault) + " 0",
                root.findViewById<TextView>(R.id.fault_num_tv).text.toString())
            // On the first question of the new round, back and then 退出 leave the game without
            // finishing it.
            tap(screen.findViewById(R.id.guess_sign_on_back_ib))
            tap(top.findViewById(R.id.exit_button))
        } else click(top.findViewWithText("休息一下"))
        // Both ways out, 休息一下 and 退出, must return to the games screen.
        assertTrue("$game: back to the games", settle { nav.currentDestination?.id == R.id.signGameFragment })
    }

    /**
     * Collects the views under this one whose text contains text. first throws when none matches.
     */
    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first()
    }

    /** Job: the tutorial, opened by [icon] (the Library tab's, the study screen's), opens at its chapter's [pageTag]; the page's picture fills the page. */
    private fun tutorial(icon: View, pageTag: String) {
        tap(icon)
        assertTrue("tutorial: the tutorial screen", settle { nav.currentDestination?.id == R.id.tutorialFragment })
        // Both lookups are lambdas, so each poll finds the page again by its tag.
        val page = { current()!!.childFragmentManager.findFragmentByTag(pageTag)?.view }
        val picture = { page()?.findViewById<ImageView>(R.id.ivTutorial) }
        assertTrue("tutorial: the chapter's page shows its picture",
            settle { picture()?.drawable != null && picture()!!.drawable.intrinsicWidth > 100 })
        // The ImageView's width and height must equal its page's, compared in pixels.
        assertEquals("tutorial: the picture fills the page", page()!!.width, picture()!!.width)
        assertEquals("tutorial: the picture fills the page", page()!!.height, picture()!!.height)
    }
}
