/*
 * Checks two app starts in a row under Robolectric with native graphics. The first start agrees to
 * the service agreement, waits for the welcome notice to be stored and for the login screen, and
 * then checks that destroying the activity left no network callback registered. The second start
 * must open on faceFragment and show the expected text. Its decor view is saved as an image and
 * its texts are printed.
 */
package com.garnevo.glove.app.product

import android.net.ConnectivityManager
import androidx.navigation.Navigation
import com.garnevo.glove.app.product.AppTestSupport.advance
import com.garnevo.glove.app.product.AppTestSupport.click
import com.garnevo.glove.app.product.AppTestSupport.launch
import com.garnevo.glove.app.product.AppTestSupport.screenshot
import com.garnevo.glove.app.product.AppTestSupport.settle
import com.garnevo.glove.app.product.AppTestSupport.texts
import com.garnevo.glove.app.product.AppTestSupport.topView
import com.garnevo.glove.app.product.manager.Rt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as its host does: MainActivity with the app's manifest, resources and
 * Application, against the cloud stand-in. The first start asks for the service agreement and
 * fetches the welcome notice; the next start shows that notice. Its screen goes to
 * target/screens/start.png and its texts to the output.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestCrashReport::class], qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    @Before
    fun setUp() = AppTestSupport.prepare()

    @Test
    fun start() {
        val first = launch()
        // settle lets the splash and the agreement appear before the clock is advanced.
        settle(2_000)
        // The user reads the agreement past the splash's 10 s timer: agreeing still leads on.
        advance(10_000)
        click(topView(first.get()).findViewById(R.id.tvAgreeProtocolPolicy))
        // The notice is kept in Rt.localDataManager, which the second launch depends on to show
        // its text.
        assertTrue(settle { Rt.localDataManager.welcomeNoticeData.isNotBlank() })
        val firstNav = Navigation.findNavController(first.get(), R.id.nav_host_fragment)
        assertTrue("stuck on the splash", settle { firstNav.currentDestination?.id == R.id.loginFragment })
        // Driving the lifecycle all the way to destroy lets the check below see whether teardown
        // released the connectivity callbacks.
        first.pause().stop().destroy()
        val connectivity = first.get().getSystemService(ConnectivityManager::class.java)
        assertTrue("network callback left registered", shadowOf(connectivity).networkCallbacks.isEmpty())

        val activity = launch().get()
        // No agreement is clicked this time. The test only waits for the second start to settle on
        // its first screen.
        settle(1_500)
        val root = activity.window.decorView
        val shown = texts(root)
        println("screen: " + screenshot(root, "start").absolutePath)
        shown.forEach { println("text: $it") }

        assertEquals(R.id.faceFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
        assertTrue(shown.contains("戴上手套，打出手语，手机会替你说出来。"))
    }
}
