/*
 * Exercises ContextMachine through AppEnvironment. CheckUserName run before its parent
 * CheckSession must be refused with the machine's message naming the command. Running CheckSession
 * first makes it the latest CheckSession the context returns and lets CheckUserName succeed, with
 * the cloud reply copied into its output.
 */
package com.garnevo.glove.app.product.business.framework

import com.garnevo.glove.app.product.AppTestSupport
import com.garnevo.glove.app.product.TestCrashReport
import com.garnevo.glove.app.product.business.command.CheckSession
import com.garnevo.glove.app.product.business.command.vip.CheckUserName
import com.garnevo.glove.app.product.entity.LocalSession
import com.garnevo.glove.app.product.manager.RtNetwork
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's command tree (AppEnvironment) run through its ContextMachine, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestCrashReport::class])
class ContextMachineTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare()
        RtNetwork.action(true)
    }

    @Test
    fun childBeforeItsParentIsRefused() = runBlocking {
        val env = AppTestSupport.environment()
        // runCatching captures the refusal so its message can be compared. If nothing is thrown
        // the result is null and the assertion fails.
        val early = runCatching { env.context.execute(CheckUserName(env)) }.exceptionOrNull()
        assertEquals("未满足执行此命令的条件 : CheckUserName", early?.message)
    }

    @Test
    fun commandsRunDownTheTreeAndTheCloudReplyFillsTheOutput() = runBlocking {
        val env = AppTestSupport.environment()
        // The environment's own output must already report success before any command runs.
        assertTrue(env.output.successful)
        val checkSession = CheckSession(env).apply { input.localSession = LocalSession(LocalSession.DefaultKey, 0) }
        env.context.execute(checkSession)
        // assertSame requires the context to keep the executed instance itself.
        assertSame(checkSession, env.context.getLatestCommand<CheckSession>("CheckSession"))

        val checkUserName = CheckUserName(env).apply { input.userName = "tree_walker" }
        env.context.execute(checkUserName)
        assertTrue(checkUserName.output.successful)
        // The name must be reported as valid, not merely checked.
        assertTrue(checkUserName.output.userNameIsValid)
    }
}
