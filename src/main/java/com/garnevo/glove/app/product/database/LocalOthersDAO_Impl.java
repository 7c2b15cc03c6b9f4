/*
 * Keeps a user's local data in SQLite through Room: profile rows, chat history items,
 * communication settings and emergency records, plus one lookup of an English template name. The
 * constructor builds one prepared adapter or shared statement per write operation, each pairing an
 * SQL string with a bind method that copies entity getters into numbered placeholders. Writes run
 * the matching adapter inside a transaction that commits only if no exception escapes. Reads
 * acquire a pooled query, bind arguments, walk a cursor whose columns are found by name, and
 * always close the cursor and release the query in a finally block. Dates and setting enums pass
 * through one shared Converters instance in both directions.
 */
package com.garnevo.glove.app.product.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnevo.glove.app.product.entity.CommunicationSettingType;
import com.garnevo.glove.app.product.entity.vm.VMChatHisotryItem;
import com.garnevo.glove.app.product.entity.vm.VMUserProfile;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements LocalOthersDAO on a single RoomDatabase; all adapters and the nickname statement are
 * created once per instance, and each DAO method first calls assertNotSuspendingTransaction before
 * touching the database.
 */
public final class LocalOthersDAO_Impl implements LocalOthersDAO {
  /**
   * The database every adapter, shared statement and query in this class runs against; the DAO
   * methods open and close their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance used both when binding and when reading, so a Date stored through
   * date2String is parsed back with string2Date. The range and minimum-time queries compare stored
   * UpdateTime values with bound strings from date2String, so whether they follow time order
   * depends on the string form date2String produces.
   */
  private final Converters __converters = new Converters();

  /**
   * Inserts a full LocalUser row with INSERT OR ABORT, so a constraint conflict, such as a
   * ServerId already present, aborts the statement and surfaces as an exception instead of
   * overwriting.
   */
  private final EntityInsertionAdapter<LocalUser> __insertionAdapterOfLocalUser;

  /**
   * Inserts chat history items; the Id placeholder goes through nullif so an unsaved item with id
   * 0 gets a database-assigned id.
   */
  private final EntityInsertionAdapter<LocalChatHistoryItem> __insertionAdapterOfLocalChatHistoryItem;

  /**
   * Inserts user settings with INSERT OR REPLACE, so a conflicting existing row is deleted and the
   * new one written in its place.
   */
  private final EntityInsertionAdapter<UserSetting> __insertionAdapterOfUserSetting;

  /**
   * Inserts emergency records with INSERT OR REPLACE; UserId is bound without nullif, so the
   * caller's value decides which row a write replaces.
   */
  private final EntityInsertionAdapter<LocalUserEmergency> __insertionAdapterOfLocalUserEmergency;

  /**
   * Deletes a chat history item by matching only its Id column; every other field of the passed
   * item is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<LocalChatHistoryItem> __deletionAdapterOfLocalChatHistoryItem;

  /**
   * Rewrites every LocalUser column of the row whose ServerId equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<LocalUser> __updateAdapterOfLocalUser;

  /**
   * Rewrites every column of the chat history row whose Id equals the item's id.
   */
  private final EntityDeletionOrUpdateAdapter<LocalChatHistoryItem> __updateAdapterOfLocalChatHistoryItem;

  /**
   * Reusable statement for changing only the nickname column; acquired and released around each
   * updateNickName call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNickName;

  /**
   * All adapters share __db; in each one the column list in createQuery and the 1-based indices in
   * bind must stay in the same order, or values land in the wrong columns.
   */
  public LocalOthersDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalUser = new EntityInsertionAdapter<LocalUser>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is fixed by this column list: profile fields at 1 to 21, register time
        // at 22, then ServerId at 23 and ServerName at 24, which the bind method below follows
        // exactly.
        return "INSERT OR ABORT INTO `LocalUser` (`ServerCategoryId`,`ServerNickName`,`ServerRealName`,`ServerNation`,`ServerIdCardNumber`,`ServerDisabilityCardNumber`,`ServerWechat`,`ServerPhoneNumber`,`ServerAddress`,`ServerGraduateSchool`,`ServerEducationBackground`,`ServerGuardian1IsHearingPeople`,`ServerGuardian1RealName`,`ServerGuardian1WeChat`,`ServerGuardian1PhoneNumber`,`ServerGuardian1Address`,`ServerGuardian2IsHearingPeople`,`ServerGuardian2RealName`,`ServerGuardian2WeChat`,`ServerGuardian2PhoneNumber`,`ServerGuardian2Address`,`ServerRegisterTime`,`ServerId`,`ServerName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUser value) {
        // Category id is bound as a plain number with no null branch; placeholder 1 matches
        // ServerCategoryId.
        stmt.bindLong(1, value.getCategoryId());
        // Each nullable text field follows the same pattern: a null getter result becomes SQL
        // NULL, anything else is bound as text at its fixed index, here 2 for ServerNickName.
        if (value.getNickName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickName());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRealName());
        }
        if (value.getNation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNation());
        }
        if (value.getIdCardNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdCardNumber());
        }
        if (value.getDisabilityCardNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisabilityCardNumber());
        }
        if (value.getWechat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWechat());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneNumber());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        if (value.getGraduateSchool() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGraduateSchool());
        }
        // Education background and the first guardian's hearing flag are bound as numbers at 11
        // and 12 without null checks.
        stmt.bindLong(11, value.getEducationBackground());
        stmt.bindLong(12, value.getGuardian1IsHearingPeople());
        if (value.getGuardian1RealName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGuardian1RealName());
        }
        if (value.getGuardian1WeChat() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGuardian1WeChat());
        }
        if (value.getGuardian1PhoneNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGuardian1PhoneNumber());
        }
        if (value.getGuardian1Address() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGuardian1Address());
        }
        // Second guardian's hearing flag goes to placeholder 17, between the first guardian's
        // address at 16 and the second guardian's name at 18.
        stmt.bindLong(17, value.getGuardian2IsHearingPeople());
        if (value.getGuardian2RealName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGuardian2RealName());
        }
        if (value.getGuardian2WeChat() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGuardian2WeChat());
        }
        if (value.getGuardian2PhoneNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getGuardian2PhoneNumber());
        }
        if (value.getGuardian2Address() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getGuardian2Address());
        }
        // The register time is first turned into a string by the shared converter; if that yields
        // null the column is written as NULL.
        final String _tmp;
        _tmp = __converters.date2String(value.getRegisterTime());
        if (_tmp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp);
        }
        // The entity id fills ServerId, the column the update adapter and every profile query
        // match on.
        stmt.bindLong(23, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getName());
        }
      }
    };
    this.__insertionAdapterOfLocalChatHistoryItem = new EntityInsertionAdapter<LocalChatHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, leaving SQLite to pick the Id; any nonzero
        // id is stored as given, so reusing an existing id makes the ABORT conflict throw.
        return "INSERT OR ABORT INTO `LocalChatHistoryItem` (`Id`,`ServerUserId`,`ItemType`,`Content`,`UpdateTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalChatHistoryItem value) {
        // The id is bound even for new items, because the nullif in the SQL is what maps 0 to
        // NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // Item type is bound as a plain number at 3, then content as nullable text at 4.
        stmt.bindLong(3, value.getItemType());
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        final String _tmp;
        // The update time is stored as the converter's string form; the time-range queries later
        // compare against strings made the same way.
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__insertionAdapterOfUserSetting = new EntityInsertionAdapter<UserSetting>(__db) {
      @Override
      public String createQuery() {
        // Same nullif(?, 0) handling of Id as for chat items, combined with OR REPLACE so a
        // conflicting row is replaced instead of aborting the insert.
        return "INSERT OR REPLACE INTO `UserSetting` (`Id`,`ServerUserId`,`Bilingual`,`VoiceRecognition`,`Cartoon`,`Voice`,`GloveDisconnectTips`,`ChatTextSize`,`VoiceSpeed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSetting value) {
        // Id at 1 and the owning user id at 2; the settings values follow at 3 to 9 in the column
        // order above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        final Integer _tmp;
        // Each setting enum is mapped to an Integer by its own converter; a null result becomes
        // SQL NULL, and findUserSetting maps the stored number back with the matching int2
        // converter.
        _tmp = __converters.bilingualType2Int(value.getBilingual());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = __converters.voiceRecognitionType2Int(value.getVoiceRecognition());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = __converters.cartoonTypeType2Int(value.getCartoon());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = __converters.voiceType2Int(value.getVoice());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        final int _tmp_4;
        // The disconnect-tips flag is stored as 1 for true and 0 for false; findUserSetting reads
        // any nonzero value back as true.
        _tmp_4 = value.getGloveDisconnectTips() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final Integer _tmp_5;
        // Text size and voice speed use the same Integer-or-NULL pattern as the other setting
        // enums, at placeholders 8 and 9.
        _tmp_5 = __converters.chatTextSize2Int(value.getChatTextSize());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_5);
        }
        final Integer _tmp_6;
        _tmp_6 = __converters.voiceSpeed2Int(value.getVoiceSpeed());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_6);
        }
      }
    };
    this.__insertionAdapterOfLocalUserEmergency = new EntityInsertionAdapter<LocalUserEmergency>(__db) {
      @Override
      public String createQuery() {
        // Nine columns in fixed order; UserId is first and is the value that decides which
        // existing row a replace affects.
        return "INSERT OR REPLACE INTO `LocalUserEmergency` (`UserId`,`SecurityCode`,`EmergencyAudioData`,`EmergencyTemplateId`,`EmergencyTemplateName`,`EmergencyTemplateData`,`LatestTriggerMessageDate`,`LatestDayTriggerMessageCount`,`UpdateTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUserEmergency value) {
        // User id is bound as a plain number with no null branch.
        stmt.bindLong(1, value.getUserId());
        // Security code, template id and the daily count are boxed numbers: null is written as SQL
        // NULL, otherwise the number is bound.
        if (value.getSecurityCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSecurityCode());
        }
        // Audio data, template name and template data are nullable text at 3, 5 and 6.
        if (value.getEmergencyAudioData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmergencyAudioData());
        }
        if (value.getEmergencyTemplateId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEmergencyTemplateId());
        }
        if (value.getEmergencyTemplateName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmergencyTemplateName());
        }
        if (value.getEmergencyTemplateData() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmergencyTemplateData());
        }
        // The latest trigger date and the update time both go through date2String, and a null
        // result from either writes NULL.
        final String _tmp;
        _tmp = __converters.date2String(value.getLatestTriggerMessageDate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getLatestDayTriggerMessageCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLatestDayTriggerMessageCount());
        }
        final String _tmp_1;
        _tmp_1 = __converters.date2String(value.getUpdateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfLocalChatHistoryItem = new EntityDeletionOrUpdateAdapter<LocalChatHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // Removes at most the row whose Id equals the item's id; an item that was never saved,
        // with id 0, matches nothing unless a row has Id 0.
        return "DELETE FROM `LocalChatHistoryItem` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalChatHistoryItem value) {
        // Only placeholder 1 exists, so only getId is read from the item.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLocalUser = new EntityDeletionOrUpdateAdapter<LocalUser>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites ServerId along with everything else, and the WHERE clause matches
        // on ServerId; both are bound from getId, so the key value is written back unchanged.
        return "UPDATE OR ABORT `LocalUser` SET `ServerCategoryId` = ?,`ServerNickName` = ?,`ServerRealName` = ?,`ServerNation` = ?,`ServerIdCardNumber` = ?,`ServerDisabilityCardNumber` = ?,`ServerWechat` = ?,`ServerPhoneNumber` = ?,`ServerAddress` = ?,`ServerGraduateSchool` = ?,`ServerEducationBackground` = ?,`ServerGuardian1IsHearingPeople` = ?,`ServerGuardian1RealName` = ?,`ServerGuardian1WeChat` = ?,`ServerGuardian1PhoneNumber` = ?,`ServerGuardian1Address` = ?,`ServerGuardian2IsHearingPeople` = ?,`ServerGuardian2RealName` = ?,`ServerGuardian2WeChat` = ?,`ServerGuardian2PhoneNumber` = ?,`ServerGuardian2Address` = ?,`ServerRegisterTime` = ?,`ServerId` = ?,`ServerName` = ? WHERE `ServerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUser value) {
        // Placeholders 1 to 24 mirror the insert adapter's bind order exactly; only placeholder
        // 25, for the WHERE clause, is extra.
        stmt.bindLong(1, value.getCategoryId());
        if (value.getNickName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickName());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRealName());
        }
        if (value.getNation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNation());
        }
        if (value.getIdCardNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdCardNumber());
        }
        if (value.getDisabilityCardNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisabilityCardNumber());
        }
        if (value.getWechat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWechat());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneNumber());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        if (value.getGraduateSchool() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGraduateSchool());
        }
        stmt.bindLong(11, value.getEducationBackground());
        stmt.bindLong(12, value.getGuardian1IsHearingPeople());
        if (value.getGuardian1RealName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGuardian1RealName());
        }
        if (value.getGuardian1WeChat() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGuardian1WeChat());
        }
        if (value.getGuardian1PhoneNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGuardian1PhoneNumber());
        }
        if (value.getGuardian1Address() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGuardian1Address());
        }
        stmt.bindLong(17, value.getGuardian2IsHearingPeople());
        if (value.getGuardian2RealName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGuardian2RealName());
        }
        if (value.getGuardian2WeChat() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGuardian2WeChat());
        }
        if (value.getGuardian2PhoneNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getGuardian2PhoneNumber());
        }
        if (value.getGuardian2Address() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getGuardian2Address());
        }
        // Register time goes through the same converter as on insert, so an updated row stores it
        // in the same string form.
        final String _tmp;
        _tmp = __converters.date2String(value.getRegisterTime());
        if (_tmp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp);
        }
        stmt.bindLong(23, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getName());
        }
        // Placeholder 25 is the WHERE ServerId value; it is the same id bound at 23, which keeps
        // the row from being moved to another key.
        stmt.bindLong(25, value.getId());
      }
    };
    this.__updateAdapterOfLocalChatHistoryItem = new EntityDeletionOrUpdateAdapter<LocalChatHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // Like the profile update, Id is both set and matched, so the row keeps its id and every
        // other column is overwritten from the item.
        return "UPDATE OR ABORT `LocalChatHistoryItem` SET `Id` = ?,`ServerUserId` = ?,`ItemType` = ?,`Content` = ?,`UpdateTime` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalChatHistoryItem value) {
        // Placeholders 1 to 5 follow the SET order; placeholder 6 at the end is the WHERE Id
        // value.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getItemType());
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // The WHERE value is the item's own id; an item whose id matches no row changes nothing.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfUpdateNickName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new nickname and placeholder 2 the ServerId to match;
        // updateNickName binds them in that order.
        final String _query = "\n"
                + "        UPDATE LocalUser \n"
                + "        SET ServerNickName = ?\n"
                + "        WHERE ServerId= ?;\n"
                + "        ";
        return _query;
      }
    };
  }

  @Override
  public void insertUserProfile(LocalUser user) {
    // Room's guard against running this blocking call inside a suspending transaction; every DAO
    // method here begins with it or calls it before querying.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalUser.insert(user);
      // Marking success before endTransaction is what commits the work; without it the finally
      // block would roll the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long saveChatHistoryItem(LocalChatHistoryItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the item, executes the insert and returns the inserted row id; a
      // conflict throws out of the try before the transaction is marked successful.
      long _result = __insertionAdapterOfLocalChatHistoryItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertUserSetting(UserSetting setting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserSetting.insertAndReturnId(setting);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertUserEmergency(LocalUserEmergency entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocalUserEmergency.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChatHistoryItem(LocalChatHistoryItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalChatHistoryItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserProfile(LocalUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChatHistoryItem(LocalChatHistoryItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalChatHistoryItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNickName(int userId, String nickName) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement for this call; it must be released after use, which
    // the finally block below does even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNickName.acquire();
    int _argIndex = 1;
    // A null nickname clears ServerNickName to NULL instead of leaving it unchanged.
    if (nickName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nickName);
    }
    _argIndex = 2;
    // Placeholder 2 is the ServerId in the WHERE clause; if no row has this id the update affects
    // nothing.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // Runs the UPDATE; the number of changed rows it returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is only returned for reuse once its
      // work is committed or rolled back.
      __preparedStmtOfUpdateNickName.release(_stmt);
    }
  }

  @Override
  public VMUserProfile getUserProfile(int userId) {
    final String _sql = " \n"
            + "        SELECT \n"
            + "            ServerId AS id,\n"
            + "            ServerName AS name,\n"
            + "            ServerCategoryId AS categoryId,\n"
            + "            ServerNickName AS nickName,\n"
            + "            ServerRealName AS realName,\n"
            + "            ServerNation AS nation,\n"
            + "            ServerIdCardNumber AS idCardNumber,\n"
            + "            ServerDisabilityCardNumber AS disabilityCardNumber,   \n"
            + "            ServerWechat AS wechat,\n"
            + "            ServerPhoneNumber AS phoneNumber,\n"
            + "            ServerAddress AS address,\n"
            + "            ServerGraduateSchool AS graduateSchool,\n"
            + "            ServerEducationBackground AS educationBackground,\n"
            + "            \n"
            + "            ServerGuardian1IsHearingPeople AS guardian1IsHearingPeople,\n"
            + "            ServerGuardian1RealName AS guardian1RealName,\n"
            + "            ServerGuardian1WeChat AS guardian1WeChat,\n"
            + "            ServerGuardian1PhoneNumber AS guardian1PhoneNumber,\n"
            + "            ServerGuardian1Address AS guardian1Address,\n"
            + "            \n"
            + "            ServerGuardian2IsHearingPeople AS guardian2IsHearingPeople,\n"
            + "            ServerGuardian2RealName AS guardian2RealName,\n"
            + "            ServerGuardian2WeChat AS guardian2WeChat,\n"
            + "            ServerGuardian2PhoneNumber AS guardian2PhoneNumber,\n"
            + "            ServerGuardian2Address AS guardian2Address,\n"
            + "            \n"
            + "            ServerRegisterTime AS registerTime\n"
            + "        FROM LocalUser\n"
            + "        WHERE ServerId = ?;\n"
            + "        ";
    // Takes a pooled query object sized for one argument; it is returned to the pool by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database without copying the cursor and with no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by the SQL aliases, not the stored names; getColumnIndexOrThrow throws
      // if an alias in the SELECT is renamed without changing this lookup.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
      final int _cursorIndexOfIdCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardNumber");
      final int _cursorIndexOfDisabilityCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityCardNumber");
      final int _cursorIndexOfWechat = CursorUtil.getColumnIndexOrThrow(_cursor, "wechat");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfGraduateSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "graduateSchool");
      final int _cursorIndexOfEducationBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "educationBackground");
      final int _cursorIndexOfGuardian1IsHearingPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "guardian1IsHearingPeople");
      final int _cursorIndexOfGuardian1RealName = CursorUtil.getColumnIndexOrThrow(_cursor, "guardian1RealName");
      final int _cursorIndexOfGuardian1WeChat = CursorUtil.getColumnIndexOrThrow(_cursor, "guardian1WeChat");
      final int _cursorIndexOfGuardian1PhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "guardian1PhoneNumber");
      final int _cursorIndexOfGuardian1Address = CursorUtil.getColumnIndexOrThrow(_cursor, "guardian1Address");
      final int _cursorIndexOfGuardian2IsHearingPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "guardian2IsHearingPeople");
      final int _cursorIndexOfGuardian2RealName = CursorUtil.getColumnIndexOrThrow(_cursor, "guardian2RealName");
      final int _cursorIndexOfGuardian2WeChat = CursorUtil.getColumnIndexOrThrow(_cursor, "guardian2WeChat");
      final int _cursorIndexOfGuardian2PhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "guardian2PhoneNumber");
      final int _cursorIndexOfGuardian2Address = CursorUtil.getColumnIndexOrThrow(_cursor, "guardian2Address");
      final int _cursorIndexOfRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "registerTime");
      final VMUserProfile _result;
      // Only the first row is mapped; any further rows with the same ServerId are ignored.
      if (_cursor.moveToFirst()) {
        _result = new VMUserProfile();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _result.setNickName(_tmpNickName);
        final String _tmpRealName;
        _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        _result.setRealName(_tmpRealName);
        final String _tmpNation;
        _tmpNation = _cursor.getString(_cursorIndexOfNation);
        _result.setNation(_tmpNation);
        final String _tmpIdCardNumber;
        _tmpIdCardNumber = _cursor.getString(_cursorIndexOfIdCardNumber);
        _result.setIdCardNumber(_tmpIdCardNumber);
        final String _tmpDisabilityCardNumber;
        _tmpDisabilityCardNumber = _cursor.getString(_cursorIndexOfDisabilityCardNumber);
        _result.setDisabilityCardNumber(_tmpDisabilityCardNumber);
        final String _tmpWechat;
        _tmpWechat = _cursor.getString(_cursorIndexOfWechat);
        _result.setWechat(_tmpWechat);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpGraduateSchool;
        _tmpGraduateSchool = _cursor.getString(_cursorIndexOfGraduateSchool);
        _result.setGraduateSchool(_tmpGraduateSchool);
        final int _tmpEducationBackground;
        _tmpEducationBackground = _cursor.getInt(_cursorIndexOfEducationBackground);
        _result.setEducationBackground(_tmpEducationBackground);
        final int _tmpGuardian1IsHearingPeople;
        _tmpGuardian1IsHearingPeople = _cursor.getInt(_cursorIndexOfGuardian1IsHearingPeople);
        _result.setGuardian1IsHearingPeople(_tmpGuardian1IsHearingPeople);
        final String _tmpGuardian1RealName;
        _tmpGuardian1RealName = _cursor.getString(_cursorIndexOfGuardian1RealName);
        _result.setGuardian1RealName(_tmpGuardian1RealName);
        final String _tmpGuardian1WeChat;
        _tmpGuardian1WeChat = _cursor.getString(_cursorIndexOfGuardian1WeChat);
        _result.setGuardian1WeChat(_tmpGuardian1WeChat);
        final String _tmpGuardian1PhoneNumber;
        _tmpGuardian1PhoneNumber = _cursor.getString(_cursorIndexOfGuardian1PhoneNumber);
        _result.setGuardian1PhoneNumber(_tmpGuardian1PhoneNumber);
        final String _tmpGuardian1Address;
        _tmpGuardian1Address = _cursor.getString(_cursorIndexOfGuardian1Address);
        _result.setGuardian1Address(_tmpGuardian1Address);
        final int _tmpGuardian2IsHearingPeople;
        _tmpGuardian2IsHearingPeople = _cursor.getInt(_cursorIndexOfGuardian2IsHearingPeople);
        _result.setGuardian2IsHearingPeople(_tmpGuardian2IsHearingPeople);
        final String _tmpGuardian2RealName;
        _tmpGuardian2RealName = _cursor.getString(_cursorIndexOfGuardian2RealName);
        _result.setGuardian2RealName(_tmpGuardian2RealName);
        final String _tmpGuardian2WeChat;
        _tmpGuardian2WeChat = _cursor.getString(_cursorIndexOfGuardian2WeChat);
        _result.setGuardian2WeChat(_tmpGuardian2WeChat);
        final String _tmpGuardian2PhoneNumber;
        _tmpGuardian2PhoneNumber = _cursor.getString(_cursorIndexOfGuardian2PhoneNumber);
        _result.setGuardian2PhoneNumber(_tmpGuardian2PhoneNumber);
        final String _tmpGuardian2Address;
        _tmpGuardian2Address = _cursor.getString(_cursorIndexOfGuardian2Address);
        _result.setGuardian2Address(_tmpGuardian2Address);
        final String _tmp;
        // Register time comes back as the stored string and is turned into a Date by string2Date,
        // the reverse of the converter used when writing.
        _tmp = _cursor.getString(_cursorIndexOfRegisterTime);
        final Date _tmpRegisterTime;
        _tmpRegisterTime = __converters.string2Date(_tmp);
        _result.setRegisterTime(_tmpRegisterTime);
      } else {
        // No matching row gives null, so callers must check before using the profile.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalUser findUserProfileOfDBType(int userId) {
    final String _sql = "\n"
            + "        SELECT * \n"
            + "        FROM LocalUser\n"
            + "        WHERE ServerId = ?;\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by the stored column names, so a column renamed in the table makes
      // these lookups throw.
      final int _cursorIndexOfServerCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerCategoryId");
      final int _cursorIndexOfServerNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerNickName");
      final int _cursorIndexOfServerRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerRealName");
      final int _cursorIndexOfServerNation = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerNation");
      final int _cursorIndexOfServerIdCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerIdCardNumber");
      final int _cursorIndexOfServerDisabilityCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerDisabilityCardNumber");
      final int _cursorIndexOfServerWechat = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerWechat");
      final int _cursorIndexOfServerPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerPhoneNumber");
      final int _cursorIndexOfServerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerAddress");
      final int _cursorIndexOfServerGraduateSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerGraduateSchool");
      final int _cursorIndexOfServerEducationBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerEducationBackground");
      final int _cursorIndexOfServerGuardian1IsHearingPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerGuardian1IsHearingPeople");
      final int _cursorIndexOfServerGuardian1RealName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerGuardian1RealName");
      final int _cursorIndexOfServerGuardian1WeChat = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerGuardian1WeChat");
      final int _cursorIndexOfServerGuardian1PhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerGuardian1PhoneNumber");
      final int _cursorIndexOfServerGuardian1Address = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerGuardian1Address");
      final int _cursorIndexOfServerGuardian2IsHearingPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerGuardian2IsHearingPeople");
      final int _cursorIndexOfServerGuardian2RealName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerGuardian2RealName");
      final int _cursorIndexOfServerGuardian2WeChat = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerGuardian2WeChat");
      final int _cursorIndexOfServerGuardian2PhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerGuardian2PhoneNumber");
      final int _cursorIndexOfServerGuardian2Address = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerGuardian2Address");
      final int _cursorIndexOfServerRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerRegisterTime");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerName");
      final LocalUser _result;
      // Id and name are read first because the LocalUser constructor takes them; every other field
      // is set through setters afterwards.
      if (_cursor.moveToFirst()) {
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        final String _tmpServerName;
        _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        // ServerId becomes the entity id, so an entity read here can be passed straight to
        // updateUserProfile to overwrite the same row.
        _result = new LocalUser(_tmpServerId,_tmpServerName);
        final int _tmpServerCategoryId;
        _tmpServerCategoryId = _cursor.getInt(_cursorIndexOfServerCategoryId);
        _result.setCategoryId(_tmpServerCategoryId);
        final String _tmpServerNickName;
        _tmpServerNickName = _cursor.getString(_cursorIndexOfServerNickName);
        _result.setNickName(_tmpServerNickName);
        final String _tmpServerRealName;
        _tmpServerRealName = _cursor.getString(_cursorIndexOfServerRealName);
        _result.setRealName(_tmpServerRealName);
        final String _tmpServerNation;
        _tmpServerNation = _cursor.getString(_cursorIndexOfServerNation);
        _result.setNation(_tmpServerNation);
        final String _tmpServerIdCardNumber;
        _tmpServerIdCardNumber = _cursor.getString(_cursorIndexOfServerIdCardNumber);
        _result.setIdCardNumber(_tmpServerIdCardNumber);
        final String _tmpServerDisabilityCardNumber;
        _tmpServerDisabilityCardNumber = _cursor.getString(_cursorIndexOfServerDisabilityCardNumber);
        _result.setDisabilityCardNumber(_tmpServerDisabilityCardNumber);
        final String _tmpServerWechat;
        _tmpServerWechat = _cursor.getString(_cursorIndexOfServerWechat);
        _result.setWechat(_tmpServerWechat);
        final String _tmpServerPhoneNumber;
        _tmpServerPhoneNumber = _cursor.getString(_cursorIndexOfServerPhoneNumber);
        _result.setPhoneNumber(_tmpServerPhoneNumber);
        final String _tmpServerAddress;
        _tmpServerAddress = _cursor.getString(_cursorIndexOfServerAddress);
        _result.setAddress(_tmpServerAddress);
        final String _tmpServerGraduateSchool;
        _tmpServerGraduateSchool = _cursor.getString(_cursorIndexOfServerGraduateSchool);
        _result.setGraduateSchool(_tmpServerGraduateSchool);
        final int _tmpServerEducationBackground;
        _tmpServerEducationBackground = _cursor.getInt(_cursorIndexOfServerEducationBackground);
        _result.setEducationBackground(_tmpServerEducationBackground);
        final int _tmpServerGuardian1IsHearingPeople;
        _tmpServerGuardian1IsHearingPeople = _cursor.getInt(_cursorIndexOfServerGuardian1IsHearingPeople);
        _result.setGuardian1IsHearingPeople(_tmpServerGuardian1IsHearingPeople);
        final String _tmpServerGuardian1RealName;
        _tmpServerGuardian1RealName = _cursor.getString(_cursorIndexOfServerGuardian1RealName);
        _result.setGuardian1RealName(_tmpServerGuardian1RealName);
        final String _tmpServerGuardian1WeChat;
        _tmpServerGuardian1WeChat = _cursor.getString(_cursorIndexOfServerGuardian1WeChat);
        _result.setGuardian1WeChat(_tmpServerGuardian1WeChat);
        final String _tmpServerGuardian1PhoneNumber;
        _tmpServerGuardian1PhoneNumber = _cursor.getString(_cursorIndexOfServerGuardian1PhoneNumber);
        _result.setGuardian1PhoneNumber(_tmpServerGuardian1PhoneNumber);
        final String _tmpServerGuardian1Address;
        _tmpServerGuardian1Address = _cursor.getString(_cursorIndexOfServerGuardian1Address);
        _result.setGuardian1Address(_tmpServerGuardian1Address);
        final int _tmpServerGuardian2IsHearingPeople;
        _tmpServerGuardian2IsHearingPeople = _cursor.getInt(_cursorIndexOfServerGuardian2IsHearingPeople);
        _result.setGuardian2IsHearingPeople(_tmpServerGuardian2IsHearingPeople);
        final String _tmpServerGuardian2RealName;
        _tmpServerGuardian2RealName = _cursor.getString(_cursorIndexOfServerGuardian2RealName);
        _result.setGuardian2RealName(_tmpServerGuardian2RealName);
        final String _tmpServerGuardian2WeChat;
        _tmpServerGuardian2WeChat = _cursor.getString(_cursorIndexOfServerGuardian2WeChat);
        _result.setGuardian2WeChat(_tmpServerGuardian2WeChat);
        final String _tmpServerGuardian2PhoneNumber;
        _tmpServerGuardian2PhoneNumber = _cursor.getString(_cursorIndexOfServerGuardian2PhoneNumber);
        _result.setGuardian2PhoneNumber(_tmpServerGuardian2PhoneNumber);
        final String _tmpServerGuardian2Address;
        _tmpServerGuardian2Address = _cursor.getString(_cursorIndexOfServerGuardian2Address);
        _result.setGuardian2Address(_tmpServerGuardian2Address);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfServerRegisterTime);
        final Date _tmpRegisterTime;
        // The stored register time string is parsed back to a Date by the shared converter.
        _tmpRegisterTime = __converters.string2Date(_tmp);
        _result.setRegisterTime(_tmpRegisterTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VMChatHisotryItem> getChatHistoryItemsByTimeSpan(int userId, Date startTime,
      Date endTime) {
    // Returns a user's chat items whose update time lies in the range, with both ends included
    // because of >= and <=.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            ItemType as itemType,\n"
            + "            Content as content,\n"
            + "            UpdateTime as updateTime\n"
            + "        FROM LocalChatHistoryItem\n"
            + "        WHERE ServerUserId = ? AND UpdateTime >= ? AND UpdateTime <= ?;\n"
            + "        ";
    // Three argument slots: user id, start time string, end time string.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    final String _tmp;
    // Both bounds are turned into strings with date2String so they compare against UpdateTime in
    // the same form it was stored.
    _tmp = __converters.date2String(startTime);
    // A null bound is written as NULL; any comparison with NULL is not true in SQL, so a null
    // start or end time yields an empty list.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    final String _tmp_1;
    _tmp_1 = __converters.date2String(endTime);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // The list is sized from the row count and is empty, not null, when nothing matches.
      final List<VMChatHisotryItem> _result = new ArrayList<VMChatHisotryItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMChatHisotryItem _item;
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final Date _tmpUpdateTime;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp_2);
        // Only type, content and time are selected, so these view items carry no id or user id.
        _item = new VMChatHisotryItem(_tmpItemType,_tmpContent,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalChatHistoryItem> selectChatHistoryByUserId(int userId) {
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM LocalChatHistoryItem\n"
            + "        WHERE ServerUserId = ?;\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // The read runs in a transaction that is marked successful only after the whole list is built;
    // an exception while mapping ends it without that mark.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are found by stored names, and the Id column feeds the entity's id through
        // setId, not through the constructor.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
        final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemType");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
        final List<LocalChatHistoryItem> _result = new ArrayList<LocalChatHistoryItem>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final LocalChatHistoryItem _item;
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final int _tmpItemType;
          _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
          final String _tmpContent;
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
          final Date _tmpUpdateTime;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
          _tmpUpdateTime = __converters.string2Date(_tmp);
          // The constructor takes user id, type, content and time; the id is set right after, read
          // as a long.
          _item = new LocalChatHistoryItem(_tmpUserId,_tmpItemType,_tmpContent,_tmpUpdateTime);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalChatHistoryItem> selectChatHistoryByMinTime(int userId, Date minTime) {
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM LocalChatHistoryItem\n"
            + "        WHERE ServerUserId = ? AND UpdateTime>?;\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    final String _tmp;
    // minTime is converted like stored times; a null minTime binds NULL and the comparison then
    // matches no rows, giving an empty list.
    _tmp = __converters.date2String(minTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
        final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemType");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
        final List<LocalChatHistoryItem> _result = new ArrayList<LocalChatHistoryItem>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final LocalChatHistoryItem _item;
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final int _tmpItemType;
          _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
          final String _tmpContent;
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
          final Date _tmpUpdateTime;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfUpdateTime);
          _tmpUpdateTime = __converters.string2Date(_tmp_1);
          _item = new LocalChatHistoryItem(_tmpUserId,_tmpItemType,_tmpContent,_tmpUpdateTime);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        // Marks the read transaction successful once every row has been mapped.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalChatHistoryItem> selectChatHistory(int userId, int limit, int offset) {
    // Example: Ids 1 to 10, limit 3, offset 2: the inner query orders 10, 9, 8, 7 and so on, skips
    // 10 and 9, keeps 8, 7, 6; the outer query returns 6, 7, 8. In SQLite a negative limit means
    // no limit.
    final String _sql = "\n"
            + "            SELECT * FROM(\n"
            + "            SELECT *\n"
            + "            FROM LocalChatHistoryItem\n"
            + "        WHERE ServerUserId = ?\n"
            + "        ORDER BY Id DESC LIMIT ? OFFSET ?)\n"
            + "         ORDER BY Id;\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // Limit and offset are bound as numbers in that order, matching LIMIT ? OFFSET ? in the inner
    // query.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
        final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemType");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
        final List<LocalChatHistoryItem> _result = new ArrayList<LocalChatHistoryItem>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final LocalChatHistoryItem _item;
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final int _tmpItemType;
          _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
          final String _tmpContent;
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
          final Date _tmpUpdateTime;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
          _tmpUpdateTime = __converters.string2Date(_tmp);
          // Each row is mapped the same way as in the other chat queries: constructor with four
          // fields, then setId with the stored Id.
          _item = new LocalChatHistoryItem(_tmpUserId,_tmpItemType,_tmpContent,_tmpUpdateTime);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalChatHistoryItem> selectChatHistoryByKeyword(int userId, String keyword) {
    // The keyword is concatenated between % signs inside SQL, so % or _ typed in the keyword act
    // as LIKE wildcards; SQLite's LIKE ignores case for ASCII letters by default, and rows with
    // NULL content never match.
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM LocalChatHistoryItem\n"
            + "        WHERE ServerUserId = ? AND Content like '%'||?||'%';\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null keyword makes the concatenation NULL, so LIKE matches nothing and an empty list is
    // returned.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
        final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemType");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
        final List<LocalChatHistoryItem> _result = new ArrayList<LocalChatHistoryItem>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final LocalChatHistoryItem _item;
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final int _tmpItemType;
          _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
          final String _tmpContent;
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
          final Date _tmpUpdateTime;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
          _tmpUpdateTime = __converters.string2Date(_tmp);
          _item = new LocalChatHistoryItem(_tmpUserId,_tmpItemType,_tmpContent,_tmpUpdateTime);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String findEnglishName(String chineseName) {
    final String _sql = "\n"
            + "        SELECT ServerNameEnglish FROM LocalSystemTemplate WHERE ServerName = ?;\n"
            + "        ";
    // Uses the same pooled query object as the other reads, with one slot for the name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chineseName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chineseName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // The single selected column is read by position 0; only the first matching row is used.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserSetting findUserSetting(int userId) {
    final String _sql = "\n"
            + "            SELECT * FROM UserSetting WHERE ServerUserId=?;\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfBilingual = CursorUtil.getColumnIndexOrThrow(_cursor, "Bilingual");
      final int _cursorIndexOfVoiceRecognition = CursorUtil.getColumnIndexOrThrow(_cursor, "VoiceRecognition");
      final int _cursorIndexOfCartoon = CursorUtil.getColumnIndexOrThrow(_cursor, "Cartoon");
      final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "Voice");
      final int _cursorIndexOfGloveDisconnectTips = CursorUtil.getColumnIndexOrThrow(_cursor, "GloveDisconnectTips");
      final int _cursorIndexOfChatTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ChatTextSize");
      final int _cursorIndexOfVoiceSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "VoiceSpeed");
      final UserSetting _result;
      if (_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final CommunicationSettingType.BilingualType _tmpBilingual;
        final Integer _tmp;
        // Each enum column is checked with isNull before getInt so a stored NULL reaches the
        // converter as a null Integer instead of a number.
        if (_cursor.isNull(_cursorIndexOfBilingual)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBilingual);
        }
        // The matching int2 converter maps the stored number back to its enum; what it does with
        // an unknown number or null is up to Converters.
        _tmpBilingual = __converters.int2BilingualType(_tmp);
        final CommunicationSettingType.VoiceRecognitionType _tmpVoiceRecognition;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVoiceRecognition)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfVoiceRecognition);
        }
        _tmpVoiceRecognition = __converters.int2VoiceRecognitionType(_tmp_1);
        final CommunicationSettingType.CartoonType _tmpCartoon;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCartoon)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfCartoon);
        }
        _tmpCartoon = __converters.int2CartoonType(_tmp_2);
        final CommunicationSettingType.VoiceType _tmpVoice;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfVoice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfVoice);
        }
        _tmpVoice = __converters.int2VoiceType(_tmp_3);
        final boolean _tmpGloveDisconnectTips;
        final int _tmp_4;
        // The flag column is read as a number, and any nonzero value becomes true, matching the 1
        // or 0 written on insert.
        _tmp_4 = _cursor.getInt(_cursorIndexOfGloveDisconnectTips);
        _tmpGloveDisconnectTips = _tmp_4 != 0;
        final CommunicationSettingType.ChatTextSize _tmpChatTextSize;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfChatTextSize)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfChatTextSize);
        }
        _tmpChatTextSize = __converters.int2ChatTextSize(_tmp_5);
        final CommunicationSettingType.VoiceSpeed _tmpVoiceSpeed;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfVoiceSpeed)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfVoiceSpeed);
        }
        _tmpVoiceSpeed = __converters.int2VoiceSpeed(_tmp_6);
        // The constructor takes the user id and the seven settings; the row Id is set afterwards
        // with setId.
        _result = new UserSetting(_tmpUserId,_tmpBilingual,_tmpVoiceRecognition,_tmpCartoon,_tmpVoice,_tmpGloveDisconnectTips,_tmpChatTextSize,_tmpVoiceSpeed);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalUserEmergency findUserEmergencyByUserId(int userId) {
    final String _sql = "\n"
            + "            SELECT * FROM LocalUserEmergency WHERE UserId = ?;\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfSecurityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "SecurityCode");
      final int _cursorIndexOfEmergencyAudioData = CursorUtil.getColumnIndexOrThrow(_cursor, "EmergencyAudioData");
      final int _cursorIndexOfEmergencyTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmergencyTemplateId");
      final int _cursorIndexOfEmergencyTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmergencyTemplateName");
      final int _cursorIndexOfEmergencyTemplateData = CursorUtil.getColumnIndexOrThrow(_cursor, "EmergencyTemplateData");
      final int _cursorIndexOfLatestTriggerMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LatestTriggerMessageDate");
      final int _cursorIndexOfLatestDayTriggerMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "LatestDayTriggerMessageCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final LocalUserEmergency _result;
      if (_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final Integer _tmpSecurityCode;
        // Security code, template id and the daily count are checked with isNull so a stored NULL
        // stays null in the boxed field instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfSecurityCode)) {
          _tmpSecurityCode = null;
        } else {
          _tmpSecurityCode = _cursor.getInt(_cursorIndexOfSecurityCode);
        }
        final String _tmpEmergencyAudioData;
        _tmpEmergencyAudioData = _cursor.getString(_cursorIndexOfEmergencyAudioData);
        final Long _tmpEmergencyTemplateId;
        if (_cursor.isNull(_cursorIndexOfEmergencyTemplateId)) {
          _tmpEmergencyTemplateId = null;
        } else {
          // The template id is read as a long to fit its Long field, while the security code and
          // count are read as ints.
          _tmpEmergencyTemplateId = _cursor.getLong(_cursorIndexOfEmergencyTemplateId);
        }
        final String _tmpEmergencyTemplateName;
        _tmpEmergencyTemplateName = _cursor.getString(_cursorIndexOfEmergencyTemplateName);
        final String _tmpEmergencyTemplateData;
        _tmpEmergencyTemplateData = _cursor.getString(_cursorIndexOfEmergencyTemplateData);
        final Date _tmpLatestTriggerMessageDate;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLatestTriggerMessageDate);
        // Both stored dates are parsed back with string2Date, the reverse of the date2String used
        // by the insert adapter.
        _tmpLatestTriggerMessageDate = __converters.string2Date(_tmp);
        final Integer _tmpLatestDayTriggerMessageCount;
        if (_cursor.isNull(_cursorIndexOfLatestDayTriggerMessageCount)) {
          _tmpLatestDayTriggerMessageCount = null;
        } else {
          _tmpLatestDayTriggerMessageCount = _cursor.getInt(_cursorIndexOfLatestDayTriggerMessageCount);
        }
        final Date _tmpUpdateTime;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp_1);
        // Every column, including UserId, goes through the constructor; unlike the other entities
        // nothing is set afterwards.
        _result = new LocalUserEmergency(_tmpUserId,_tmpSecurityCode,_tmpEmergencyAudioData,_tmpEmergencyTemplateId,_tmpEmergencyTemplateName,_tmpEmergencyTemplateData,_tmpLatestTriggerMessageDate,_tmpLatestDayTriggerMessageCount,_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
