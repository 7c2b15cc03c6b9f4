package com.garnevo.glove.app.product.business.command

import com.garnevo.glove.app.product.AppTestSupport
import com.garnevo.glove.app.product.TestCrashReport
import com.garnevo.glove.app.product.business.command.vip.DownloadLocalLibrary
import com.garnevo.glove.app.product.business.command.vip.InitModeVip
import com.garnevo.glove.app.product.business.command.vip.LibraryManagement
import com.garnevo.glove.app.product.business.command.vip.PartLibrary
import com.garnevo.glove.app.product.entity.LocalSession
import com.garnevo.glove.app.product.manager.RtNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Register (GetVerificationCodeForRegistration, RegisterVip with the code from the stand-in's outbox),
 * log in and download a library through the app's commands, against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestCrashReport::class])
class CloudCommandsTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare()
        RtNetwork.action(true)
    }

    @Test
    fun registerLogInAndDownloadALibrary() = runBlocking {
        val env = AppTestSupport.environment()
        val run = env.context
        run.execute(CheckSession(env).apply { input.localSession = LocalSession(LocalSession.DefaultKey, 0) })

        val phone = "13900000301"
        assertTrue(AppTestSupport.register(phone, "pass-301", "行者301"))

        val login = UserLogin(env).apply { input.userName = phone; input.password = "pass-301" }
        run.execute(login)
        assertTrue(login.output.successful)
        assertEquals("行者301", login.output.userProfile.nickName)
        val userId = login.output.userProfile.id

        listOf(InitModeVip(env), PartLibrary(env), LibraryManagement(env)).forEach {
            run.execute(it)
            assertTrue(it.id, it.isExecutedSuccessfully())
        }
        val progress = mutableListOf<Int>()
        val download = DownloadLocalLibrary(env).apply {
            input.categoryId = 3
            input.updateProgress = { progress += it }
        }
        run.execute(download)
        assertTrue(download.output.successful)
        assertEquals(100, progress.last())
        withContext(Dispatchers.IO) {
            assertEquals(setOf("公交车", "地铁"), env.roomManager.getSystemTemplatesByCategoryId(3).map { it.name }.toSet())
            assertEquals(listOf(3), env.roomManager.getLocalUserOwnedLibraryIds(userId))
            val room = env.roomManager
            assertEquals(setOf(6L, 7L), room.getSystemTemplateAnimationsByCategoryId(3).map { it.tid }.toSet())
            assertEquals(setOf(6L, 7L), room.getSystemTemplateDescriptionsByCategoryId(3).map { it.systemTemplateId }.toSet())
            assertTrue(room.getSystemTemplateMultinationalAnimByCategoryId(3).isNotEmpty())
            val version = room.getLocalLibraryVersionByCategoryId(3)!!
            assertEquals(listOf(download.output.dataVersion, download.output.animationVersion, download.output.descriptionVersion),
                listOf(version.dataVersion, version.animationVersion, version.descriptionVersion))
        }
    }
}
