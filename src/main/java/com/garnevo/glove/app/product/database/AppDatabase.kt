/*
 * Declares the Room database with its entity tables, schema version and shared type converters,
 * plus a chain of Migration objects that each move an on-disk schema up one version, covering 1
 * through 12 without gaps. Room picks the migrations whose start and end versions link the stored
 * version to the declared one and runs their migrate bodies in order, so a database at version 8
 * runs 8→9, 9→10, 10→11 and then 11→12. The SQL in each step has to leave tables that match the
 * entity classes exactly, because Room checks the resulting schema against them and will not open
 * the database on a mismatch.
 */
package com.garnevo.glove.app.product.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The version number must equal the end version of the newest migration; raising it without a
 * migration that reaches the new number leaves Room no upgrade path for existing databases.
 */
@Database(
    entities = [
        LocalLibraryVersion::class,
        LocalUserOwnedLibrary::class,
        LocalTemplateScore::class,
        LocalUserCheckedLibrary::class,
        LocalUserInvolvedVersion::class,
        LocalUserEmergency::class,
        UserSetting::class,
        LocalUserTemplate::class,
        LocalSystemTemplateStudy::class,
        LocalSystemTemplateCategoryExtraInfo::class,
        LocalSystemTemplateDescriptions::class,
        LocalCategoryMultinationalAnimInfo::class,
        LocalSystemTemplateMultinationalAnimation::class,
        LocalSystemTemplateScene::class,
        LocalUserInitSyncedFlag::class,
        LocalClientCommonSetting::class,
        LocalUser::class,
        LocalTemplateCategory::class,
        LocalSystemTemplate::class,
        LocalSystemTemplateExtensionAnimation::class,
        LocalSystemTemplateCategoryIncluding::class,
        LocalSystemTemplateIncluding::class,
        LocalWordAnimation::class,
        LocalUploadItem::class,
        LocalChatHistoryItem::class,
        LocalUserFavorite::class,
        SignGameHistory::class,
        LocalDistance::class,
        LocalMinDistance::class,
        LocalValidateCached::class,
        LocalGloveExceptionalState::class,
        LocalGloveBinding::class
    ],
    version = 12
)
/**
 * Converters is attached at database level, so its functions apply to every entity and DAO in this
 * database, for example Date fields stored as text.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the bodies of these abstract getters, and both DAOs operate on this same
     * database instance.
     */
    abstract fun getOthersDAO(): LocalOthersDAO
    abstract fun getSyncDAO(): LocalSyncDAO
}

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The statement has no IF EXISTS, so this step expects the table to be present at version
        // 1 and throws if it is not.
        database.execSQL("DROP TABLE LocalUserStaticGesture")
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE UserSetting ADD COLUMN `ChatTextSize` INTEGER NOT NULL DEFAULT ''")
    }
}

val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets the statement succeed on a database that already has the table; the
        // column names, types and nullability must mirror the LocalUserOwnedLibrary entity for
        // Room's schema check to pass.
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `LocalUserOwnedLibrary` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerUserId` INTEGER NOT NULL, `ServerLibraryIds` TEXT NOT NULL)
        """
        )
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `LocalLibraryVersion` (`ServerLibraryId` INTEGER NOT NULL, `DataVersion` TEXT NOT NULL, `AnimationVersion` TEXT NOT NULL, `UpdateTime` TEXT NOT NULL, PRIMARY KEY(`ServerLibraryId`))
        """
        )
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `LocalUserInvolvedVersion` (`ServerUserId` INTEGER NOT NULL, `UserTemplateVersion` TEXT, `SystemTemplateStudyVersion` TEXT, PRIMARY KEY(`ServerUserId`))
        """
        )
    }
}

val MIGRATION_4_5 = object : Migration(4, 5) {
    // This repeats the 3→4 statement, so it does nothing where that step already created the table
    // and only adds it where the table is missing at version 4.
    override fun migrate(database: SupportSQLiteDatabase) {
        //再次创建LocalUserInvolvedVersion表（若不存在）
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `LocalUserInvolvedVersion` (`ServerUserId` INTEGER NOT NULL, `UserTemplateVersion` TEXT, `SystemTemplateStudyVersion` TEXT, PRIMARY KEY(`ServerUserId`))
        """
        )
    }
}

val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // LocalTemplateScore is keyed by an autoincrement Id, so one ServerUserId may own several
        // score rows, unlike LocalUserCheckedLibrary below, which allows one row per ServerUserId.
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `LocalTemplateScore` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerUserId` INTEGER NOT NULL, `ScoreProgressState` TEXT, `UpdateTime` TEXT NOT NULL)
        """
        )
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `LocalUserCheckedLibrary` (`ServerUserId` INTEGER NOT NULL, `CategoryIds` TEXT NOT NULL, PRIMARY KEY(`ServerUserId`))
        """
        )
        // UpdateTime is nullable, so SQLite accepts the new column without a DEFAULT and every
        // existing row gets NULL.
        database.execSQL("ALTER TABLE LocalUserOwnedLibrary ADD COLUMN `UpdateTime` TEXT")
    }
}

val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `LocalSystemTemplateCategoryExtraInfo` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerCategoryId` INTEGER NOT NULL, `ExtraInfo` TEXT NOT NULL, `UpdateTime` TEXT NOT NULL)
                """
        )
    }
}

val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite refuses to add a NOT NULL column unless it has a non-null default, so existing
        // library rows all receive this fixed version text.
        database.execSQL("ALTER TABLE LocalLibraryVersion ADD COLUMN `DescriptionVersion` TEXT NOT NULL DEFAULT '202106290000'")
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `LocalSystemTemplateDescriptions` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SystemTemplateId` INTEGER NOT NULL, `SystemTemplateDescription` TEXT NOT NULL, `UpdateTime` TEXT NOT NULL)
                """
        )
    }
}

/**
 * 在LocalLibraryVersion 表格中增加多国语言动画的版本记录
 * 增加包含多国语言动画的字段的表格记录
 *
 */
val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The same NOT NULL rule as DescriptionVersion applies: existing library rows are filled
        // with the given default string.
        database.execSQL("ALTER TABLE LocalLibraryVersion ADD COLUMN `MultinationalAnimVersion` TEXT NOT NULL DEFAULT '202107280000'")
        // ServerCategoryId is the primary key, so each category holds at most one row, and
        // inserting a second row for the same category conflicts.
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `LocalCategoryMultinationalAnimInfo` (`ServerCategoryId` INTEGER NOT NULL, `MultinationalAnimInfo` INTEGER NOT NULL, `ServerUpdateTime` TEXT NOT NULL, PRIMARY KEY(`ServerCategoryId`))
                """
        )
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `LocalSystemTemplateMultinationalAnimation` (`ServerAnimId` INTEGER NOT NULL, `ServerTemplateId` INTEGER NOT NULL, `ServerCountry` TEXT NOT NULL, `ServerAnimName` TEXT NOT NULL, `ServerAnimData` TEXT NOT NULL, `ServerWords` TEXT NOT NULL, `ServerUpdateTime` TEXT NOT NULL, PRIMARY KEY(`ServerAnimId`))
                """
        )
    }
}

/**
 * 增加模板场景表格记录
 *
 */
val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // As with the descriptions table, rows are keyed by an autoincrement Id rather than by
        // SystemTemplateId, so one template may have several scene rows.
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `LocalSystemTemplateScene` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SystemTemplateId` INTEGER NOT NULL, `Scene` TEXT NOT NULL, `UpdateTime` TEXT NOT NULL)
                """
        )
    }
}

/**
 * 增加一键告警信息表
 */
val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Only UserId and UpdateTime are NOT NULL, so a new row may leave every emergency field
        // empty; SQLite gives columns declared INT integer affinity.
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `LocalUserEmergency` (`UserId` INTEGER PRIMARY KEY NOT NULL, `SecurityCode` INT, `EmergencyAudioData` TEXT, `EmergencyTemplateId` INT,`EmergencyTemplateName` TEXT,`EmergencyTemplateData` TEXT, `LatestTriggerMessageDate` TEXT,`LatestDayTriggerMessageCount` INT,`UpdateTime` TEXT NOT NULL)
                """
        )
    }
}

/**
 * 说话语速
 */
val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing settings rows get VoiceSpeed 0. Converters.int2VoiceSpeed turns that back into
        // an enum only if some VoiceSpeed entry has value 0; otherwise it reads as null.
        database.execSQL(
            """
                ALTER TABLE UserSetting ADD COLUMN `VoiceSpeed` INTEGER NOT NULL DEFAULT 0 
                """
        )
    }
}
