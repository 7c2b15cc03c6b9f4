/*
 * Tests RoomManager over AppDatabase in three cases. The first downloads one library category in
 * memory and reads it back through the queries the library screen uses. The second syncs user data
 * twice, replacing templates and studies while merging study versions per category. The third
 * takes an on-disk file reshaped to schema version 10 and reopens it through the migrations. Every
 * database opened is added to opened and closed after each test.
 */
package com.garnevo.glove.app.product.database

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.garnevo.glove.app.product.entity.CommunicationSettingType
import com.garnevo.glove.app.product.entity.vm.VMLocalLibrary
import com.garnevo.glove.app.product.manager.RoomManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** A real Room database (AppDatabase_Impl and the DAO implementations) under Robolectric, read and written through RoomManager. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<AppDatabase>()

    /**
     * Main-thread queries are allowed because the tests call RoomManager directly from runBlocking
     * on the test thread.
     */
    private fun inMemory() = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .allowMainThreadQueries().build().also { opened += it }

    @After
    fun close() = opened.forEach { it.close() }

    @Test
    fun downloadedLibraryIsWhatTheLibraryScreenReads() = runBlocking {
        val room = RoomManager(inMemory())
        val now = Date()
        // The categories must exist first, since the library read below takes its name, here "出行",
        // from them.
        room.insertSystemTemplateCategories(listOf(LocalTemplateCategory(1, "基础", now), LocalTemplateCategory(7, "出行", now)))
        // Downloads category 7 for user 5 with two templates, one animation, one description, four
        // version strings and the ownership row.
        room.downloadLocalLibrary(
            7, 5,
            listOf(), listOf(LocalSystemTemplate(71, "车站", "station", 7, "d71", now), LocalSystemTemplate(72, "机场", "airport", 7, "d72", now)), true,
            listOf(), listOf(LocalSystemTemplateExtensionAnimation(71, "a71", "车站", now)), true,
            listOf(), listOf(LocalSystemTemplateDescriptions(71, "去车站", now)), true,
            listOf(), listOf(), true,
            LocalLibraryVersion(7, "202601010000", "202601020000", "202601030000", "202601040000", now),
            LocalUserOwnedLibrary(5, "7", now)
        )

        val library = VMLocalLibrary(7, "出行", "202601010000", "202601020000", "202601030000", "202601040000")
        // VMLocalLibrary joins the category name with the four stored versions.
        assertEquals(listOf(library), room.getAllLocalLibraries().filter { it.categoryId == 7 })
        assertEquals(listOf(7), room.getLocalUserOwnedLibraryIds(5))
        assertEquals(listOf(library), room.getLocalLibrariesForCertainUser(listOf(7)))
        // Both templates are counted, although only one of them has an animation.
        assertEquals(2, room.findNumOfTemplatesByCategoryId(7))
        assertEquals(setOf("车站", "机场"), room.getSystemTemplateMetasByCategoryId(5, 7).map { it.name }.toSet())
        assertEquals(listOf(71L), room.getSystemTemplateAnimationsByCategoryId(7).map { it.tid })
    }

    @Test
    fun userDataSyncReplacesTemplatesAndStudiesAndMergesStudyVersions() = runBlocking {
        val room = RoomManager(inMemory())
        val now = Date()
        // Study rows always belong to user 5. The id is set after construction because it is not a
        // constructor argument.
        fun study(id: Long, templateId: Long) = LocalSystemTemplateStudy(5, templateId, "s", now, 1, 80f).apply { this.id = id }
        room.updateUserDataSpecificUser(5, listOf(), listOf(LocalUserTemplate(11, "早上好", 5, "x", now)),
            listOf(), listOf(study(21, 71)), mapOf(3 to "a", 5 to "b"), "u1")
        val old = room.findUserTemplateByUserId(5)

        // The second sync passes the stored templates and study 21 as old rows and 12 and 22 as
        // new ones, and sends a version only for key 5.
        room.updateUserDataSpecificUser(5, old, listOf(LocalUserTemplate(12, "晚安", 5, "y", now)),
            listOf(study(21, 71)), listOf(study(22, 72)), mapOf(5 to "c"), "u2")

        assertEquals(listOf(12L to "晚安"), room.findUserTemplateByUserId(5).map { it.serverId to it.name })
        assertEquals(listOf(72L), room.getAllStudiedTemplateIdsByUserId(5))
        // Key 3 keeps its old version while 5 takes the new one, so the map is merged rather than
        // replaced.
        assertEquals(mapOf(3 to "a", 5 to "c"), room.findSystemCategoryStudyVersionMapSpecificUser(5))
        assertEquals("u2", room.findLocalUserInvolvedVersionByUserId(5)!!.userTemplateVersion)
    }

    /** A version-10 file (no LocalUserEmergency, no UserSetting.VoiceSpeed) opened with MainActivity's migrations. */
    @Test
    fun versionTenDatabaseOpensThroughMigrations() = runBlocking {
        // Builds the current schema on disk, then reshapes it with raw SQLite before Room reopens
        // it.
        val name = "migrating.db"
        Room.databaseBuilder(context, AppDatabase::class.java, name).build().apply { openHelper.writableDatabase; close() }
        SQLiteDatabase.openDatabase(context.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            // The current CREATE statement is read from sqlite_master so the old table can be
            // rebuilt with only VoiceSpeed removed.
            val userSetting = rawQuery("SELECT sql FROM sqlite_master WHERE name = 'UserSetting'", null)
                .use { it.moveToFirst(); it.getString(0) }
            execSQL("DROP TABLE LocalUserEmergency")
            execSQL("DROP TABLE UserSetting")
            // The replace only works if the column text matches exactly what Room wrote; otherwise
            // the table keeps VoiceSpeed.
            execSQL(userSetting.replace(", `VoiceSpeed` INTEGER NOT NULL", ""))
            execSQL("INSERT INTO UserSetting (ServerUserId, Bilingual, VoiceRecognition, Cartoon, Voice, GloveDisconnectTips, ChatTextSize) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any>(5, 1, 1, 0, 2, 1, 2))
            // Setting user_version to 10 makes Room run MIGRATION_10_11 and MIGRATION_11_12 when
            // the file is reopened.
            version = 10
            close()
        }

        val db = Room.databaseBuilder(context, AppDatabase::class.java, name)
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7,
                MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12)
            .allowMainThreadQueries().build().also { opened += it }
        val room = RoomManager(db)

        val setting = room.getUserSetting(5)!!
        assertEquals(CommunicationSettingType.VoiceType.Girl, setting.voice)
        assertEquals(CommunicationSettingType.ChatTextSize.two, setting.chatTextSize)
        // The old row has no VoiceSpeed, so after migration it must come out as SpeedNormal.
        assertEquals(CommunicationSettingType.VoiceSpeed.SpeedNormal, setting.voiceSpeed)
        // Writing and reading an emergency row shows that LocalUserEmergency exists again after
        // migration.
        room.setUserEmergency(LocalUserEmergency(5, 1234, null, 71, "救命", "d", null, 0, Date()))
        assertEquals(1234, room.getUserEmergency(5)!!.securityCode)
    }
}
