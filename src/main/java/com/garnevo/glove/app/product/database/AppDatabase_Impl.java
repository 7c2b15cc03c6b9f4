/*
 * Defines the SQLite schema of the app's local store and hooks it into Room's open, migrate,
 * validate, observe and DAO machinery. createOpenHelper wires a RoomOpenHelper delegate whose
 * callbacks do four jobs: create the 32 tables and two indices on a new file; drop them on a
 * destructive migration; after migrations, compare each table's real shape with the expected
 * columns and indices, stopping at the first mismatch; and set up change tracking on every open.
 * Five lists name the same tables: the CREATE statements, the expected TableInfo entries, the drop
 * list, the invalidation-tracker list and the clearAllTables delete list. Adding, renaming or
 * reshaping a table therefore means editing all five, along with the schema version and identity
 * hash. The two DAO getters build their objects lazily, once per database instance, and hand each
 * one this database so its queries run through the helper created here.
 */
package com.garnevo.glove.app.product.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete AppDatabase that Room drives through its hooks. createOpenHelper and
 * createInvalidationTracker run while the database object is set up, clearAllTables runs on
 * demand, and the DAO getters serve callers. The class is final, so no further subclass can change
 * how the schema is built or checked.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the sync DAO once getSyncDAO has built it. It is volatile so a thread reading it outside
  // the lock sees either null or a fully constructed instance, which the double-checked locking in
  // getSyncDAO depends on.
  private volatile LocalSyncDAO _localSyncDAO;

  // Holds the other DAO once getOthersDAO has built it. It is volatile for the same double-checked
  // locking reason as the sync DAO field.
  private volatile LocalOthersDAO _localOthersDAO;

  // Room calls this once while initialising the database. The helper it returns opens every
  // connection, and its callback is where creating, migrating, validating and opening the file are
  // all routed.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 12 is the schema version RoomOpenHelper compares with the version stored in the file. A file
    // at a lower version goes through the configured migrations, or the destructive fallback, and
    // then onValidateSchema. Raising this number without a migration path or destructive fallback
    // makes older files fail to open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      // Runs for a file that has no schema yet, and again right after dropAllTables during a
      // destructive migration. IF NOT EXISTS keeps each statement harmless when its table is
      // already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each column's name, type, NOT NULL flag and key position here must equal the
        // LocalUserInitSyncedFlag entry built in onValidateSchema. ServerUserId is the primary
        // key, so a second row for the same user conflicts with the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalUserInitSyncedFlag` (`ServerUserId` INTEGER NOT NULL, `InitSyncedFlag` INTEGER NOT NULL, PRIMARY KEY(`ServerUserId`))");
        // One row per ServerId, and every value column is NOT NULL TEXT, so a setting can only be
        // stored with a non-null key, value and update time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalClientCommonSetting` (`ServerId` INTEGER NOT NULL, `ServerSettingKey` TEXT NOT NULL, `ServerSettingValue` TEXT NOT NULL, `ServerUpdateTime` TEXT NOT NULL, PRIMARY KEY(`ServerId`))");
        // ServerId is declared near the end yet is the only primary key. Validation looks columns
        // up by name, so reordering them is harmless, but any change to a name, type, NOT NULL
        // flag or key must be mirrored in the LocalUser TableInfo.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalUser` (`ServerCategoryId` INTEGER NOT NULL, `ServerNickName` TEXT NOT NULL, `ServerRealName` TEXT NOT NULL, `ServerNation` TEXT NOT NULL, `ServerIdCardNumber` TEXT NOT NULL, `ServerDisabilityCardNumber` TEXT NOT NULL, `ServerWechat` TEXT NOT NULL, `ServerPhoneNumber` TEXT NOT NULL, `ServerAddress` TEXT NOT NULL, `ServerGraduateSchool` TEXT NOT NULL, `ServerEducationBackground` INTEGER NOT NULL, `ServerGuardian1IsHearingPeople` INTEGER NOT NULL, `ServerGuardian1RealName` TEXT NOT NULL, `ServerGuardian1WeChat` TEXT NOT NULL, `ServerGuardian1PhoneNumber` TEXT NOT NULL, `ServerGuardian1Address` TEXT NOT NULL, `ServerGuardian2IsHearingPeople` INTEGER NOT NULL, `ServerGuardian2RealName` TEXT NOT NULL, `ServerGuardian2WeChat` TEXT NOT NULL, `ServerGuardian2PhoneNumber` TEXT NOT NULL, `ServerGuardian2Address` TEXT NOT NULL, `ServerRegisterTime` TEXT NOT NULL, `ServerId` INTEGER NOT NULL, `ServerName` TEXT NOT NULL, PRIMARY KEY(`ServerId`))");
        // Categories keyed by server id. LocalSystemTemplate below stores ServerCategoryId, but no
        // foreign key links the two tables, so the schema does not stop a template from naming a
        // category that has no row here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalTemplateCategory` (`ServerId` INTEGER NOT NULL, `ServerName` TEXT NOT NULL, `ServerUpdateTime` TEXT NOT NULL, PRIMARY KEY(`ServerId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalSystemTemplate` (`ServerId` INTEGER NOT NULL, `ServerName` TEXT NOT NULL, `ServerNameEnglish` TEXT NOT NULL, `ServerCategoryId` INTEGER NOT NULL, `ServerData` TEXT NOT NULL, `ServerUpdateTime` TEXT NOT NULL, PRIMARY KEY(`ServerId`))");
        // Keyed by ServerTemplateId, so the file holds at most one extension row per template id.
        // As with every table here, no foreign key ties it to LocalSystemTemplate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalSystemTemplateExtensionAnimation` (`ServerTemplateId` INTEGER NOT NULL, `ServerData` TEXT NOT NULL, `ServerWords` TEXT NOT NULL, `ServerUpdateTime` TEXT NOT NULL, PRIMARY KEY(`ServerTemplateId`))");
        // Rows get a local AUTOINCREMENT Id separate from ServerId. ServerId has no key or unique
        // constraint, so the schema allows several rows with the same ServerId. AUTOINCREMENT also
        // keeps Id values of deleted rows from being handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalUserTemplate` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerId` INTEGER NOT NULL, `Name` TEXT NOT NULL, `ServerUserId` INTEGER NOT NULL, `Data` TEXT NOT NULL, `UpdateTime` TEXT NOT NULL)");
        // This table and LocalSystemTemplateIncluding each pair a ServerUserId with a server id
        // under an autoincrement Id. Neither has a unique constraint on that pair, so the same
        // pairing can be stored more than once unless the writing code prevents it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalSystemTemplateCategoryIncluding` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerUserId` INTEGER NOT NULL, `ServerTemplateCategoryId` INTEGER NOT NULL, `UpdateTime` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalSystemTemplateIncluding` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerUserId` INTEGER NOT NULL, `ServerSystemTemplateId` INTEGER NOT NULL, `UpdateTime` TEXT NOT NULL)");
        // HighestScore is the only REAL column in the schema. StudyCount is INTEGER. Both are NOT
        // NULL, so a study row cannot be inserted without them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalSystemTemplateStudy` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerUserId` INTEGER NOT NULL, `ServerSystemTemplateId` INTEGER NOT NULL, `Data` TEXT NOT NULL, `UpdateTime` TEXT NOT NULL, `StudyCount` INTEGER NOT NULL, `HighestScore` REAL NOT NULL)");
        // The unique index on ServerName is created by the next statement. It must run after this
        // one because it refers to this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalWordAnimation` (`ServerId` INTEGER NOT NULL, `ServerName` TEXT NOT NULL, `ServerSynonyms` TEXT NOT NULL, `ServerData` TEXT NOT NULL, `ServerUpdateTime` TEXT NOT NULL, PRIMARY KEY(`ServerId`))");
        // With this unique index, inserting a second row whose ServerName already exists breaks
        // the constraint, and what happens then depends on the conflict strategy of the DAO
        // statement. The index name, unique flag and column must match the TableInfo.Index built
        // for this table in onValidateSchema.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LocalWordAnimation_ServerName` ON `LocalWordAnimation` (`ServerName`)");
        // QueueDatetime is TEXT, like every time or date column in this schema. Ordering by it
        // compares strings, which follows time order only when all values share one fixed-width
        // format.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalUploadItem` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LocalTargetId` INTEGER NOT NULL, `UserId` INTEGER NOT NULL, `UploadType` INTEGER NOT NULL, `UploadData` TEXT NOT NULL, `QueueDatetime` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalChatHistoryItem` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerUserId` INTEGER NOT NULL, `ItemType` INTEGER NOT NULL, `Content` TEXT NOT NULL, `UpdateTime` TEXT NOT NULL)");
        // IconKey and UpdateTime have no NOT NULL, so a row may hold only the user key. The
        // matching TableInfo columns pass notNull false, and the two must agree or validation
        // fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalUserFavorite` (`ServerUserId` INTEGER NOT NULL, `IconKey` TEXT, `UpdateTime` TEXT, PRIMARY KEY(`ServerUserId`))");
        // Only Id, GameId, ServerUserId, GameType and StartTime are required. EndTime, Score,
        // TemplateIds, WordsIds and Difficulty may be NULL, so a row can be stored holding only
        // its start fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SignGameHistory` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `GameId` INTEGER NOT NULL, `ServerUserId` INTEGER NOT NULL, `GameType` INTEGER NOT NULL, `StartTime` TEXT NOT NULL, `EndTime` TEXT, `Score` INTEGER, `TemplateIds` TEXT, `WordsIds` TEXT, `Difficulty` INTEGER)");
        // Id is the key and ServerUserId has no unique index, so the schema itself does not limit
        // a user to one settings row. Every column is INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserSetting` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerUserId` INTEGER NOT NULL, `Bilingual` INTEGER NOT NULL, `VoiceRecognition` INTEGER NOT NULL, `Cartoon` INTEGER NOT NULL, `Voice` INTEGER NOT NULL, `GloveDisconnectTips` INTEGER NOT NULL, `ChatTextSize` INTEGER NOT NULL, `VoiceSpeed` INTEGER NOT NULL)");
        // The next statement indexes Distance so queries that filter or sort on it need not scan
        // the whole table. LocalMinDistance, with the same nine columns, gets no such index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalDistance` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerUserId` INTEGER NOT NULL, `PrimaryId` INTEGER NOT NULL, `PrimaryCategoryId` INTEGER NOT NULL, `PrimarySubId` INTEGER NOT NULL, `CounterpartId` INTEGER NOT NULL, `CounterpartCategoryId` INTEGER NOT NULL, `CounterpartSubId` INTEGER NOT NULL, `Distance` INTEGER NOT NULL)");
        // Non-unique, so many rows may share a Distance value. Its definition must match the
        // TableInfo.Index with unique false in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LocalDistance_Distance` ON `LocalDistance` (`Distance`)");
        // Same columns as LocalDistance but no index. The expected TableInfo for this table has an
        // empty index set to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalMinDistance` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerUserId` INTEGER NOT NULL, `PrimaryId` INTEGER NOT NULL, `PrimaryCategoryId` INTEGER NOT NULL, `PrimarySubId` INTEGER NOT NULL, `CounterpartId` INTEGER NOT NULL, `CounterpartCategoryId` INTEGER NOT NULL, `CounterpartSubId` INTEGER NOT NULL, `Distance` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalValidateCached` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerUserId` INTEGER NOT NULL, `PrimaryId` INTEGER NOT NULL, `PrimaryCategoryId` INTEGER NOT NULL, `PrimarySubId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalGloveExceptionalState` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerBluetoothAddress` TEXT NOT NULL, `ServerCode` TEXT NOT NULL, `ServerState` INTEGER NOT NULL)");
        // No unique constraint covers ServerUserId or ServerBluetoothAddress, so the schema allows
        // several binding rows per user and per address.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalGloveBinding` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerUserId` INTEGER NOT NULL, `ServerBluetoothAddress` TEXT NOT NULL, `ServerCode` TEXT NOT NULL)");
        // ServerLibraryIds is one required TEXT value per row rather than a row per library, and
        // UpdateTime may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalUserOwnedLibrary` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerUserId` INTEGER NOT NULL, `ServerLibraryIds` TEXT NOT NULL, `UpdateTime` TEXT)");
        // Keyed by ServerLibraryId. The four version strings and UpdateTime are all NOT NULL, so a
        // version row has to be written complete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalLibraryVersion` (`ServerLibraryId` INTEGER NOT NULL, `DataVersion` TEXT NOT NULL, `AnimationVersion` TEXT NOT NULL, `DescriptionVersion` TEXT NOT NULL, `MultinationalAnimVersion` TEXT NOT NULL, `UpdateTime` TEXT NOT NULL, PRIMARY KEY(`ServerLibraryId`))");
        // One row per user, and both version columns may be NULL, so a row can exist before either
        // version is known.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalUserInvolvedVersion` (`ServerUserId` INTEGER NOT NULL, `UserTemplateVersion` TEXT, `SystemTemplateStudyVersion` TEXT, PRIMARY KEY(`ServerUserId`))");
        // One row per user, holding all of that user's CategoryIds in a single required TEXT
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalUserCheckedLibrary` (`ServerUserId` INTEGER NOT NULL, `CategoryIds` TEXT NOT NULL, PRIMARY KEY(`ServerUserId`))");
        // ScoreProgressState may be NULL, while UpdateTime is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalTemplateScore` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerUserId` INTEGER NOT NULL, `ScoreProgressState` TEXT, `UpdateTime` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalSystemTemplateCategoryExtraInfo` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ServerCategoryId` INTEGER NOT NULL, `ExtraInfo` TEXT NOT NULL, `UpdateTime` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalSystemTemplateDescriptions` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SystemTemplateId` INTEGER NOT NULL, `SystemTemplateDescription` TEXT NOT NULL, `UpdateTime` TEXT NOT NULL)");
        // One row per category id. MultinationalAnimInfo is INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalCategoryMultinationalAnimInfo` (`ServerCategoryId` INTEGER NOT NULL, `MultinationalAnimInfo` INTEGER NOT NULL, `ServerUpdateTime` TEXT NOT NULL, PRIMARY KEY(`ServerCategoryId`))");
        // Keyed by ServerAnimId, not by template, so several animations may share a
        // ServerTemplateId and ServerCountry. Nothing here makes that pair unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalSystemTemplateMultinationalAnimation` (`ServerAnimId` INTEGER NOT NULL, `ServerTemplateId` INTEGER NOT NULL, `ServerCountry` TEXT NOT NULL, `ServerAnimName` TEXT NOT NULL, `ServerAnimData` TEXT NOT NULL, `ServerWords` TEXT NOT NULL, `ServerUpdateTime` TEXT NOT NULL, PRIMARY KEY(`ServerAnimId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalSystemTemplateScene` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SystemTemplateId` INTEGER NOT NULL, `Scene` TEXT NOT NULL, `UpdateTime` TEXT NOT NULL)");
        // UserId is the key and UpdateTime the only other NOT NULL column. Every emergency field
        // may be NULL, so a user's row can exist before any of them is set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalUserEmergency` (`UserId` INTEGER NOT NULL, `SecurityCode` INTEGER, `EmergencyAudioData` TEXT, `EmergencyTemplateId` INTEGER, `EmergencyTemplateName` TEXT, `EmergencyTemplateData` TEXT, `LatestTriggerMessageDate` TEXT, `LatestDayTriggerMessageCount` INTEGER, `UpdateTime` TEXT NOT NULL, PRIMARY KEY(`UserId`))");
        // Room's bookkeeping table, not one of the entity tables. It holds the identity hash that
        // RoomOpenHelper reads on each open to check that the file was built from this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row uses the fixed id 42 and OR REPLACE, so running this again after a
        // destructive migration overwrites the hash instead of adding a row. The hash text must
        // equal the first hash string passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9fd5308e7b52945be59258972f07ce40')");
      }

      // Used when the configuration falls back to destructive migration. Every entity table is
      // dropped, and its indices with it, before createAllTables rebuilds them empty, so all local
      // rows are lost. room_master_table is left in place and its row is replaced when
      // createAllTables runs.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop succeed on an older file that never had some of these tables.
        _db.execSQL("DROP TABLE IF EXISTS `LocalUserInitSyncedFlag`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalClientCommonSetting`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalUser`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalTemplateCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalSystemTemplate`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalSystemTemplateExtensionAnimation`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalUserTemplate`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalSystemTemplateCategoryIncluding`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalSystemTemplateIncluding`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalSystemTemplateStudy`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalWordAnimation`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalUploadItem`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalChatHistoryItem`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalUserFavorite`");
        _db.execSQL("DROP TABLE IF EXISTS `SignGameHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `UserSetting`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalDistance`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalMinDistance`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalValidateCached`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalGloveExceptionalState`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalGloveBinding`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalUserOwnedLibrary`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalLibraryVersion`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalUserInvolvedVersion`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalUserCheckedLibrary`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalTemplateScore`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalSystemTemplateCategoryExtraInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalSystemTemplateDescriptions`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalCategoryMultinationalAnimInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalSystemTemplateMultinationalAnimation`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalSystemTemplateScene`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalUserEmergency`");
        // mCallbacks is null when no RoomDatabase.Callback was registered. Otherwise each
        // registered callback is told, after every table is gone, that the data was wiped.
        if (mCallbacks != null) {
          // Iterates by index over a size captured once. Callbacks are expected not to add or
          // remove entries while they are notified.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this right after createAllTables on a newly created file, so
      // registered callbacks see the full schema with every table empty.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and the identity check have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live connection in the RoomDatabase field that isOpen consults. This happens
        // before anything else here runs.
        mDatabase = _db;
        // Prepares the change tracking behind the observers of the tracker built in
        // createInvalidationTracker. It runs before the user callbacks are notified.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations start. It removes Room's FTS content-sync triggers so migrations
      // can alter tables without them firing. The schema above declares no FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // For each table, builds the expected TableInfo (columns keyed by name, plus foreign keys
      // and indices) and reads the real shape from the file. It returns an invalid result naming
      // the first table that differs, and a valid one only if every table matches. RoomOpenHelper
      // runs this after migrations and treats an invalid result as a failed migration, reporting
      // the Expected and Found text.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column lists name, SQL type, whether NOT NULL, position in the primary key (0 means
        // not in the key, 1 the first key column) and default value. The null defaults match the
        // CREATE statements, which declare no DEFAULT clauses.
        final HashMap<String, TableInfo.Column> _columnsLocalUserInitSyncedFlag = new HashMap<String, TableInfo.Column>(2);
        _columnsLocalUserInitSyncedFlag.put("ServerUserId", new TableInfo.Column("ServerUserId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserInitSyncedFlag.put("InitSyncedFlag", new TableInfo.Column("InitSyncedFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table in this schema declares foreign keys, so every expected foreign-key set is
        // empty. A file where this table had a foreign key would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalUserInitSyncedFlag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalUserInitSyncedFlag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalUserInitSyncedFlag = new TableInfo("LocalUserInitSyncedFlag", _columnsLocalUserInitSyncedFlag, _foreignKeysLocalUserInitSyncedFlag, _indicesLocalUserInitSyncedFlag);
        // TableInfo.read queries the file's own table metadata. A table missing from the file
        // comes back with no columns and so never equals the expected value.
        final TableInfo _existingLocalUserInitSyncedFlag = TableInfo.read(_db, "LocalUserInitSyncedFlag");
        // Returns on the first mismatch, so tables later in the method are not checked in that
        // run. The message puts both descriptions side by side so the differing column or index
        // can be found.
        if (! _infoLocalUserInitSyncedFlag.equals(_existingLocalUserInitSyncedFlag)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalUserInitSyncedFlag(com.garnevo.glove.app.product.database.LocalUserInitSyncedFlag).\n"
                  + " Expected:\n" + _infoLocalUserInitSyncedFlag + "\n"
                  + " Found:\n" + _existingLocalUserInitSyncedFlag);
        }
        // ServerId is key position 1, and the three TEXT columns are NOT NULL, as in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsLocalClientCommonSetting = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalClientCommonSetting.put("ServerId", new TableInfo.Column("ServerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalClientCommonSetting.put("ServerSettingKey", new TableInfo.Column("ServerSettingKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalClientCommonSetting.put("ServerSettingValue", new TableInfo.Column("ServerSettingValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalClientCommonSetting.put("ServerUpdateTime", new TableInfo.Column("ServerUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalClientCommonSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalClientCommonSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalClientCommonSetting = new TableInfo("LocalClientCommonSetting", _columnsLocalClientCommonSetting, _foreignKeysLocalClientCommonSetting, _indicesLocalClientCommonSetting);
        final TableInfo _existingLocalClientCommonSetting = TableInfo.read(_db, "LocalClientCommonSetting");
        if (! _infoLocalClientCommonSetting.equals(_existingLocalClientCommonSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalClientCommonSetting(com.garnevo.glove.app.product.database.LocalClientCommonSetting).\n"
                  + " Expected:\n" + _infoLocalClientCommonSetting + "\n"
                  + " Found:\n" + _existingLocalClientCommonSetting);
        }
        // 24 entries, one per column of the LocalUser CREATE statement. Adding a column to the
        // table without adding it here, or the reverse, fails validation.
        final HashMap<String, TableInfo.Column> _columnsLocalUser = new HashMap<String, TableInfo.Column>(24);
        _columnsLocalUser.put("ServerCategoryId", new TableInfo.Column("ServerCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerNickName", new TableInfo.Column("ServerNickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerRealName", new TableInfo.Column("ServerRealName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerNation", new TableInfo.Column("ServerNation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerIdCardNumber", new TableInfo.Column("ServerIdCardNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerDisabilityCardNumber", new TableInfo.Column("ServerDisabilityCardNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerWechat", new TableInfo.Column("ServerWechat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerPhoneNumber", new TableInfo.Column("ServerPhoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerAddress", new TableInfo.Column("ServerAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerGraduateSchool", new TableInfo.Column("ServerGraduateSchool", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerEducationBackground", new TableInfo.Column("ServerEducationBackground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerGuardian1IsHearingPeople", new TableInfo.Column("ServerGuardian1IsHearingPeople", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerGuardian1RealName", new TableInfo.Column("ServerGuardian1RealName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerGuardian1WeChat", new TableInfo.Column("ServerGuardian1WeChat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerGuardian1PhoneNumber", new TableInfo.Column("ServerGuardian1PhoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerGuardian1Address", new TableInfo.Column("ServerGuardian1Address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerGuardian2IsHearingPeople", new TableInfo.Column("ServerGuardian2IsHearingPeople", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerGuardian2RealName", new TableInfo.Column("ServerGuardian2RealName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerGuardian2WeChat", new TableInfo.Column("ServerGuardian2WeChat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerGuardian2PhoneNumber", new TableInfo.Column("ServerGuardian2PhoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerGuardian2Address", new TableInfo.Column("ServerGuardian2Address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerRegisterTime", new TableInfo.Column("ServerRegisterTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 for ServerId even though it is inserted near the end, because position
        // reflects the PRIMARY KEY clause and not declaration order.
        _columnsLocalUser.put("ServerId", new TableInfo.Column("ServerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUser.put("ServerName", new TableInfo.Column("ServerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalUser = new TableInfo("LocalUser", _columnsLocalUser, _foreignKeysLocalUser, _indicesLocalUser);
        final TableInfo _existingLocalUser = TableInfo.read(_db, "LocalUser");
        if (! _infoLocalUser.equals(_existingLocalUser)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalUser(com.garnevo.glove.app.product.database.LocalUser).\n"
                  + " Expected:\n" + _infoLocalUser + "\n"
                  + " Found:\n" + _existingLocalUser);
        }
        // Three columns, keyed by ServerId.
        final HashMap<String, TableInfo.Column> _columnsLocalTemplateCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsLocalTemplateCategory.put("ServerId", new TableInfo.Column("ServerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalTemplateCategory.put("ServerName", new TableInfo.Column("ServerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalTemplateCategory.put("ServerUpdateTime", new TableInfo.Column("ServerUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalTemplateCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalTemplateCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalTemplateCategory = new TableInfo("LocalTemplateCategory", _columnsLocalTemplateCategory, _foreignKeysLocalTemplateCategory, _indicesLocalTemplateCategory);
        final TableInfo _existingLocalTemplateCategory = TableInfo.read(_db, "LocalTemplateCategory");
        if (! _infoLocalTemplateCategory.equals(_existingLocalTemplateCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalTemplateCategory(com.garnevo.glove.app.product.database.LocalTemplateCategory).\n"
                  + " Expected:\n" + _infoLocalTemplateCategory + "\n"
                  + " Found:\n" + _existingLocalTemplateCategory);
        }
        // ServerCategoryId is a plain NOT NULL INTEGER here. Key position 0 shows it is not part
        // of this table's key.
        final HashMap<String, TableInfo.Column> _columnsLocalSystemTemplate = new HashMap<String, TableInfo.Column>(6);
        _columnsLocalSystemTemplate.put("ServerId", new TableInfo.Column("ServerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplate.put("ServerName", new TableInfo.Column("ServerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplate.put("ServerNameEnglish", new TableInfo.Column("ServerNameEnglish", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplate.put("ServerCategoryId", new TableInfo.Column("ServerCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplate.put("ServerData", new TableInfo.Column("ServerData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplate.put("ServerUpdateTime", new TableInfo.Column("ServerUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalSystemTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalSystemTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalSystemTemplate = new TableInfo("LocalSystemTemplate", _columnsLocalSystemTemplate, _foreignKeysLocalSystemTemplate, _indicesLocalSystemTemplate);
        final TableInfo _existingLocalSystemTemplate = TableInfo.read(_db, "LocalSystemTemplate");
        if (! _infoLocalSystemTemplate.equals(_existingLocalSystemTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalSystemTemplate(com.garnevo.glove.app.product.database.LocalSystemTemplate).\n"
                  + " Expected:\n" + _infoLocalSystemTemplate + "\n"
                  + " Found:\n" + _existingLocalSystemTemplate);
        }
        // ServerTemplateId is the key column, matching the PRIMARY KEY clause for this table.
        final HashMap<String, TableInfo.Column> _columnsLocalSystemTemplateExtensionAnimation = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalSystemTemplateExtensionAnimation.put("ServerTemplateId", new TableInfo.Column("ServerTemplateId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateExtensionAnimation.put("ServerData", new TableInfo.Column("ServerData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateExtensionAnimation.put("ServerWords", new TableInfo.Column("ServerWords", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateExtensionAnimation.put("ServerUpdateTime", new TableInfo.Column("ServerUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalSystemTemplateExtensionAnimation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalSystemTemplateExtensionAnimation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalSystemTemplateExtensionAnimation = new TableInfo("LocalSystemTemplateExtensionAnimation", _columnsLocalSystemTemplateExtensionAnimation, _foreignKeysLocalSystemTemplateExtensionAnimation, _indicesLocalSystemTemplateExtensionAnimation);
        final TableInfo _existingLocalSystemTemplateExtensionAnimation = TableInfo.read(_db, "LocalSystemTemplateExtensionAnimation");
        if (! _infoLocalSystemTemplateExtensionAnimation.equals(_existingLocalSystemTemplateExtensionAnimation)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalSystemTemplateExtensionAnimation(com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation).\n"
                  + " Expected:\n" + _infoLocalSystemTemplateExtensionAnimation + "\n"
                  + " Found:\n" + _existingLocalSystemTemplateExtensionAnimation);
        }
        // Id carries key position 1 as the autoincrement key, and ServerId is an ordinary NOT NULL
        // column, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLocalUserTemplate = new HashMap<String, TableInfo.Column>(6);
        _columnsLocalUserTemplate.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserTemplate.put("ServerId", new TableInfo.Column("ServerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserTemplate.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserTemplate.put("ServerUserId", new TableInfo.Column("ServerUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserTemplate.put("Data", new TableInfo.Column("Data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserTemplate.put("UpdateTime", new TableInfo.Column("UpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalUserTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalUserTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalUserTemplate = new TableInfo("LocalUserTemplate", _columnsLocalUserTemplate, _foreignKeysLocalUserTemplate, _indicesLocalUserTemplate);
        final TableInfo _existingLocalUserTemplate = TableInfo.read(_db, "LocalUserTemplate");
        if (! _infoLocalUserTemplate.equals(_existingLocalUserTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalUserTemplate(com.garnevo.glove.app.product.database.LocalUserTemplate).\n"
                  + " Expected:\n" + _infoLocalUserTemplate + "\n"
                  + " Found:\n" + _existingLocalUserTemplate);
        }
        // Four columns with Id as key. No index entry, matching the absence of any index on the
        // ServerUserId and template-category pair.
        final HashMap<String, TableInfo.Column> _columnsLocalSystemTemplateCategoryIncluding = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalSystemTemplateCategoryIncluding.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateCategoryIncluding.put("ServerUserId", new TableInfo.Column("ServerUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateCategoryIncluding.put("ServerTemplateCategoryId", new TableInfo.Column("ServerTemplateCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateCategoryIncluding.put("UpdateTime", new TableInfo.Column("UpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalSystemTemplateCategoryIncluding = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalSystemTemplateCategoryIncluding = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalSystemTemplateCategoryIncluding = new TableInfo("LocalSystemTemplateCategoryIncluding", _columnsLocalSystemTemplateCategoryIncluding, _foreignKeysLocalSystemTemplateCategoryIncluding, _indicesLocalSystemTemplateCategoryIncluding);
        final TableInfo _existingLocalSystemTemplateCategoryIncluding = TableInfo.read(_db, "LocalSystemTemplateCategoryIncluding");
        if (! _infoLocalSystemTemplateCategoryIncluding.equals(_existingLocalSystemTemplateCategoryIncluding)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalSystemTemplateCategoryIncluding(com.garnevo.glove.app.product.database.LocalSystemTemplateCategoryIncluding).\n"
                  + " Expected:\n" + _infoLocalSystemTemplateCategoryIncluding + "\n"
                  + " Found:\n" + _existingLocalSystemTemplateCategoryIncluding);
        }
        // Same shape as the category-including table, with ServerSystemTemplateId in place of the
        // category column.
        final HashMap<String, TableInfo.Column> _columnsLocalSystemTemplateIncluding = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalSystemTemplateIncluding.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateIncluding.put("ServerUserId", new TableInfo.Column("ServerUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateIncluding.put("ServerSystemTemplateId", new TableInfo.Column("ServerSystemTemplateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateIncluding.put("UpdateTime", new TableInfo.Column("UpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalSystemTemplateIncluding = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalSystemTemplateIncluding = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalSystemTemplateIncluding = new TableInfo("LocalSystemTemplateIncluding", _columnsLocalSystemTemplateIncluding, _foreignKeysLocalSystemTemplateIncluding, _indicesLocalSystemTemplateIncluding);
        final TableInfo _existingLocalSystemTemplateIncluding = TableInfo.read(_db, "LocalSystemTemplateIncluding");
        if (! _infoLocalSystemTemplateIncluding.equals(_existingLocalSystemTemplateIncluding)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalSystemTemplateIncluding(com.garnevo.glove.app.product.database.LocalSystemTemplateIncluding).\n"
                  + " Expected:\n" + _infoLocalSystemTemplateIncluding + "\n"
                  + " Found:\n" + _existingLocalSystemTemplateIncluding);
        }
        // Seven columns. StudyCount is INTEGER and HighestScore REAL, both required.
        final HashMap<String, TableInfo.Column> _columnsLocalSystemTemplateStudy = new HashMap<String, TableInfo.Column>(7);
        _columnsLocalSystemTemplateStudy.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateStudy.put("ServerUserId", new TableInfo.Column("ServerUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateStudy.put("ServerSystemTemplateId", new TableInfo.Column("ServerSystemTemplateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateStudy.put("Data", new TableInfo.Column("Data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateStudy.put("UpdateTime", new TableInfo.Column("UpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateStudy.put("StudyCount", new TableInfo.Column("StudyCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The REAL type must stay in step with the HighestScore column in the CREATE statement.
        _columnsLocalSystemTemplateStudy.put("HighestScore", new TableInfo.Column("HighestScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalSystemTemplateStudy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalSystemTemplateStudy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalSystemTemplateStudy = new TableInfo("LocalSystemTemplateStudy", _columnsLocalSystemTemplateStudy, _foreignKeysLocalSystemTemplateStudy, _indicesLocalSystemTemplateStudy);
        final TableInfo _existingLocalSystemTemplateStudy = TableInfo.read(_db, "LocalSystemTemplateStudy");
        if (! _infoLocalSystemTemplateStudy.equals(_existingLocalSystemTemplateStudy)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalSystemTemplateStudy(com.garnevo.glove.app.product.database.LocalSystemTemplateStudy).\n"
                  + " Expected:\n" + _infoLocalSystemTemplateStudy + "\n"
                  + " Found:\n" + _existingLocalSystemTemplateStudy);
        }
        // Five columns keyed by ServerId. This is one of the two tables whose expected index set
        // is not empty.
        final HashMap<String, TableInfo.Column> _columnsLocalWordAnimation = new HashMap<String, TableInfo.Column>(5);
        _columnsLocalWordAnimation.put("ServerId", new TableInfo.Column("ServerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalWordAnimation.put("ServerName", new TableInfo.Column("ServerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalWordAnimation.put("ServerSynonyms", new TableInfo.Column("ServerSynonyms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalWordAnimation.put("ServerData", new TableInfo.Column("ServerData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalWordAnimation.put("ServerUpdateTime", new TableInfo.Column("ServerUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalWordAnimation = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 for the single index.
        final HashSet<TableInfo.Index> _indicesLocalWordAnimation = new HashSet<TableInfo.Index>(1);
        // The Index entry carries the index name, unique true and its column list. All three must
        // match what TableInfo.read reports for the index created with this table.
        _indicesLocalWordAnimation.add(new TableInfo.Index("index_LocalWordAnimation_ServerName", true, Arrays.asList("ServerName")));
        final TableInfo _infoLocalWordAnimation = new TableInfo("LocalWordAnimation", _columnsLocalWordAnimation, _foreignKeysLocalWordAnimation, _indicesLocalWordAnimation);
        final TableInfo _existingLocalWordAnimation = TableInfo.read(_db, "LocalWordAnimation");
        if (! _infoLocalWordAnimation.equals(_existingLocalWordAnimation)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalWordAnimation(com.garnevo.glove.app.product.database.LocalWordAnimation).\n"
                  + " Expected:\n" + _infoLocalWordAnimation + "\n"
                  + " Found:\n" + _existingLocalWordAnimation);
        }
        // Six columns. UserId and LocalTargetId are plain INTEGER columns, and only Id is in the
        // key.
        final HashMap<String, TableInfo.Column> _columnsLocalUploadItem = new HashMap<String, TableInfo.Column>(6);
        _columnsLocalUploadItem.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUploadItem.put("LocalTargetId", new TableInfo.Column("LocalTargetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUploadItem.put("UserId", new TableInfo.Column("UserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUploadItem.put("UploadType", new TableInfo.Column("UploadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUploadItem.put("UploadData", new TableInfo.Column("UploadData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUploadItem.put("QueueDatetime", new TableInfo.Column("QueueDatetime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalUploadItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalUploadItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalUploadItem = new TableInfo("LocalUploadItem", _columnsLocalUploadItem, _foreignKeysLocalUploadItem, _indicesLocalUploadItem);
        final TableInfo _existingLocalUploadItem = TableInfo.read(_db, "LocalUploadItem");
        if (! _infoLocalUploadItem.equals(_existingLocalUploadItem)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalUploadItem(com.garnevo.glove.app.product.database.LocalUploadItem).\n"
                  + " Expected:\n" + _infoLocalUploadItem + "\n"
                  + " Found:\n" + _existingLocalUploadItem);
        }
        // ItemType is INTEGER and Content TEXT, both required, under an autoincrement Id.
        final HashMap<String, TableInfo.Column> _columnsLocalChatHistoryItem = new HashMap<String, TableInfo.Column>(5);
        _columnsLocalChatHistoryItem.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalChatHistoryItem.put("ServerUserId", new TableInfo.Column("ServerUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalChatHistoryItem.put("ItemType", new TableInfo.Column("ItemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalChatHistoryItem.put("Content", new TableInfo.Column("Content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalChatHistoryItem.put("UpdateTime", new TableInfo.Column("UpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalChatHistoryItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalChatHistoryItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalChatHistoryItem = new TableInfo("LocalChatHistoryItem", _columnsLocalChatHistoryItem, _foreignKeysLocalChatHistoryItem, _indicesLocalChatHistoryItem);
        final TableInfo _existingLocalChatHistoryItem = TableInfo.read(_db, "LocalChatHistoryItem");
        if (! _infoLocalChatHistoryItem.equals(_existingLocalChatHistoryItem)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalChatHistoryItem(com.garnevo.glove.app.product.database.LocalChatHistoryItem).\n"
                  + " Expected:\n" + _infoLocalChatHistoryItem + "\n"
                  + " Found:\n" + _existingLocalChatHistoryItem);
        }
        // Three columns with ServerUserId as key.
        final HashMap<String, TableInfo.Column> _columnsLocalUserFavorite = new HashMap<String, TableInfo.Column>(3);
        _columnsLocalUserFavorite.put("ServerUserId", new TableInfo.Column("ServerUserId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false for IconKey, and for UpdateTime on the next line, mirrors their missing
        // NOT NULL. Flipping either here without changing the table makes validation fail after a
        // migration.
        _columnsLocalUserFavorite.put("IconKey", new TableInfo.Column("IconKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserFavorite.put("UpdateTime", new TableInfo.Column("UpdateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalUserFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalUserFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalUserFavorite = new TableInfo("LocalUserFavorite", _columnsLocalUserFavorite, _foreignKeysLocalUserFavorite, _indicesLocalUserFavorite);
        final TableInfo _existingLocalUserFavorite = TableInfo.read(_db, "LocalUserFavorite");
        if (! _infoLocalUserFavorite.equals(_existingLocalUserFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalUserFavorite(com.garnevo.glove.app.product.database.LocalUserFavorite).\n"
                  + " Expected:\n" + _infoLocalUserFavorite + "\n"
                  + " Found:\n" + _existingLocalUserFavorite);
        }
        // Ten columns. The five optional ones, EndTime through Difficulty, pass notNull false to
        // match the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSignGameHistory = new HashMap<String, TableInfo.Column>(10);
        _columnsSignGameHistory.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignGameHistory.put("GameId", new TableInfo.Column("GameId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignGameHistory.put("ServerUserId", new TableInfo.Column("ServerUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignGameHistory.put("GameType", new TableInfo.Column("GameType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignGameHistory.put("StartTime", new TableInfo.Column("StartTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignGameHistory.put("EndTime", new TableInfo.Column("EndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignGameHistory.put("Score", new TableInfo.Column("Score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignGameHistory.put("TemplateIds", new TableInfo.Column("TemplateIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignGameHistory.put("WordsIds", new TableInfo.Column("WordsIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignGameHistory.put("Difficulty", new TableInfo.Column("Difficulty", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignGameHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSignGameHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignGameHistory = new TableInfo("SignGameHistory", _columnsSignGameHistory, _foreignKeysSignGameHistory, _indicesSignGameHistory);
        final TableInfo _existingSignGameHistory = TableInfo.read(_db, "SignGameHistory");
        if (! _infoSignGameHistory.equals(_existingSignGameHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "SignGameHistory(com.garnevo.glove.app.product.database.SignGameHistory).\n"
                  + " Expected:\n" + _infoSignGameHistory + "\n"
                  + " Found:\n" + _existingSignGameHistory);
        }
        // Nine columns, all INTEGER and required, with Id as key.
        final HashMap<String, TableInfo.Column> _columnsUserSetting = new HashMap<String, TableInfo.Column>(9);
        _columnsUserSetting.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSetting.put("ServerUserId", new TableInfo.Column("ServerUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSetting.put("Bilingual", new TableInfo.Column("Bilingual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSetting.put("VoiceRecognition", new TableInfo.Column("VoiceRecognition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSetting.put("Cartoon", new TableInfo.Column("Cartoon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSetting.put("Voice", new TableInfo.Column("Voice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSetting.put("GloveDisconnectTips", new TableInfo.Column("GloveDisconnectTips", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSetting.put("ChatTextSize", new TableInfo.Column("ChatTextSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSetting.put("VoiceSpeed", new TableInfo.Column("VoiceSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSetting = new TableInfo("UserSetting", _columnsUserSetting, _foreignKeysUserSetting, _indicesUserSetting);
        final TableInfo _existingUserSetting = TableInfo.read(_db, "UserSetting");
        if (! _infoUserSetting.equals(_existingUserSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "UserSetting(com.garnevo.glove.app.product.database.UserSetting).\n"
                  + " Expected:\n" + _infoUserSetting + "\n"
                  + " Found:\n" + _existingUserSetting);
        }
        // Nine columns. The index set below holds one entry for Distance.
        final HashMap<String, TableInfo.Column> _columnsLocalDistance = new HashMap<String, TableInfo.Column>(9);
        _columnsLocalDistance.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDistance.put("ServerUserId", new TableInfo.Column("ServerUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDistance.put("PrimaryId", new TableInfo.Column("PrimaryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDistance.put("PrimaryCategoryId", new TableInfo.Column("PrimaryCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDistance.put("PrimarySubId", new TableInfo.Column("PrimarySubId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDistance.put("CounterpartId", new TableInfo.Column("CounterpartId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDistance.put("CounterpartCategoryId", new TableInfo.Column("CounterpartCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDistance.put("CounterpartSubId", new TableInfo.Column("CounterpartSubId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDistance.put("Distance", new TableInfo.Column("Distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalDistance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalDistance = new HashSet<TableInfo.Index>(1);
        // unique false, matching the non-unique CREATE INDEX on Distance.
        _indicesLocalDistance.add(new TableInfo.Index("index_LocalDistance_Distance", false, Arrays.asList("Distance")));
        final TableInfo _infoLocalDistance = new TableInfo("LocalDistance", _columnsLocalDistance, _foreignKeysLocalDistance, _indicesLocalDistance);
        final TableInfo _existingLocalDistance = TableInfo.read(_db, "LocalDistance");
        if (! _infoLocalDistance.equals(_existingLocalDistance)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalDistance(com.garnevo.glove.app.product.database.LocalDistance).\n"
                  + " Expected:\n" + _infoLocalDistance + "\n"
                  + " Found:\n" + _existingLocalDistance);
        }
        // Same columns as LocalDistance, but its index set is empty. An index on LocalMinDistance
        // in the file would therefore make validation fail.
        final HashMap<String, TableInfo.Column> _columnsLocalMinDistance = new HashMap<String, TableInfo.Column>(9);
        _columnsLocalMinDistance.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMinDistance.put("ServerUserId", new TableInfo.Column("ServerUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMinDistance.put("PrimaryId", new TableInfo.Column("PrimaryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMinDistance.put("PrimaryCategoryId", new TableInfo.Column("PrimaryCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMinDistance.put("PrimarySubId", new TableInfo.Column("PrimarySubId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMinDistance.put("CounterpartId", new TableInfo.Column("CounterpartId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMinDistance.put("CounterpartCategoryId", new TableInfo.Column("CounterpartCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMinDistance.put("CounterpartSubId", new TableInfo.Column("CounterpartSubId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMinDistance.put("Distance", new TableInfo.Column("Distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalMinDistance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalMinDistance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalMinDistance = new TableInfo("LocalMinDistance", _columnsLocalMinDistance, _foreignKeysLocalMinDistance, _indicesLocalMinDistance);
        final TableInfo _existingLocalMinDistance = TableInfo.read(_db, "LocalMinDistance");
        if (! _infoLocalMinDistance.equals(_existingLocalMinDistance)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalMinDistance(com.garnevo.glove.app.product.database.LocalMinDistance).\n"
                  + " Expected:\n" + _infoLocalMinDistance + "\n"
                  + " Found:\n" + _existingLocalMinDistance);
        }
        // Five columns, a subset of the distance tables' columns with no counterpart or distance
        // fields.
        final HashMap<String, TableInfo.Column> _columnsLocalValidateCached = new HashMap<String, TableInfo.Column>(5);
        _columnsLocalValidateCached.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalValidateCached.put("ServerUserId", new TableInfo.Column("ServerUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalValidateCached.put("PrimaryId", new TableInfo.Column("PrimaryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalValidateCached.put("PrimaryCategoryId", new TableInfo.Column("PrimaryCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalValidateCached.put("PrimarySubId", new TableInfo.Column("PrimarySubId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalValidateCached = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalValidateCached = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalValidateCached = new TableInfo("LocalValidateCached", _columnsLocalValidateCached, _foreignKeysLocalValidateCached, _indicesLocalValidateCached);
        final TableInfo _existingLocalValidateCached = TableInfo.read(_db, "LocalValidateCached");
        if (! _infoLocalValidateCached.equals(_existingLocalValidateCached)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalValidateCached(com.garnevo.glove.app.product.database.LocalValidateCached).\n"
                  + " Expected:\n" + _infoLocalValidateCached + "\n"
                  + " Found:\n" + _existingLocalValidateCached);
        }
        // Both identifying fields are TEXT and required, and ServerState is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsLocalGloveExceptionalState = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalGloveExceptionalState.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalGloveExceptionalState.put("ServerBluetoothAddress", new TableInfo.Column("ServerBluetoothAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalGloveExceptionalState.put("ServerCode", new TableInfo.Column("ServerCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalGloveExceptionalState.put("ServerState", new TableInfo.Column("ServerState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalGloveExceptionalState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalGloveExceptionalState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalGloveExceptionalState = new TableInfo("LocalGloveExceptionalState", _columnsLocalGloveExceptionalState, _foreignKeysLocalGloveExceptionalState, _indicesLocalGloveExceptionalState);
        final TableInfo _existingLocalGloveExceptionalState = TableInfo.read(_db, "LocalGloveExceptionalState");
        if (! _infoLocalGloveExceptionalState.equals(_existingLocalGloveExceptionalState)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalGloveExceptionalState(com.garnevo.glove.app.product.database.LocalGloveExceptionalState).\n"
                  + " Expected:\n" + _infoLocalGloveExceptionalState + "\n"
                  + " Found:\n" + _existingLocalGloveExceptionalState);
        }
        // Four columns with Id as key. Nothing here marks the user or address unique.
        final HashMap<String, TableInfo.Column> _columnsLocalGloveBinding = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalGloveBinding.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalGloveBinding.put("ServerUserId", new TableInfo.Column("ServerUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalGloveBinding.put("ServerBluetoothAddress", new TableInfo.Column("ServerBluetoothAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalGloveBinding.put("ServerCode", new TableInfo.Column("ServerCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalGloveBinding = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalGloveBinding = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalGloveBinding = new TableInfo("LocalGloveBinding", _columnsLocalGloveBinding, _foreignKeysLocalGloveBinding, _indicesLocalGloveBinding);
        final TableInfo _existingLocalGloveBinding = TableInfo.read(_db, "LocalGloveBinding");
        if (! _infoLocalGloveBinding.equals(_existingLocalGloveBinding)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalGloveBinding(com.garnevo.glove.app.product.database.LocalGloveBinding).\n"
                  + " Expected:\n" + _infoLocalGloveBinding + "\n"
                  + " Found:\n" + _existingLocalGloveBinding);
        }
        // Four columns with Id as key.
        final HashMap<String, TableInfo.Column> _columnsLocalUserOwnedLibrary = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalUserOwnedLibrary.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserOwnedLibrary.put("ServerUserId", new TableInfo.Column("ServerUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserOwnedLibrary.put("ServerLibraryIds", new TableInfo.Column("ServerLibraryIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // UpdateTime is the only optional column in this table.
        _columnsLocalUserOwnedLibrary.put("UpdateTime", new TableInfo.Column("UpdateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalUserOwnedLibrary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalUserOwnedLibrary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalUserOwnedLibrary = new TableInfo("LocalUserOwnedLibrary", _columnsLocalUserOwnedLibrary, _foreignKeysLocalUserOwnedLibrary, _indicesLocalUserOwnedLibrary);
        final TableInfo _existingLocalUserOwnedLibrary = TableInfo.read(_db, "LocalUserOwnedLibrary");
        if (! _infoLocalUserOwnedLibrary.equals(_existingLocalUserOwnedLibrary)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalUserOwnedLibrary(com.garnevo.glove.app.product.database.LocalUserOwnedLibrary).\n"
                  + " Expected:\n" + _infoLocalUserOwnedLibrary + "\n"
                  + " Found:\n" + _existingLocalUserOwnedLibrary);
        }
        // Six columns with ServerLibraryId as key, all required.
        final HashMap<String, TableInfo.Column> _columnsLocalLibraryVersion = new HashMap<String, TableInfo.Column>(6);
        _columnsLocalLibraryVersion.put("ServerLibraryId", new TableInfo.Column("ServerLibraryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLibraryVersion.put("DataVersion", new TableInfo.Column("DataVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLibraryVersion.put("AnimationVersion", new TableInfo.Column("AnimationVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLibraryVersion.put("DescriptionVersion", new TableInfo.Column("DescriptionVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLibraryVersion.put("MultinationalAnimVersion", new TableInfo.Column("MultinationalAnimVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLibraryVersion.put("UpdateTime", new TableInfo.Column("UpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalLibraryVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalLibraryVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalLibraryVersion = new TableInfo("LocalLibraryVersion", _columnsLocalLibraryVersion, _foreignKeysLocalLibraryVersion, _indicesLocalLibraryVersion);
        final TableInfo _existingLocalLibraryVersion = TableInfo.read(_db, "LocalLibraryVersion");
        if (! _infoLocalLibraryVersion.equals(_existingLocalLibraryVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalLibraryVersion(com.garnevo.glove.app.product.database.LocalLibraryVersion).\n"
                  + " Expected:\n" + _infoLocalLibraryVersion + "\n"
                  + " Found:\n" + _existingLocalLibraryVersion);
        }
        // Three columns. Both version columns pass notNull false.
        final HashMap<String, TableInfo.Column> _columnsLocalUserInvolvedVersion = new HashMap<String, TableInfo.Column>(3);
        _columnsLocalUserInvolvedVersion.put("ServerUserId", new TableInfo.Column("ServerUserId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserInvolvedVersion.put("UserTemplateVersion", new TableInfo.Column("UserTemplateVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserInvolvedVersion.put("SystemTemplateStudyVersion", new TableInfo.Column("SystemTemplateStudyVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalUserInvolvedVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalUserInvolvedVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalUserInvolvedVersion = new TableInfo("LocalUserInvolvedVersion", _columnsLocalUserInvolvedVersion, _foreignKeysLocalUserInvolvedVersion, _indicesLocalUserInvolvedVersion);
        final TableInfo _existingLocalUserInvolvedVersion = TableInfo.read(_db, "LocalUserInvolvedVersion");
        if (! _infoLocalUserInvolvedVersion.equals(_existingLocalUserInvolvedVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalUserInvolvedVersion(com.garnevo.glove.app.product.database.LocalUserInvolvedVersion).\n"
                  + " Expected:\n" + _infoLocalUserInvolvedVersion + "\n"
                  + " Found:\n" + _existingLocalUserInvolvedVersion);
        }
        // Two columns, both required, with ServerUserId as key.
        final HashMap<String, TableInfo.Column> _columnsLocalUserCheckedLibrary = new HashMap<String, TableInfo.Column>(2);
        _columnsLocalUserCheckedLibrary.put("ServerUserId", new TableInfo.Column("ServerUserId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserCheckedLibrary.put("CategoryIds", new TableInfo.Column("CategoryIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalUserCheckedLibrary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalUserCheckedLibrary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalUserCheckedLibrary = new TableInfo("LocalUserCheckedLibrary", _columnsLocalUserCheckedLibrary, _foreignKeysLocalUserCheckedLibrary, _indicesLocalUserCheckedLibrary);
        final TableInfo _existingLocalUserCheckedLibrary = TableInfo.read(_db, "LocalUserCheckedLibrary");
        if (! _infoLocalUserCheckedLibrary.equals(_existingLocalUserCheckedLibrary)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalUserCheckedLibrary(com.garnevo.glove.app.product.database.LocalUserCheckedLibrary).\n"
                  + " Expected:\n" + _infoLocalUserCheckedLibrary + "\n"
                  + " Found:\n" + _existingLocalUserCheckedLibrary);
        }
        // Four columns with Id as key.
        final HashMap<String, TableInfo.Column> _columnsLocalTemplateScore = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalTemplateScore.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalTemplateScore.put("ServerUserId", new TableInfo.Column("ServerUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ScoreProgressState is optional, matching its missing NOT NULL in the table.
        _columnsLocalTemplateScore.put("ScoreProgressState", new TableInfo.Column("ScoreProgressState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalTemplateScore.put("UpdateTime", new TableInfo.Column("UpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalTemplateScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalTemplateScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalTemplateScore = new TableInfo("LocalTemplateScore", _columnsLocalTemplateScore, _foreignKeysLocalTemplateScore, _indicesLocalTemplateScore);
        final TableInfo _existingLocalTemplateScore = TableInfo.read(_db, "LocalTemplateScore");
        if (! _infoLocalTemplateScore.equals(_existingLocalTemplateScore)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalTemplateScore(com.garnevo.glove.app.product.database.LocalTemplateScore).\n"
                  + " Expected:\n" + _infoLocalTemplateScore + "\n"
                  + " Found:\n" + _existingLocalTemplateScore);
        }
        // Four columns, all required. ServerCategoryId is not in the key, so several rows per
        // category id pass validation.
        final HashMap<String, TableInfo.Column> _columnsLocalSystemTemplateCategoryExtraInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalSystemTemplateCategoryExtraInfo.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateCategoryExtraInfo.put("ServerCategoryId", new TableInfo.Column("ServerCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateCategoryExtraInfo.put("ExtraInfo", new TableInfo.Column("ExtraInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateCategoryExtraInfo.put("UpdateTime", new TableInfo.Column("UpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalSystemTemplateCategoryExtraInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalSystemTemplateCategoryExtraInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalSystemTemplateCategoryExtraInfo = new TableInfo("LocalSystemTemplateCategoryExtraInfo", _columnsLocalSystemTemplateCategoryExtraInfo, _foreignKeysLocalSystemTemplateCategoryExtraInfo, _indicesLocalSystemTemplateCategoryExtraInfo);
        final TableInfo _existingLocalSystemTemplateCategoryExtraInfo = TableInfo.read(_db, "LocalSystemTemplateCategoryExtraInfo");
        if (! _infoLocalSystemTemplateCategoryExtraInfo.equals(_existingLocalSystemTemplateCategoryExtraInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalSystemTemplateCategoryExtraInfo(com.garnevo.glove.app.product.database.LocalSystemTemplateCategoryExtraInfo).\n"
                  + " Expected:\n" + _infoLocalSystemTemplateCategoryExtraInfo + "\n"
                  + " Found:\n" + _existingLocalSystemTemplateCategoryExtraInfo);
        }
        // Four columns, all required. SystemTemplateId is not in the key, so one template id can
        // have several description rows.
        final HashMap<String, TableInfo.Column> _columnsLocalSystemTemplateDescriptions = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalSystemTemplateDescriptions.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateDescriptions.put("SystemTemplateId", new TableInfo.Column("SystemTemplateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateDescriptions.put("SystemTemplateDescription", new TableInfo.Column("SystemTemplateDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateDescriptions.put("UpdateTime", new TableInfo.Column("UpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalSystemTemplateDescriptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalSystemTemplateDescriptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalSystemTemplateDescriptions = new TableInfo("LocalSystemTemplateDescriptions", _columnsLocalSystemTemplateDescriptions, _foreignKeysLocalSystemTemplateDescriptions, _indicesLocalSystemTemplateDescriptions);
        final TableInfo _existingLocalSystemTemplateDescriptions = TableInfo.read(_db, "LocalSystemTemplateDescriptions");
        if (! _infoLocalSystemTemplateDescriptions.equals(_existingLocalSystemTemplateDescriptions)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalSystemTemplateDescriptions(com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions).\n"
                  + " Expected:\n" + _infoLocalSystemTemplateDescriptions + "\n"
                  + " Found:\n" + _existingLocalSystemTemplateDescriptions);
        }
        // Three columns with ServerCategoryId as key. MultinationalAnimInfo is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsLocalCategoryMultinationalAnimInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsLocalCategoryMultinationalAnimInfo.put("ServerCategoryId", new TableInfo.Column("ServerCategoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalCategoryMultinationalAnimInfo.put("MultinationalAnimInfo", new TableInfo.Column("MultinationalAnimInfo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalCategoryMultinationalAnimInfo.put("ServerUpdateTime", new TableInfo.Column("ServerUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalCategoryMultinationalAnimInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalCategoryMultinationalAnimInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalCategoryMultinationalAnimInfo = new TableInfo("LocalCategoryMultinationalAnimInfo", _columnsLocalCategoryMultinationalAnimInfo, _foreignKeysLocalCategoryMultinationalAnimInfo, _indicesLocalCategoryMultinationalAnimInfo);
        final TableInfo _existingLocalCategoryMultinationalAnimInfo = TableInfo.read(_db, "LocalCategoryMultinationalAnimInfo");
        if (! _infoLocalCategoryMultinationalAnimInfo.equals(_existingLocalCategoryMultinationalAnimInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalCategoryMultinationalAnimInfo(com.garnevo.glove.app.product.database.LocalCategoryMultinationalAnimInfo).\n"
                  + " Expected:\n" + _infoLocalCategoryMultinationalAnimInfo + "\n"
                  + " Found:\n" + _existingLocalCategoryMultinationalAnimInfo);
        }
        // Seven columns with ServerAnimId as key. ServerTemplateId is an ordinary required column.
        final HashMap<String, TableInfo.Column> _columnsLocalSystemTemplateMultinationalAnimation = new HashMap<String, TableInfo.Column>(7);
        _columnsLocalSystemTemplateMultinationalAnimation.put("ServerAnimId", new TableInfo.Column("ServerAnimId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateMultinationalAnimation.put("ServerTemplateId", new TableInfo.Column("ServerTemplateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateMultinationalAnimation.put("ServerCountry", new TableInfo.Column("ServerCountry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateMultinationalAnimation.put("ServerAnimName", new TableInfo.Column("ServerAnimName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateMultinationalAnimation.put("ServerAnimData", new TableInfo.Column("ServerAnimData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateMultinationalAnimation.put("ServerWords", new TableInfo.Column("ServerWords", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateMultinationalAnimation.put("ServerUpdateTime", new TableInfo.Column("ServerUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalSystemTemplateMultinationalAnimation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalSystemTemplateMultinationalAnimation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalSystemTemplateMultinationalAnimation = new TableInfo("LocalSystemTemplateMultinationalAnimation", _columnsLocalSystemTemplateMultinationalAnimation, _foreignKeysLocalSystemTemplateMultinationalAnimation, _indicesLocalSystemTemplateMultinationalAnimation);
        final TableInfo _existingLocalSystemTemplateMultinationalAnimation = TableInfo.read(_db, "LocalSystemTemplateMultinationalAnimation");
        if (! _infoLocalSystemTemplateMultinationalAnimation.equals(_existingLocalSystemTemplateMultinationalAnimation)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalSystemTemplateMultinationalAnimation(com.garnevo.glove.app.product.database.LocalSystemTemplateMultinationalAnimation).\n"
                  + " Expected:\n" + _infoLocalSystemTemplateMultinationalAnimation + "\n"
                  + " Found:\n" + _existingLocalSystemTemplateMultinationalAnimation);
        }
        // Four columns, all required. SystemTemplateId is not in the key, so one template may have
        // several scene rows.
        final HashMap<String, TableInfo.Column> _columnsLocalSystemTemplateScene = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalSystemTemplateScene.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateScene.put("SystemTemplateId", new TableInfo.Column("SystemTemplateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateScene.put("Scene", new TableInfo.Column("Scene", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalSystemTemplateScene.put("UpdateTime", new TableInfo.Column("UpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalSystemTemplateScene = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalSystemTemplateScene = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalSystemTemplateScene = new TableInfo("LocalSystemTemplateScene", _columnsLocalSystemTemplateScene, _foreignKeysLocalSystemTemplateScene, _indicesLocalSystemTemplateScene);
        final TableInfo _existingLocalSystemTemplateScene = TableInfo.read(_db, "LocalSystemTemplateScene");
        if (! _infoLocalSystemTemplateScene.equals(_existingLocalSystemTemplateScene)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalSystemTemplateScene(com.garnevo.glove.app.product.database.LocalSystemTemplateScene).\n"
                  + " Expected:\n" + _infoLocalSystemTemplateScene + "\n"
                  + " Found:\n" + _existingLocalSystemTemplateScene);
        }
        // Nine columns. Only UserId and UpdateTime are required.
        final HashMap<String, TableInfo.Column> _columnsLocalUserEmergency = new HashMap<String, TableInfo.Column>(9);
        _columnsLocalUserEmergency.put("UserId", new TableInfo.Column("UserId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // SecurityCode is an optional INTEGER, and the remaining emergency columns up to
        // LatestDayTriggerMessageCount are optional too.
        _columnsLocalUserEmergency.put("SecurityCode", new TableInfo.Column("SecurityCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserEmergency.put("EmergencyAudioData", new TableInfo.Column("EmergencyAudioData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserEmergency.put("EmergencyTemplateId", new TableInfo.Column("EmergencyTemplateId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserEmergency.put("EmergencyTemplateName", new TableInfo.Column("EmergencyTemplateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserEmergency.put("EmergencyTemplateData", new TableInfo.Column("EmergencyTemplateData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserEmergency.put("LatestTriggerMessageDate", new TableInfo.Column("LatestTriggerMessageDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserEmergency.put("LatestDayTriggerMessageCount", new TableInfo.Column("LatestDayTriggerMessageCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserEmergency.put("UpdateTime", new TableInfo.Column("UpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalUserEmergency = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalUserEmergency = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalUserEmergency = new TableInfo("LocalUserEmergency", _columnsLocalUserEmergency, _foreignKeysLocalUserEmergency, _indicesLocalUserEmergency);
        final TableInfo _existingLocalUserEmergency = TableInfo.read(_db, "LocalUserEmergency");
        if (! _infoLocalUserEmergency.equals(_existingLocalUserEmergency)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalUserEmergency(com.garnevo.glove.app.product.database.LocalUserEmergency).\n"
                  + " Expected:\n" + _infoLocalUserEmergency + "\n"
                  + " Found:\n" + _existingLocalUserEmergency);
        }
        // Reached only when every table matched. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty, so after migrations only onValidateSchema acts on the file.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "9fd5308e7b52945be59258972f07ce40", "c9483b1aacf95702e4f82c449b2143a2");
    // The helper configuration carries only the context, the file name and the callback above. Per
    // SupportSQLiteOpenHelper, a null configuration.name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the SQLite implementation is chosen
    // outside this class. The helper opens the file when a readable or writable database is first
    // requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Built once during setup. The tracker watches the listed tables and notifies observers when
  // rows in them change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The schema has no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can only name tables in this list. A table created above but left out here could
    // not be observed, and change notifications for it would not reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalUserInitSyncedFlag","LocalClientCommonSetting","LocalUser","LocalTemplateCategory","LocalSystemTemplate","LocalSystemTemplateExtensionAnimation","LocalUserTemplate","LocalSystemTemplateCategoryIncluding","LocalSystemTemplateIncluding","LocalSystemTemplateStudy","LocalWordAnimation","LocalUploadItem","LocalChatHistoryItem","LocalUserFavorite","SignGameHistory","UserSetting","LocalDistance","LocalMinDistance","LocalValidateCached","LocalGloveExceptionalState","LocalGloveBinding","LocalUserOwnedLibrary","LocalLibraryVersion","LocalUserInvolvedVersion","LocalUserCheckedLibrary","LocalTemplateScore","LocalSystemTemplateCategoryExtraInfo","LocalSystemTemplateDescriptions","LocalCategoryMultinationalAnimInfo","LocalSystemTemplateMultinationalAnimation","LocalSystemTemplateScene","LocalUserEmergency");
  }

  // Deletes every row of every entity table in one transaction, then compacts the file. Table
  // definitions, indices and room_master_table stay. DELETE FROM does not reset sqlite_sequence,
  // so AUTOINCREMENT tables keep numbering from their previous highest Id.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM can take a long time.
    super.assertNotMainThread();
    // Asking for the writable database opens the file if needed, which runs creation or migration
    // first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's transaction methods rather than the raw connection's, so the
      // invalidation tracker syncs its triggers at the start and checks for changed tables when
      // the outermost transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LocalUserInitSyncedFlag`");
      _db.execSQL("DELETE FROM `LocalClientCommonSetting`");
      _db.execSQL("DELETE FROM `LocalUser`");
      _db.execSQL("DELETE FROM `LocalTemplateCategory`");
      _db.execSQL("DELETE FROM `LocalSystemTemplate`");
      _db.execSQL("DELETE FROM `LocalSystemTemplateExtensionAnimation`");
      _db.execSQL("DELETE FROM `LocalUserTemplate`");
      _db.execSQL("DELETE FROM `LocalSystemTemplateCategoryIncluding`");
      _db.execSQL("DELETE FROM `LocalSystemTemplateIncluding`");
      _db.execSQL("DELETE FROM `LocalSystemTemplateStudy`");
      _db.execSQL("DELETE FROM `LocalWordAnimation`");
      _db.execSQL("DELETE FROM `LocalUploadItem`");
      _db.execSQL("DELETE FROM `LocalChatHistoryItem`");
      _db.execSQL("DELETE FROM `LocalUserFavorite`");
      _db.execSQL("DELETE FROM `SignGameHistory`");
      _db.execSQL("DELETE FROM `UserSetting`");
      _db.execSQL("DELETE FROM `LocalDistance`");
      _db.execSQL("DELETE FROM `LocalMinDistance`");
      _db.execSQL("DELETE FROM `LocalValidateCached`");
      _db.execSQL("DELETE FROM `LocalGloveExceptionalState`");
      _db.execSQL("DELETE FROM `LocalGloveBinding`");
      _db.execSQL("DELETE FROM `LocalUserOwnedLibrary`");
      _db.execSQL("DELETE FROM `LocalLibraryVersion`");
      _db.execSQL("DELETE FROM `LocalUserInvolvedVersion`");
      _db.execSQL("DELETE FROM `LocalUserCheckedLibrary`");
      _db.execSQL("DELETE FROM `LocalTemplateScore`");
      _db.execSQL("DELETE FROM `LocalSystemTemplateCategoryExtraInfo`");
      _db.execSQL("DELETE FROM `LocalSystemTemplateDescriptions`");
      _db.execSQL("DELETE FROM `LocalCategoryMultinationalAnimInfo`");
      _db.execSQL("DELETE FROM `LocalSystemTemplateMultinationalAnimation`");
      _db.execSQL("DELETE FROM `LocalSystemTemplateScene`");
      _db.execSQL("DELETE FROM `LocalUserEmergency`");
      // Marks success only after all 32 deletes have run. If any delete throws, this is skipped
      // and endTransaction rolls every delete back. The finally block still runs before the
      // exception propagates.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces a full WAL checkpoint so changes still held in the write-ahead log reach the main
      // file before VACUUM rewrites it. The cursor is closed at once because its result rows are
      // not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller had its own transaction open,
      // endTransaction above only ended the nested level, and this check skips the compaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. The unlocked read serves the common case, and the second null
  // check inside the lock stops two racing threads from each building a LocalSyncDAO_Impl, so all
  // callers of this database share one instance.
  @Override
  public LocalSyncDAO getSyncDAO() {
    if (_localSyncDAO != null) {
      return _localSyncDAO;
    } else {
      // Locks on this database object, the same lock getOthersDAO uses, so the first creation of
      // either DAO briefly blocks the other.
      synchronized(this) {
        if(_localSyncDAO == null) {
          // The DAO receives this database and runs its statements through the open helper and
          // transactions created here.
          _localSyncDAO = new LocalSyncDAO_Impl(this);
        }
        return _localSyncDAO;
      }
    }
  }

  // Same double-checked pattern as getSyncDAO, using its own cached field for the other DAO.
  @Override
  public LocalOthersDAO getOthersDAO() {
    if (_localOthersDAO != null) {
      return _localOthersDAO;
    } else {
      synchronized(this) {
        if(_localOthersDAO == null) {
          // Built at most once per database instance, and it receives this database like the sync
          // DAO does.
          _localOthersDAO = new LocalOthersDAO_Impl(this);
        }
        return _localOthersDAO;
      }
    }
  }
}
