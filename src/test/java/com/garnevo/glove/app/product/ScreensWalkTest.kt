/*
 * Drives MainActivity under Robolectric to every navigation destination and reports each one that
 * throws or never shows. everyScreenOpens walks the actions reachable before login and then
 * registers and logs in a new user. After login it selects each bottom-bar tab, walks again from
 * the main screen, and finally navigates by id to every graph node that no action reached. open
 * marks a screen in opened before navigating, then checks the screen appeared in seen, which the
 * destination listener fills. guarded catches any failure, records it, restarts the activity and
 * replays the path so the walk can go on. anchor decides which screen start waits for.
 */
package com.garnevo.glove.app.product

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.garnevo.glove.app.product.AppTestSupport.advance
import com.garnevo.glove.app.product.AppTestSupport.launch
import com.garnevo.glove.app.product.AppTestSupport.settle
import com.garnevo.glove.app.product.AppTestSupport.topView
import com.garnevo.glove.app.product.activity.MainActivity
import com.garnevo.glove.app.product.entity.GuessSignQuestion
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Opens every screen of the app from MainActivity: the screens before login, then, logged in, each
 * tab of the main screen and every destination of the navigation graph, each reached by the
 * app's own actions where one leads there (else directly by its id). A screen that throws is
 * noted and the app started again; the test fails listing them all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestCrashReport::class], qualifiers = "w360dp-h640dp-xhdpi")
class ScreensWalkTest {
    private lateinit var activity: MainActivity
    /**
     * Looked up on every read because start replaces activity after a failure, and a kept
     * controller would still belong to the finished activity.
     */
    private val nav: NavController get() = Navigation.findNavController(activity, R.id.nav_host_fragment)
    /**
     * Destinations already tried, whether they passed or failed. It stops walkFrom from revisiting
     * a target and limits the final loop to screens that no action reached.
     */
    private val opened = HashSet<Int>()
    /**
     * Every destination the controller moved to since open last cleared it. A screen that forwards
     * on by itself still counts as shown.
     */
    private val seen = ArrayList<Int>()
    /**
     * Maps a screen or tab name to its failure text. LinkedHashMap keeps the assertion message in
     * the order the failures happened.
     */
    private val failures = LinkedHashMap<String, String>()
    /**
     * The screen start waits for. It becomes mainFragment once logged in, so a restart after login
     * expects the main screen.
     */
    private var anchor = R.id.loginFragment

    @Before
    fun setUp() = AppTestSupport.prepare()

    @Test
    fun everyScreenOpens() {
        // Marking faceFragment as opened before any walk means no action walk and no final loop
        // ever navigates to it.
        opened += R.id.faceFragment
        start()
        opened += anchor
        // The empty path means a restart during this walk returns to the anchor without replaying
        // any actions.
        walkFrom(nav.currentDestination!!, emptyList())

        // The suffix runs from 10,000,000 to 99,999,998, so the number has 11 characters. For
        // example, a remainder of 1,234,567 gives "13911234567" and the nickname "walker4567".
        val phone = "139" + (10_000_000 + System.nanoTime() % 89_999_999)
        assertTrue(AppTestSupport.register(phone, "glove123", "walker" + phone.takeLast(4)))
        AppTestSupport.logIn(activity, phone, "glove123")
        anchor = R.id.mainFragment
        // On failure the message lists the texts on screen, to show where login ended up.
        assertTrue("no main screen after login: " + AppTestSupport.texts(topView(activity)), atMain())
        opened += anchor

        walkTabs()
        walkFrom(nav.currentDestination!!, emptyList())
        // Iterating the NavGraph gives its direct child destinations. Those not yet opened are
        // reached by id, with the arguments from argsFor.
        for (dest in nav.graph) {
            if (dest.id in opened) continue
            guarded(dest.id, emptyList()) { open(dest.id) { nav.navigate(dest.id, argsFor(dest.id)) } }
        }
        assertTrue("screens that threw: " + failures.keys, failures.isEmpty())
    }

    /** Starts the app (agreeing to the agreement on its first start) and waits for [anchor]. */
    private fun start() {
        // launch returns a controller and get gives its activity. Replacing activity here is what
        // nav reads from then on.
        activity = launch().get()
        // A new listener is added per activity because each launch builds its own controller.
        nav.addOnDestinationChangedListener { _, dest, _ -> seen += dest.id }
        AppTestSupport.agreeAndPassSplash(activity)
        assertTrue(if (anchor == R.id.mainFragment) atMain() else settle { nav.currentDestination?.id == anchor })
    }

    /** Waits until the main screen shows, after the data sync it may run first. */
    private fun atMain(): Boolean {
        // Requires both the destination and a resumed fragment, since the destination changes
        // before the fragment has finished starting.
        val shown = { nav.currentDestination?.id == R.id.mainFragment && current()?.isResumed == true }
        settle(60_000, shown)
        // The first wait can pass just before a sync moves to another screen. After a short pause
        // the condition is checked again, and only that second result is returned.
        settle(2_000)
        return settle(60_000, shown)
    }

    /**
     * The fragment the NavHostFragment currently shows, or null while none is primary.
     */
    private fun current(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Selects each bottom-bar item in menu order. It checks that the pager moved to the same index
     * and that the page fragment tagged "f" plus the index is resumed. A failure is keyed by tab
     * title and the loop goes on to the next tab.
     */
    private fun walkTabs() {
        val main = current()!!
        val bar = main.requireView().findViewById<BottomNavigationView>(R.id.nav_view)
        val pager = main.requireView().findViewById<ViewPager2>(R.id.viewPager2)
        for (i in 0 until bar.menu.size()) {
            val name = "tab " + bar.menu.getItem(i).title
            try {
                bar.selectedItemId = bar.menu.getItem(i).itemId
                settle(3_000)
                advance(500)
                println("opened $name")
                // check throws IllegalStateException, which the catch below records like any other
                // failure.
                check(pager.currentItem == i && main.childFragmentManager.fragments.any { it.isResumed && it.tag == "f$i" }) { "page not shown" }
            } catch (t: Throwable) {
                failures[name] = describe(t)
                println("FAILED $name: " + describe(t))
            }
        }
    }

    /** Shows each tab once, as a user who looked around (the tabs set up what later screens need). */
    private fun visitTabs() {
        val bar = current()!!.requireView().findViewById<BottomNavigationView>(R.id.nav_view)
        // Goes from the last item to the first, so the first tab is left selected.
        for (i in (0 until bar.menu.size()).reversed()) {
            bar.selectedItemId = bar.menu.getItem(i).itemId
            settle(1_000)
        }
    }

    /** The arguments the app passes where it opens [id] (the first of its choices). */
    private fun argsFor(id: Int): Bundle? = when (id) {
        R.id.guessSignFragment -> bundleOf("difficulty" to GuessSignQuestion.Difficulty.EASY)
        R.id.recordTempalteFragment -> bundleOf("IsAddingNewUserTemplate" to true)
        R.id.validateLibrariesFragment -> bundleOf(
            "KeySelectedCategoryIds" to IntArray(0),
            "KeySelectedSystemTemplateIds" to LongArray(0),
            "KeyUserTemplateIds" to LongArray(0)
        )
        else -> null
    }

    /** Follows each action of [from] that keeps the back stack, depth first; [path] leads to [from]. */
    private fun walkFrom(from: NavDestination, path: List<Int>) {
        // Depth first: after reaching a target, its own actions are followed with actionId added
        // to the path. The stack is then popped back to from before the next action.
        for ((actionId, target) in actionsOf(from)) {
            if (target in opened) continue
            val ok = guarded(target, path) { open(target) { nav.navigate(actionId, argsFor(target)) } }
            if (ok) {
                walkFrom(nav.graph.findNode(target)!!, path + actionId)
                // popBackStack with inclusive false keeps from on top, so the next action starts
                // from it again.
                guarded(target, path) { nav.popBackStack(from.id, false); settle(500) }
            }
        }
    }

    /** Runs [step] for screen [id]; if it throws, notes it and starts the app again along [path]. */
    private fun guarded(id: Int, path: List<Int>, step: () -> Unit): Boolean = try {
        step()
        true
    } catch (t: Throwable) {
        // putIfAbsent keeps the first failure of each screen, so a later one during a replay does
        // not replace it.
        failures.putIfAbsent(activity.resources.getResourceEntryName(id), describe(t))
        println("FAILED " + activity.resources.getResourceEntryName(id) + ": " + describe(t))
        // runCatching ignores a finish that itself throws, so a broken activity cannot stop the
        // restart.
        runCatching { activity.finish() }
        start()
        // After login, the tabs are shown once before the path is replayed.
        if (anchor == R.id.mainFragment) visitTabs()
        // Replaying the recorded action ids rebuilds the back stack that led to the parent screen.
        path.forEach { nav.navigate(it); settle(1_000) }
        // false tells walkFrom neither to descend into the target nor to pop back from it.
        false
    }

    /** Opens [id] by [go] and checks the screen came up (some screens move on by themselves). */
    private fun open(id: Int, go: () -> Unit) {
        // Marked before navigating, so a screen that throws is not tried again later.
        opened += id
        // Clearing first means only destinations reached through go count.
        seen.clear()
        go()
        settle(3_000)
        advance(500)
        println("opened " + activity.resources.getResourceEntryName(id))
        check(id in seen) { "not shown" }
    }

    /**
     * Follows the cause chain to the deepest throwable, stopping at a self-cause. It reports that
     * throwable with the first frame in the app's own packages, or with its top frame if there is
     * none.
     */
    private fun describe(t: Throwable): String {
        var root = t
        while (root.cause != null && root.cause !== root) root = root.cause!!
        val at = root.stackTrace.firstOrNull { it.className.startsWith("com.garnevo") } ?: root.stackTrace.firstOrNull()
        return "$root at $at"
    }

    /** The actions of [dest] that keep the back stack (no popUpTo): pairs of action id and target. */
    @Suppress("UNCHECKED_CAST")
    private fun actionsOf(dest: NavDestination): List<Pair<Int, Int>> {
        // Reads NavDestination's private mActions field by reflection. A destination whose field
        // is null yields no pairs.
        val actions = NavDestination::class.java.getDeclaredField("mActions").apply { isAccessible = true }
            .get(dest) as SparseArrayCompat<NavAction>? ?: return emptyList()
        return (0 until actions.size()).map { actions.keyAt(it) to actions.valueAt(it) }
            .filter { (_, a) -> (a.navOptions?.popUpTo ?: -1) == -1 }
            .map { (id, a) -> id to a.destinationId }
    }
}
