/*
 * Runs the app's command classes through the environment's context against the cloud, end to end.
 * The steps are a session check, a registration, a login that must return the profile, and the VIP
 * setup commands. It then downloads library category 3 and reads its rows back from Room. It also
 * checks that a download given an older data version refreshes the local templates. Finally, a
 * second user logging in on the same device must leave the first user's emergency code unchanged.
 */
package com.garnevo.glove.app.product.business.command

import com.garnevo.glove.app.product.AppTestSupport
import com.garnevo.glove.app.product.TestCrashReport
import com.garnevo.glove.app.product.business.command.vip.DownloadLocalLibrary
import com.garnevo.glove.app.product.business.command.vip.InitModeVip
import com.garnevo.glove.app.product.business.command.vip.LibraryManagement
import com.garnevo.glove.app.product.business.command.vip.PartLibrary
import com.garnevo.glove.app.product.entity.LocalSession
import com.garnevo.glove.app.product.manager.CryptographyManager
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
import java.util.Date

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
        // CheckSession runs first with a default local session, because the context refuses
        // commands whose parent has not run, as ContextMachineTest shows.
        run.execute(CheckSession(env).apply { input.localSession = LocalSession(LocalSession.DefaultKey, 0) })

        val phone = "13900000301"
        assertTrue(AppTestSupport.register(phone, "pass-301", "行者301"))
        // An emergency security code kept on the cloud, as the emergency settings screen sends it
        fun emergencyCode(user: String, password: String, code: Int, time: String) = AppTestSupport.cloudPost("UpdateUserEmergencySecurityCode",
            "sessionKey" to AppTestSupport.cloudPost("Login", "userName" to user, "password" to CryptographyManager.hashPassword(password))["loginSessionKey"].asString,
            "securityCode" to code, "updateTime" to time)
        // emergencyCode logs in straight to the cloud for a session key, with the password hashed
        // by CryptographyManager, then posts the code with its update time. The first user's code
        // is 3011.
        emergencyCode(phone, "pass-301", 3011, "20240101000000")

        val login = UserLogin(env).apply { input.userName = phone; input.password = "pass-301" }
        run.execute(login)
        assertTrue(login.output.successful)
        assertEquals("行者301", login.output.userProfile.nickName)
        // userId is kept to query this user's rows after the second user logs in.
        val userId = login.output.userProfile.id

        // Each command must succeed before the next one runs. it.id names the failing command in
        // the assertion message.
        listOf(InitModeVip(env), PartLibrary(env), LibraryManagement(env)).forEach {
            run.execute(it)
            assertTrue(it.id, it.isExecutedSuccessfully())
        }
        val progress = mutableListOf<Int>()
        val download = DownloadLocalLibrary(env).apply {
            input.categoryId = 3
            // The callback collects every progress value reported, and the last one must be 100.
            input.updateProgress = { progress += it }
        }
        run.execute(download)
        assertTrue(download.output.successful)
        assertEquals(100, progress.last())
        // Room queries run on Dispatchers.IO rather than on the thread that runBlocking holds.
        withContext(Dispatchers.IO) {
            assertEquals(setOf("公交车", "地铁"), env.roomManager.getSystemTemplatesByCategoryId(3).map { it.name }.toSet())
            assertEquals(listOf(3), env.roomManager.getLocalUserOwnedLibraryIds(userId))
            val room = env.roomManager
            assertEquals(setOf(6L, 7L), room.getSystemTemplateAnimationsByCategoryId(3).map { it.tid }.toSet())
            assertEquals(setOf(6L, 7L), room.getSystemTemplateDescriptionsByCategoryId(3).map { it.systemTemplateId }.toSet())
            assertTrue(room.getSystemTemplateMultinationalAnimByCategoryId(3).isNotEmpty())
            val version = room.getLocalLibraryVersionByCategoryId(3)!!
            // The stored version row must hold the same three versions that the download reported.
            assertEquals(listOf(download.output.dataVersion, download.output.animationVersion, download.output.descriptionVersion),
                listOf(version.dataVersion, version.animationVersion, version.descriptionVersion))

            // A phone still holding an older 交通出行 (stored data version "9", the cloud's is longer) gets the current 地铁 on download
            val subway = room.getSystemTemplatesByCategoryId(3).first { it.name == "地铁" }
            // Stores a renamed copy with an epoch updateTime. After the update download only the
            // two current names may remain.
            room.insertSystemTemplates(listOf(subway.copy(name = "地铁(旧)", updateTime = Date(0))))
            val update = DownloadLocalLibrary(env).apply {
                // Only the data version differs from what is stored, while the other three
                // versions are passed as stored.
                input.categoryId = 3; input.dataVersion = "9"; input.animationVersion = version.animationVersion
                input.descriptionVersion = version.descriptionVersion; input.multinationalAnimVersion = version.multinationalAnimVersion
                input.updateProgress = {}
            }
            run.execute(update)
            assertTrue(update.output.successful)
            assertEquals(setOf("公交车", "地铁"), room.getSystemTemplatesByCategoryId(3).map { it.name }.toSet())
        }

        // Another user signing in on the same phone leaves the first user's emergency code as it was
        assertTrue(AppTestSupport.register("13900000302", "pass-302", "行者302"))
        emergencyCode("13900000302", "pass-302", 3022, "20240102000000")
        val other = UserLogin(env).apply { input.userName = "13900000302"; input.password = "pass-302" }
        run.execute(other)
        assertTrue(other.output.successful)
        withContext(Dispatchers.IO) {
            // Each user's row keeps its own code: 3011 for the first user and 3022 for the second.
            assertEquals(3011, env.roomManager.getUserEmergency(userId)?.securityCode)
            assertEquals(3022, env.roomManager.getUserEmergency(other.output.userProfile.id)?.securityCode)
        }
    }
}
