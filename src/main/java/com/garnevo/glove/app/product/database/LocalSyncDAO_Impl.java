package com.garnevo.glove.app.product.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnevo.glove.app.product.entity.GuessSignQuestion;
import com.garnevo.glove.app.product.entity.SceneGameTextModeQuestion;
import com.garnevo.glove.app.product.entity.UpdateSystemDataArgs;
import com.garnevo.glove.app.product.entity.vm.VMAnimationData;
import com.garnevo.glove.app.product.entity.vm.VMCategoryScore;
import com.garnevo.glove.app.product.entity.vm.VMClientCommonSetting;
import com.garnevo.glove.app.product.entity.vm.VMLocalLibrary;
import com.garnevo.glove.app.product.entity.vm.VMSentenceAnimationMeta;
import com.garnevo.glove.app.product.entity.vm.VMStudyingSystemTemplate;
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateMeta;
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateStudyMeta;
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateWithAnimationData;
import com.garnevo.glove.app.product.entity.vm.VMTemplateCategory;
import com.garnevo.glove.app.product.entity.vm.VMUpdatingUserTemplate;
import com.garnevo.glove.app.product.entity.vm.VMUserTemplateForSync;
import com.garnevo.glove.app.product.entity.vm.VMUserTemplateMeta;
import com.garnevo.glove.lib.algorithm.entity.VMRecognizingInvolved;

import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Room-backed implementation of LocalSyncDAO, for the tables and columns that AppDatabase_Impl creates.
 * The default methods of the interface run in one transaction each.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalSyncDAO_Impl implements LocalSyncDAO {
  private final RoomDatabase __db;

  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<LocalValidateCached> __insertionAdapterOfLocalValidateCached;

  private final EntityInsertionAdapter<LocalUserFavorite> __insertionAdapterOfLocalUserFavorite;

  private final EntityInsertionAdapter<LocalGloveBinding> __insertionAdapterOfLocalGloveBinding;

  private final EntityInsertionAdapter<LocalMinDistance> __insertionAdapterOfLocalMinDistance;

  private final EntityInsertionAdapter<LocalUserInvolvedVersion> __insertionAdapterOfLocalUserInvolvedVersion;

  private final EntityInsertionAdapter<LocalDistance> __insertionAdapterOfLocalDistance;

  private final EntityInsertionAdapter<LocalGloveExceptionalState> __insertionAdapterOfLocalGloveExceptionalState;

  private final EntityInsertionAdapter<LocalSystemTemplateStudy> __insertionAdapterOfLocalSystemTemplateStudy;

  private final EntityInsertionAdapter<LocalUserInitSyncedFlag> __insertionAdapterOfLocalUserInitSyncedFlag;

  private final EntityInsertionAdapter<LocalClientCommonSetting> __insertionAdapterOfLocalClientCommonSetting;

  private final EntityInsertionAdapter<LocalUserTemplate> __insertionAdapterOfLocalUserTemplate;

  private final EntityInsertionAdapter<LocalTemplateCategory> __insertionAdapterOfLocalTemplateCategory;

  private final EntityInsertionAdapter<LocalSystemTemplateCategoryExtraInfo> __insertionAdapterOfLocalSystemTemplateCategoryExtraInfo;

  private final EntityInsertionAdapter<LocalSystemTemplateDescriptions> __insertionAdapterOfLocalSystemTemplateDescriptions;

  private final EntityInsertionAdapter<LocalUploadItem> __insertionAdapterOfLocalUploadItem;

  private final EntityInsertionAdapter<LocalSystemTemplate> __insertionAdapterOfLocalSystemTemplate;

  private final EntityInsertionAdapter<LocalSystemTemplateExtensionAnimation> __insertionAdapterOfLocalSystemTemplateExtensionAnimation;

  private final EntityInsertionAdapter<LocalSystemTemplateMultinationalAnimation> __insertionAdapterOfLocalSystemTemplateMultinationalAnimation;

  private final EntityInsertionAdapter<LocalWordAnimation> __insertionAdapterOfLocalWordAnimation;

  private final EntityInsertionAdapter<LocalSystemTemplateCategoryIncluding> __insertionAdapterOfLocalSystemTemplateCategoryIncluding;

  private final EntityInsertionAdapter<LocalSystemTemplateIncluding> __insertionAdapterOfLocalSystemTemplateIncluding;

  private final EntityInsertionAdapter<LocalTemplateScore> __insertionAdapterOfLocalTemplateScore;

  private final EntityInsertionAdapter<LocalSystemTemplateScene> __insertionAdapterOfLocalSystemTemplateScene;

  private final EntityInsertionAdapter<LocalUserOwnedLibrary> __insertionAdapterOfLocalUserOwnedLibrary;

  private final EntityInsertionAdapter<LocalLibraryVersion> __insertionAdapterOfLocalLibraryVersion;

  private final EntityInsertionAdapter<LocalUserCheckedLibrary> __insertionAdapterOfLocalUserCheckedLibrary;

  private final EntityInsertionAdapter<SignGameHistory> __insertionAdapterOfSignGameHistory;

  private final EntityDeletionOrUpdateAdapter<LocalGloveBinding> __deletionAdapterOfLocalGloveBinding;

  private final EntityDeletionOrUpdateAdapter<LocalSystemTemplateStudy> __deletionAdapterOfLocalSystemTemplateStudy;

  private final EntityDeletionOrUpdateAdapter<LocalUserTemplate> __deletionAdapterOfLocalUserTemplate;

  private final EntityDeletionOrUpdateAdapter<LocalSystemTemplateCategoryExtraInfo> __deletionAdapterOfLocalSystemTemplateCategoryExtraInfo;

  private final EntityDeletionOrUpdateAdapter<LocalUploadItem> __deletionAdapterOfLocalUploadItem;

  private final EntityDeletionOrUpdateAdapter<LocalSystemTemplate> __deletionAdapterOfLocalSystemTemplate;

  private final EntityDeletionOrUpdateAdapter<LocalSystemTemplateExtensionAnimation> __deletionAdapterOfLocalSystemTemplateExtensionAnimation;

  private final EntityDeletionOrUpdateAdapter<LocalWordAnimation> __deletionAdapterOfLocalWordAnimation;

  private final EntityDeletionOrUpdateAdapter<LocalSystemTemplateDescriptions> __deletionAdapterOfLocalSystemTemplateDescriptions;

  private final EntityDeletionOrUpdateAdapter<LocalSystemTemplateMultinationalAnimation> __deletionAdapterOfLocalSystemTemplateMultinationalAnimation;

  private final EntityDeletionOrUpdateAdapter<LocalSystemTemplateIncluding> __deletionAdapterOfLocalSystemTemplateIncluding;

  private final EntityDeletionOrUpdateAdapter<LocalSystemTemplateScene> __deletionAdapterOfLocalSystemTemplateScene;

  private final EntityDeletionOrUpdateAdapter<LocalUserFavorite> __updateAdapterOfLocalUserFavorite;

  private final EntityDeletionOrUpdateAdapter<LocalGloveBinding> __updateAdapterOfLocalGloveBinding;

  private final EntityDeletionOrUpdateAdapter<LocalMinDistance> __updateAdapterOfLocalMinDistance;

  private final EntityDeletionOrUpdateAdapter<LocalUserInvolvedVersion> __updateAdapterOfLocalUserInvolvedVersion;

  private final EntityDeletionOrUpdateAdapter<LocalSystemTemplateStudy> __updateAdapterOfLocalSystemTemplateStudy;

  private final EntityDeletionOrUpdateAdapter<LocalUserInitSyncedFlag> __updateAdapterOfLocalUserInitSyncedFlag;

  private final EntityDeletionOrUpdateAdapter<LocalUserTemplate> __updateAdapterOfLocalUserTemplate;

  private final EntityDeletionOrUpdateAdapter<LocalSystemTemplateCategoryIncluding> __updateAdapterOfLocalSystemTemplateCategoryIncluding;

  private final EntityDeletionOrUpdateAdapter<LocalUserOwnedLibrary> __updateAdapterOfLocalUserOwnedLibrary;

  private final EntityDeletionOrUpdateAdapter<LocalLibraryVersion> __updateAdapterOfLocalLibraryVersion;

  private final EntityDeletionOrUpdateAdapter<LocalUserCheckedLibrary> __updateAdapterOfLocalUserCheckedLibrary;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMinDistance;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRelevantDistances;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRelevantDistances_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteValidateCached;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGloveExceptionalStates;

  private final SharedSQLiteStatement __preparedStmtOfSetLocalGloveExceptionalStatesVersion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSystemTemplateStudiesByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserTemplateById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserTemplatesByUserId;

  private final SharedSQLiteStatement __preparedStmtOfSetUserTemplateServerId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSystemTemplateCategoryExtraInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSystemTemplateDescriptionsByCategoryId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUploadItemsByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUploadItemById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTemplatesByCategoryId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSystemTemplateExtensionAnimationsByCategoryId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSystemTemplatesByCategoryId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWordAnimations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllClientCommonSettings;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSystemCategories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSystemTemplateAnimations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSystemTemplateMultinationalAnimationsByCategoryId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSystemTemplates;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSystemTemplateIncludingsByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSystemTemplateCategoryIncludingsByUserId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalTemplateScoreByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSystemTemplateSceneByCategoryId;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllCheckedLibraryByUserId;

  public LocalSyncDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalValidateCached = new EntityInsertionAdapter<LocalValidateCached>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalValidateCached` (`Id`,`ServerUserId`,`PrimaryId`,`PrimaryCategoryId`,`PrimarySubId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalValidateCached value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getPrimaryId());
        stmt.bindLong(4, value.getPrimaryCategoryId());
        stmt.bindLong(5, value.getPrimarySubId());
      }
    };
    this.__insertionAdapterOfLocalUserFavorite = new EntityInsertionAdapter<LocalUserFavorite>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalUserFavorite` (`ServerUserId`,`IconKey`,`UpdateTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUserFavorite value) {
        stmt.bindLong(1, value.getUid());
        if (value.getIconKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIconKey());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLocalGloveBinding = new EntityInsertionAdapter<LocalGloveBinding>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalGloveBinding` (`Id`,`ServerUserId`,`ServerBluetoothAddress`,`ServerCode`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalGloveBinding value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getBluetoothAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBluetoothAddress());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
      }
    };
    this.__insertionAdapterOfLocalMinDistance = new EntityInsertionAdapter<LocalMinDistance>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalMinDistance` (`Id`,`ServerUserId`,`PrimaryId`,`PrimaryCategoryId`,`PrimarySubId`,`CounterpartId`,`CounterpartCategoryId`,`CounterpartSubId`,`Distance`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalMinDistance value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getPrimaryId());
        stmt.bindLong(4, value.getPrimaryCategoryId());
        stmt.bindLong(5, value.getPrimarySubId());
        stmt.bindLong(6, value.getCounterpartId());
        stmt.bindLong(7, value.getCounterpartCategoryId());
        stmt.bindLong(8, value.getCounterpartSubId());
        stmt.bindLong(9, value.getDistance());
      }
    };
    this.__insertionAdapterOfLocalUserInvolvedVersion = new EntityInsertionAdapter<LocalUserInvolvedVersion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalUserInvolvedVersion` (`ServerUserId`,`UserTemplateVersion`,`SystemTemplateStudyVersion`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUserInvolvedVersion value) {
        stmt.bindLong(1, value.getServerUserId());
        if (value.getUserTemplateVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserTemplateVersion());
        }
        if (value.getSystemTemplateStudyVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSystemTemplateStudyVersion());
        }
      }
    };
    this.__insertionAdapterOfLocalDistance = new EntityInsertionAdapter<LocalDistance>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalDistance` (`Id`,`ServerUserId`,`PrimaryId`,`PrimaryCategoryId`,`PrimarySubId`,`CounterpartId`,`CounterpartCategoryId`,`CounterpartSubId`,`Distance`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalDistance value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getPrimaryId());
        stmt.bindLong(4, value.getPrimaryCategoryId());
        stmt.bindLong(5, value.getPrimarySubId());
        stmt.bindLong(6, value.getCounterpartId());
        stmt.bindLong(7, value.getCounterpartCategoryId());
        stmt.bindLong(8, value.getCounterpartSubId());
        stmt.bindLong(9, value.getDistance());
      }
    };
    this.__insertionAdapterOfLocalGloveExceptionalState = new EntityInsertionAdapter<LocalGloveExceptionalState>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalGloveExceptionalState` (`Id`,`ServerBluetoothAddress`,`ServerCode`,`ServerState`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalGloveExceptionalState value) {
        stmt.bindLong(1, value.getId());
        if (value.getBluetoothAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBluetoothAddress());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        stmt.bindLong(4, value.getState());
      }
    };
    this.__insertionAdapterOfLocalSystemTemplateStudy = new EntityInsertionAdapter<LocalSystemTemplateStudy>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalSystemTemplateStudy` (`Id`,`ServerUserId`,`ServerSystemTemplateId`,`Data`,`UpdateTime`,`StudyCount`,`HighestScore`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplateStudy value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getTemplateId());
        if (value.getData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindLong(6, value.getStudyCount());
        stmt.bindDouble(7, value.getHighestScore());
      }
    };
    this.__insertionAdapterOfLocalUserInitSyncedFlag = new EntityInsertionAdapter<LocalUserInitSyncedFlag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalUserInitSyncedFlag` (`ServerUserId`,`InitSyncedFlag`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUserInitSyncedFlag value) {
        stmt.bindLong(1, value.getUserId());
        final int _tmp;
        _tmp = value.getInitSyncedFlag() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__insertionAdapterOfLocalClientCommonSetting = new EntityInsertionAdapter<LocalClientCommonSetting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalClientCommonSetting` (`ServerId`,`ServerSettingKey`,`ServerSettingValue`,`ServerUpdateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalClientCommonSetting value) {
        stmt.bindLong(1, value.getId());
        if (value.getSettingKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSettingKey());
        }
        if (value.getSettingValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSettingValue());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLocalUserTemplate = new EntityInsertionAdapter<LocalUserTemplate>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalUserTemplate` (`Id`,`ServerId`,`Name`,`ServerUserId`,`Data`,`UpdateTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUserTemplate value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getUserId());
        if (value.getData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getData());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLocalTemplateCategory = new EntityInsertionAdapter<LocalTemplateCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalTemplateCategory` (`ServerId`,`ServerName`,`ServerUpdateTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalTemplateCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLocalSystemTemplateCategoryExtraInfo = new EntityInsertionAdapter<LocalSystemTemplateCategoryExtraInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalSystemTemplateCategoryExtraInfo` (`Id`,`ServerCategoryId`,`ExtraInfo`,`UpdateTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplateCategoryExtraInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryId());
        if (value.getExtraInfo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExtraInfo());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdateTime());
        }
      }
    };
    this.__insertionAdapterOfLocalSystemTemplateDescriptions = new EntityInsertionAdapter<LocalSystemTemplateDescriptions>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalSystemTemplateDescriptions` (`Id`,`SystemTemplateId`,`SystemTemplateDescription`,`UpdateTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplateDescriptions value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSystemTemplateId());
        if (value.getSystemTemplateDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSystemTemplateDescription());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLocalUploadItem = new EntityInsertionAdapter<LocalUploadItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalUploadItem` (`Id`,`LocalTargetId`,`UserId`,`UploadType`,`UploadData`,`QueueDatetime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUploadItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLocalTargetId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getUploadType());
        if (value.getUploadData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUploadData());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getQueueDatetime());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLocalSystemTemplate = new EntityInsertionAdapter<LocalSystemTemplate>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalSystemTemplate` (`ServerId`,`ServerName`,`ServerNameEnglish`,`ServerCategoryId`,`ServerData`,`ServerUpdateTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplate value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNameEnglish() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameEnglish());
        }
        stmt.bindLong(4, value.getCategoryId());
        if (value.getData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getData());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLocalSystemTemplateExtensionAnimation = new EntityInsertionAdapter<LocalSystemTemplateExtensionAnimation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalSystemTemplateExtensionAnimation` (`ServerTemplateId`,`ServerData`,`ServerWords`,`ServerUpdateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplateExtensionAnimation value) {
        stmt.bindLong(1, value.getTid());
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
        if (value.getWords() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWords());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLocalSystemTemplateMultinationalAnimation = new EntityInsertionAdapter<LocalSystemTemplateMultinationalAnimation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalSystemTemplateMultinationalAnimation` (`ServerAnimId`,`ServerTemplateId`,`ServerCountry`,`ServerAnimName`,`ServerAnimData`,`ServerWords`,`ServerUpdateTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplateMultinationalAnimation value) {
        stmt.bindLong(1, value.getAnimId());
        stmt.bindLong(2, value.getTemplateId());
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        if (value.getAnimName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnimName());
        }
        if (value.getAnimData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnimData());
        }
        if (value.getWords() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWords());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLocalWordAnimation = new EntityInsertionAdapter<LocalWordAnimation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalWordAnimation` (`ServerId`,`ServerName`,`ServerSynonyms`,`ServerData`,`ServerUpdateTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalWordAnimation value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSynonyms() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSynonyms());
        }
        if (value.getData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLocalSystemTemplateCategoryIncluding = new EntityInsertionAdapter<LocalSystemTemplateCategoryIncluding>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalSystemTemplateCategoryIncluding` (`Id`,`ServerUserId`,`ServerTemplateCategoryId`,`UpdateTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplateCategoryIncluding value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getCategoryId());
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLocalSystemTemplateIncluding = new EntityInsertionAdapter<LocalSystemTemplateIncluding>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalSystemTemplateIncluding` (`Id`,`ServerUserId`,`ServerSystemTemplateId`,`UpdateTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplateIncluding value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getTemplateId());
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLocalTemplateScore = new EntityInsertionAdapter<LocalTemplateScore>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalTemplateScore` (`Id`,`ServerUserId`,`ScoreProgressState`,`UpdateTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalTemplateScore value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerUserId());
        if (value.getScoreProgressState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScoreProgressState());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLocalSystemTemplateScene = new EntityInsertionAdapter<LocalSystemTemplateScene>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalSystemTemplateScene` (`Id`,`SystemTemplateId`,`Scene`,`UpdateTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplateScene value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSystemTemplateId());
        if (value.getScene() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScene());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLocalUserOwnedLibrary = new EntityInsertionAdapter<LocalUserOwnedLibrary>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalUserOwnedLibrary` (`Id`,`ServerUserId`,`ServerLibraryIds`,`UpdateTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUserOwnedLibrary value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getLibraryIds() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLibraryIds());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLocalLibraryVersion = new EntityInsertionAdapter<LocalLibraryVersion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalLibraryVersion` (`ServerLibraryId`,`DataVersion`,`AnimationVersion`,`DescriptionVersion`,`MultinationalAnimVersion`,`UpdateTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalLibraryVersion value) {
        stmt.bindLong(1, value.getId());
        if (value.getDataVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDataVersion());
        }
        if (value.getAnimationVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnimationVersion());
        }
        if (value.getDescriptionVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescriptionVersion());
        }
        if (value.getMultinationalAnimVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMultinationalAnimVersion());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLocalUserCheckedLibrary = new EntityInsertionAdapter<LocalUserCheckedLibrary>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalUserCheckedLibrary` (`ServerUserId`,`CategoryIds`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUserCheckedLibrary value) {
        stmt.bindLong(1, value.getServerUserId());
        if (value.getCategoryIds() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryIds());
        }
      }
    };
    this.__insertionAdapterOfSignGameHistory = new EntityInsertionAdapter<SignGameHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SignGameHistory` (`Id`,`GameId`,`ServerUserId`,`GameType`,`StartTime`,`EndTime`,`Score`,`TemplateIds`,`WordsIds`,`Difficulty`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SignGameHistory value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGameId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getGameType());
        final String _tmp;
        _tmp = __converters.date2String(value.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.date2String(value.getEndTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getScore() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getScore());
        }
        if (value.getTemplateIds() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTemplateIds());
        }
        if (value.getWordsIds() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWordsIds());
        }
        final Integer _tmp_2;
        _tmp_2 = __converters.difficulty2Int(value.getDifficulty());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfLocalGloveBinding = new EntityDeletionOrUpdateAdapter<LocalGloveBinding>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocalGloveBinding` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalGloveBinding value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfLocalSystemTemplateStudy = new EntityDeletionOrUpdateAdapter<LocalSystemTemplateStudy>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocalSystemTemplateStudy` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplateStudy value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfLocalUserTemplate = new EntityDeletionOrUpdateAdapter<LocalUserTemplate>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocalUserTemplate` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUserTemplate value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfLocalSystemTemplateCategoryExtraInfo = new EntityDeletionOrUpdateAdapter<LocalSystemTemplateCategoryExtraInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocalSystemTemplateCategoryExtraInfo` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplateCategoryExtraInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfLocalUploadItem = new EntityDeletionOrUpdateAdapter<LocalUploadItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocalUploadItem` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUploadItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfLocalSystemTemplate = new EntityDeletionOrUpdateAdapter<LocalSystemTemplate>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocalSystemTemplate` WHERE `ServerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplate value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfLocalSystemTemplateExtensionAnimation = new EntityDeletionOrUpdateAdapter<LocalSystemTemplateExtensionAnimation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocalSystemTemplateExtensionAnimation` WHERE `ServerTemplateId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplateExtensionAnimation value) {
        stmt.bindLong(1, value.getTid());
      }
    };
    this.__deletionAdapterOfLocalWordAnimation = new EntityDeletionOrUpdateAdapter<LocalWordAnimation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocalWordAnimation` WHERE `ServerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalWordAnimation value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfLocalSystemTemplateDescriptions = new EntityDeletionOrUpdateAdapter<LocalSystemTemplateDescriptions>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocalSystemTemplateDescriptions` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplateDescriptions value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfLocalSystemTemplateMultinationalAnimation = new EntityDeletionOrUpdateAdapter<LocalSystemTemplateMultinationalAnimation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocalSystemTemplateMultinationalAnimation` WHERE `ServerAnimId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplateMultinationalAnimation value) {
        stmt.bindLong(1, value.getAnimId());
      }
    };
    this.__deletionAdapterOfLocalSystemTemplateIncluding = new EntityDeletionOrUpdateAdapter<LocalSystemTemplateIncluding>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocalSystemTemplateIncluding` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplateIncluding value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfLocalSystemTemplateScene = new EntityDeletionOrUpdateAdapter<LocalSystemTemplateScene>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocalSystemTemplateScene` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplateScene value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLocalUserFavorite = new EntityDeletionOrUpdateAdapter<LocalUserFavorite>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LocalUserFavorite` SET `ServerUserId` = ?,`IconKey` = ?,`UpdateTime` = ? WHERE `ServerUserId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUserFavorite value) {
        stmt.bindLong(1, value.getUid());
        if (value.getIconKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIconKey());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getUid());
      }
    };
    this.__updateAdapterOfLocalGloveBinding = new EntityDeletionOrUpdateAdapter<LocalGloveBinding>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LocalGloveBinding` SET `Id` = ?,`ServerUserId` = ?,`ServerBluetoothAddress` = ?,`ServerCode` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalGloveBinding value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getBluetoothAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBluetoothAddress());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__updateAdapterOfLocalMinDistance = new EntityDeletionOrUpdateAdapter<LocalMinDistance>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LocalMinDistance` SET `Id` = ?,`ServerUserId` = ?,`PrimaryId` = ?,`PrimaryCategoryId` = ?,`PrimarySubId` = ?,`CounterpartId` = ?,`CounterpartCategoryId` = ?,`CounterpartSubId` = ?,`Distance` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalMinDistance value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getPrimaryId());
        stmt.bindLong(4, value.getPrimaryCategoryId());
        stmt.bindLong(5, value.getPrimarySubId());
        stmt.bindLong(6, value.getCounterpartId());
        stmt.bindLong(7, value.getCounterpartCategoryId());
        stmt.bindLong(8, value.getCounterpartSubId());
        stmt.bindLong(9, value.getDistance());
        stmt.bindLong(10, value.getId());
      }
    };
    this.__updateAdapterOfLocalUserInvolvedVersion = new EntityDeletionOrUpdateAdapter<LocalUserInvolvedVersion>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LocalUserInvolvedVersion` SET `ServerUserId` = ?,`UserTemplateVersion` = ?,`SystemTemplateStudyVersion` = ? WHERE `ServerUserId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUserInvolvedVersion value) {
        stmt.bindLong(1, value.getServerUserId());
        if (value.getUserTemplateVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserTemplateVersion());
        }
        if (value.getSystemTemplateStudyVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSystemTemplateStudyVersion());
        }
        stmt.bindLong(4, value.getServerUserId());
      }
    };
    this.__updateAdapterOfLocalSystemTemplateStudy = new EntityDeletionOrUpdateAdapter<LocalSystemTemplateStudy>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LocalSystemTemplateStudy` SET `Id` = ?,`ServerUserId` = ?,`ServerSystemTemplateId` = ?,`Data` = ?,`UpdateTime` = ?,`StudyCount` = ?,`HighestScore` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplateStudy value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getTemplateId());
        if (value.getData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindLong(6, value.getStudyCount());
        stmt.bindDouble(7, value.getHighestScore());
        stmt.bindLong(8, value.getId());
      }
    };
    this.__updateAdapterOfLocalUserInitSyncedFlag = new EntityDeletionOrUpdateAdapter<LocalUserInitSyncedFlag>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LocalUserInitSyncedFlag` SET `ServerUserId` = ?,`InitSyncedFlag` = ? WHERE `ServerUserId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUserInitSyncedFlag value) {
        stmt.bindLong(1, value.getUserId());
        final int _tmp;
        _tmp = value.getInitSyncedFlag() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getUserId());
      }
    };
    this.__updateAdapterOfLocalUserTemplate = new EntityDeletionOrUpdateAdapter<LocalUserTemplate>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LocalUserTemplate` SET `Id` = ?,`ServerId` = ?,`Name` = ?,`ServerUserId` = ?,`Data` = ?,`UpdateTime` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUserTemplate value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getUserId());
        if (value.getData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getData());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__updateAdapterOfLocalSystemTemplateCategoryIncluding = new EntityDeletionOrUpdateAdapter<LocalSystemTemplateCategoryIncluding>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LocalSystemTemplateCategoryIncluding` SET `Id` = ?,`ServerUserId` = ?,`ServerTemplateCategoryId` = ?,`UpdateTime` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalSystemTemplateCategoryIncluding value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getCategoryId());
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__updateAdapterOfLocalUserOwnedLibrary = new EntityDeletionOrUpdateAdapter<LocalUserOwnedLibrary>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LocalUserOwnedLibrary` SET `Id` = ?,`ServerUserId` = ?,`ServerLibraryIds` = ?,`UpdateTime` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUserOwnedLibrary value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getLibraryIds() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLibraryIds());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__updateAdapterOfLocalLibraryVersion = new EntityDeletionOrUpdateAdapter<LocalLibraryVersion>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LocalLibraryVersion` SET `ServerLibraryId` = ?,`DataVersion` = ?,`AnimationVersion` = ?,`DescriptionVersion` = ?,`MultinationalAnimVersion` = ?,`UpdateTime` = ? WHERE `ServerLibraryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalLibraryVersion value) {
        stmt.bindLong(1, value.getId());
        if (value.getDataVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDataVersion());
        }
        if (value.getAnimationVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnimationVersion());
        }
        if (value.getDescriptionVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescriptionVersion());
        }
        if (value.getMultinationalAnimVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMultinationalAnimVersion());
        }
        final String _tmp;
        _tmp = __converters.date2String(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__updateAdapterOfLocalUserCheckedLibrary = new EntityDeletionOrUpdateAdapter<LocalUserCheckedLibrary>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LocalUserCheckedLibrary` SET `ServerUserId` = ?,`CategoryIds` = ? WHERE `ServerUserId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUserCheckedLibrary value) {
        stmt.bindLong(1, value.getServerUserId());
        if (value.getCategoryIds() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryIds());
        }
        stmt.bindLong(3, value.getServerUserId());
      }
    };
    this.__preparedStmtOfDeleteMinDistance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalMinDistance WHERE ServerUserId = ? AND PrimaryCategoryId = ? AND PrimaryId = ? AND PrimarySubId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRelevantDistances = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalDistance WHERE ServerUserId = ? AND ((PrimaryCategoryId = ? AND PrimaryId = ? AND PrimarySubId = ?) OR (CounterpartCategoryId = ? AND CounterpartId = ? AND CounterpartSubId = ?))";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRelevantDistances_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalDistance WHERE ServerUserId = ? AND ((PrimaryCategoryId = ? AND PrimaryId = ?) OR (CounterpartCategoryId = ? AND CounterpartId = ?))";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteValidateCached = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalValidateCached WHERE ServerUserId = ? AND PrimaryCategoryId = ? AND PrimaryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllGloveExceptionalStates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalGloveExceptionalState";
        return _query;
      }
    };
    this.__preparedStmtOfSetLocalGloveExceptionalStatesVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LocalClientCommonSetting SET ServerSettingValue = ? WHERE ServerSettingKey = 'GloveExceptionalStatesVersion'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSystemTemplateStudiesByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalSystemTemplateStudy WHERE ServerUserId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserTemplateById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalUserTemplate WHERE Id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserTemplatesByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalUserTemplate WHERE ServerUserId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUserTemplateServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LocalUserTemplate SET ServerId = ? WHERE Id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSystemTemplateCategoryExtraInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LocalSystemTemplateCategoryExtraInfo SET ExtraInfo = ?, UpdateTime = ? WHERE ServerCategoryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSystemTemplateDescriptionsByCategoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalSystemTemplateDescriptions WHERE SystemTemplateId IN (SELECT ServerId FROM LocalSystemTemplate WHERE ServerCategoryId = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUploadItemsByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalUploadItem WHERE UserId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUploadItemById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalUploadItem WHERE Id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTemplatesByCategoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalSystemTemplate WHERE ServerCategoryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSystemTemplateExtensionAnimationsByCategoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalSystemTemplateExtensionAnimation WHERE ServerTemplateId IN (SELECT ServerId FROM LocalSystemTemplate WHERE ServerCategoryId = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSystemTemplatesByCategoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalSystemTemplate WHERE ServerCategoryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWordAnimations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalWordAnimation";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllClientCommonSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalClientCommonSetting";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSystemCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalTemplateCategory";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSystemTemplateAnimations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalSystemTemplateExtensionAnimation";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSystemTemplateMultinationalAnimationsByCategoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalSystemTemplateMultinationalAnimation WHERE ServerTemplateId IN (SELECT ServerId FROM LocalSystemTemplate WHERE ServerCategoryId = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSystemTemplates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalSystemTemplate";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSystemTemplateIncludingsByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalSystemTemplateIncluding WHERE ServerUserId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSystemTemplateCategoryIncludingsByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalSystemTemplateCategoryIncluding WHERE ServerUserId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocalTemplateScoreByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LocalTemplateScore SET ScoreProgressState = ?, UpdateTime = ? WHERE ServerUserId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSystemTemplateSceneByCategoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalSystemTemplateScene WHERE SystemTemplateId IN (SELECT ServerId FROM LocalSystemTemplate WHERE ServerCategoryId = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllCheckedLibraryByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalUserCheckedLibrary WHERE ServerUserId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertValidateCached(LocalValidateCached inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalValidateCached.insert(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserFavorite(LocalUserFavorite favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalUserFavorite.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGloveBinding(LocalGloveBinding inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalGloveBinding.insert(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMinDistance(LocalMinDistance min) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalMinDistance.insert(min);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLocalUserInvolvedVersion(LocalUserInvolvedVersion localLibraryVersion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalUserInvolvedVersion.insert(localLibraryVersion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDistances(List<LocalDistance> distances) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalDistance.insert(distances);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSingleDistance(LocalDistance distance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalDistance.insert(distance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGloveExceptionalStates(List<LocalGloveExceptionalState> inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalGloveExceptionalState.insert(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplateStudiesFromServer(List<LocalSystemTemplateStudy> studies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalSystemTemplateStudy.insert(studies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertSystemTemplateStudy(LocalSystemTemplateStudy adding) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocalSystemTemplateStudy.insertAndReturnId(adding);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserInitSyncedFlag(LocalUserInitSyncedFlag inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalUserInitSyncedFlag.insert(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertClientCommonSettings(List<LocalClientCommonSetting> inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalClientCommonSetting.insert(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertUserTemplate(LocalUserTemplate template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocalUserTemplate.insertAndReturnId(template);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserTemplates(List<LocalUserTemplate> templates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalUserTemplate.insert(templates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplateCategories(List<LocalTemplateCategory> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalTemplateCategory.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplateCategoryExtraInfo(LocalSystemTemplateCategoryExtraInfo localCategoriesExtraInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalSystemTemplateCategoryExtraInfo.insert(localCategoriesExtraInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplateDescriptions(List<LocalSystemTemplateDescriptions> inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalSystemTemplateDescriptions.insert(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertUploadItem(LocalUploadItem inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocalUploadItem.insertAndReturnId(inserting);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplates(List<LocalSystemTemplate> inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalSystemTemplate.insert(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTemplatesCertainCategory(List<LocalSystemTemplate> templates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalSystemTemplate.insert(templates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplateExtensionAnimations(List<LocalSystemTemplateExtensionAnimation> inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalSystemTemplateExtensionAnimation.insert(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplateExtensionAnimationsForUpdating(List<LocalSystemTemplateExtensionAnimation> animations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalSystemTemplateExtensionAnimation.insert(animations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplateMultinationalAnimations(List<LocalSystemTemplateMultinationalAnimation> inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalSystemTemplateMultinationalAnimation.insert(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertWordAnimations(List<LocalWordAnimation> inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfLocalWordAnimation.insertAndReturnIdsList(inserting);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertSystemCategoryIncluding(LocalSystemTemplateCategoryIncluding including) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocalSystemTemplateCategoryIncluding.insertAndReturnId(including);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplateCategoryIncludings(List<LocalSystemTemplateCategoryIncluding> includings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalSystemTemplateCategoryIncluding.insert(includings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplateIncluding(LocalSystemTemplateIncluding including) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalSystemTemplateIncluding.insert(including);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplatesIncluding(List<LocalSystemTemplateIncluding> insertings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalSystemTemplateIncluding.insert(insertings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplateIncludings(List<LocalSystemTemplateIncluding> includings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalSystemTemplateIncluding.insert(includings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertLocalTemplateScore(LocalTemplateScore localTemplateScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocalTemplateScore.insertAndReturnId(localTemplateScore);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplateScene(List<LocalSystemTemplateScene> inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalSystemTemplateScene.insert(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void test_insertWords(List<LocalWordAnimation> inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalWordAnimation.insert(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void test_insertClientCommonSettings(List<LocalClientCommonSetting> inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalClientCommonSetting.insert(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void test_insertGloveExceptionalStates(List<LocalGloveExceptionalState> inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalGloveExceptionalState.insert(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void test_insertTemplateCategories(List<LocalTemplateCategory> inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalTemplateCategory.insert(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void test_insertSystemTemplates(List<LocalSystemTemplate> inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalSystemTemplate.insert(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void test_insertSystemTemplateAnimations(List<LocalSystemTemplateExtensionAnimation> inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalSystemTemplateExtensionAnimation.insert(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLocalUserOwnedLibrary(LocalUserOwnedLibrary localUserOwnedLibrary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalUserOwnedLibrary.insert(localUserOwnedLibrary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLocalLibraryVersions(List<LocalLibraryVersion> localLibraryVersions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalLibraryVersion.insert(localLibraryVersions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLocalLibraryVersion(LocalLibraryVersion localLibraryVersion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalLibraryVersion.insert(localLibraryVersion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLocalUserCheckLibrary(LocalUserCheckedLibrary localUserCheckedLibrary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalUserCheckedLibrary.insert(localUserCheckedLibrary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSignGameHistory(SignGameHistory signGameHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSignGameHistory.insert(signGameHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGloveBinding(LocalGloveBinding deleting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalGloveBinding.handle(deleting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocalSystemTemplateStudies(List<LocalSystemTemplateStudy> systemTemplateStudies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalSystemTemplateStudy.handleMultiple(systemTemplateStudies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserTemplate(LocalUserTemplate deleting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalUserTemplate.handle(deleting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserTemplates(List<LocalUserTemplate> deletings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalUserTemplate.handleMultiple(deletings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSystemTemplateCategoriesExtraInfo(List<LocalSystemTemplateCategoryExtraInfo> categoriesExtraInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalSystemTemplateCategoryExtraInfo.handleMultiple(categoriesExtraInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUploadItem(LocalUploadItem deleting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalUploadItem.handle(deleting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUploadItems(List<LocalUploadItem> deletings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalUploadItem.handleMultiple(deletings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSystemTemplates(List<LocalSystemTemplate> deleting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalSystemTemplate.handleMultiple(deleting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSystemTemplateAnimations(List<LocalSystemTemplateExtensionAnimation> deleting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalSystemTemplateExtensionAnimation.handleMultiple(deleting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWordAnimations(List<LocalWordAnimation> deleting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalWordAnimation.handleMultiple(deleting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSystemTemplateDescriptions(List<LocalSystemTemplateDescriptions> deleting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalSystemTemplateDescriptions.handleMultiple(deleting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSystemTemplateMultinationalAnimations(List<LocalSystemTemplateMultinationalAnimation> deleting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalSystemTemplateMultinationalAnimation.handleMultiple(deleting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSystemTemplateIncluding(LocalSystemTemplateIncluding including) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalSystemTemplateIncluding.handle(including);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSystemTemplateIncludingsLocal(List<LocalSystemTemplateIncluding> deletings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalSystemTemplateIncluding.handleMultiple(deletings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSystemTemplateScene(List<LocalSystemTemplateScene> deleting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalSystemTemplateScene.handleMultiple(deleting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserFavorite(LocalUserFavorite favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalUserFavorite.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGloveBinding(LocalGloveBinding inserting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalGloveBinding.handle(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMinDistance(LocalMinDistance updating) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalMinDistance.handle(updating);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLocalUserInvolvedVersion(LocalUserInvolvedVersion localLibraryVersion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalUserInvolvedVersion.handle(localLibraryVersion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSystemTemplateStudy(LocalSystemTemplateStudy updating) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalSystemTemplateStudy.handle(updating);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserInitSyncedFlag(LocalUserInitSyncedFlag updating) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalUserInitSyncedFlag.handle(updating);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserTemplate(LocalUserTemplate updating) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalUserTemplate.handle(updating);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSystemCategoryIncluding(LocalSystemTemplateCategoryIncluding updating) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalSystemTemplateCategoryIncluding.handle(updating);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLocalUserOwnedLibrary(LocalUserOwnedLibrary localUserOwnedLibrary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalUserOwnedLibrary.handle(localUserOwnedLibrary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLocalLibraryVersion(LocalLibraryVersion localLibraryVersion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalLibraryVersion.handle(localLibraryVersion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLocalUserCheckLibrary(LocalUserCheckedLibrary localUserCheckedLibrary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalUserCheckedLibrary.handle(localUserCheckedLibrary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserDataSpecificUser(int userId, List<LocalUserTemplate> deletingUserTemplates, List<LocalUserTemplate> insertingUserTemplates, List<LocalSystemTemplateStudy> deletingSystemTemplateStudies, List<LocalSystemTemplateStudy> insertingSystemTemplateStudies, Map<Integer, String> systemCategoryStudyVersionMap, String userCategoryVersion) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.updateUserDataSpecificUser(userId, deletingUserTemplates, insertingUserTemplates, deletingSystemTemplateStudies, insertingSystemTemplateStudies, systemCategoryStudyVersionMap, userCategoryVersion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void syncUserOwnedLibraries(List<LocalSystemTemplate> insertingSystemTemplates, List<LocalSystemTemplateExtensionAnimation> insertingSystemTemplateAnimations, List<LocalSystemTemplateDescriptions> insertingSystemTemplateDescriptions, List<LocalSystemTemplateMultinationalAnimation> insertingSystemTemplateMultinationalAnimations, List<LocalLibraryVersion> localLibraryVersions, LocalUserOwnedLibrary localUserOwnedLibrary) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.syncUserOwnedLibraries(insertingSystemTemplates, insertingSystemTemplateAnimations, insertingSystemTemplateDescriptions, insertingSystemTemplateMultinationalAnimations, localLibraryVersions, localUserOwnedLibrary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void downloadLocalLibrary(int categoryId, int userId, List<LocalSystemTemplate> deletingSystemTemplates, List<LocalSystemTemplate> insertingSystemTemplates, boolean dataUpdateAll, List<LocalSystemTemplateExtensionAnimation> deletingSystemTemplateAnimations, List<LocalSystemTemplateExtensionAnimation> insertingSystemTemplateAnimations, boolean animUpdateAll, List<LocalSystemTemplateDescriptions> deletingSystemTemplateDescriptions, List<LocalSystemTemplateDescriptions> insertingSystemTemplateDescriptions, boolean descUpdateAll, List<LocalSystemTemplateMultinationalAnimation> deletingSystemTemplateMultinationalAnimations, List<LocalSystemTemplateMultinationalAnimation> insertingSystemTemplateMultinationalAnimations, boolean multinationalAnimUpdateAll, LocalLibraryVersion localLibraryVersion, LocalUserOwnedLibrary localUserOwnedLibrary) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.downloadLocalLibrary(categoryId, userId, deletingSystemTemplates, insertingSystemTemplates, dataUpdateAll, deletingSystemTemplateAnimations, insertingSystemTemplateAnimations, animUpdateAll, deletingSystemTemplateDescriptions, insertingSystemTemplateDescriptions, descUpdateAll, deletingSystemTemplateMultinationalAnimations, insertingSystemTemplateMultinationalAnimations, multinationalAnimUpdateAll, localLibraryVersion, localUserOwnedLibrary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLocalLibrary(int categoryId, List<LocalSystemTemplate> deletingSystemTemplates, List<LocalSystemTemplate> insertingSystemTemplates, boolean dataUpdateAll, List<LocalSystemTemplateExtensionAnimation> deletingSystemTemplateAnimations, List<LocalSystemTemplateExtensionAnimation> insertingSystemTemplateAnimations, boolean animUpdateAll, List<LocalSystemTemplateDescriptions> deletingSystemTemplateDescriptions, List<LocalSystemTemplateDescriptions> insertingSystemTemplateDescriptions, boolean descUpdateAll, List<LocalSystemTemplateMultinationalAnimation> deletingSystemTemplateMultinationalAnimations, List<LocalSystemTemplateMultinationalAnimation> insertingSystemTemplateMultinationalAnimations, boolean multinationalAnimUpdateAll, LocalLibraryVersion localLibraryVersion) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.updateLocalLibrary(categoryId, deletingSystemTemplates, insertingSystemTemplates, dataUpdateAll, deletingSystemTemplateAnimations, insertingSystemTemplateAnimations, animUpdateAll, deletingSystemTemplateDescriptions, insertingSystemTemplateDescriptions, descUpdateAll, deletingSystemTemplateMultinationalAnimations, insertingSystemTemplateMultinationalAnimations, multinationalAnimUpdateAll, localLibraryVersion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSystemData(UpdateSystemDataArgs args) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.updateSystemData(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void refreshDistances(int userId, int primaryCategoryId, long primaryId, int primarySubId, List<LocalDistance> insertings) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.refreshDistances(userId, primaryCategoryId, primaryId, primarySubId, insertings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteValidateCachedAndRevelantLocalDistances(int userId, int primaryCategoryId, long primaryId) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.deleteValidateCachedAndRevelantLocalDistances(userId, primaryCategoryId, primaryId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGloveExceptionalStatesInTransaction(List<LocalGloveExceptionalState> inserting) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.insertGloveExceptionalStatesInTransaction(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertClientCommonSettingsInTransaction(List<LocalClientCommonSetting> inserting) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.insertClientCommonSettingsInTransaction(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplateCategoriesInTransaction(List<LocalTemplateCategory> categories) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.insertSystemTemplateCategoriesInTransaction(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSystemTemplateDescriptionByCategoryIdInTransaction(int categoryId) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.deleteAllSystemTemplateDescriptionByCategoryIdInTransaction(categoryId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplateDescriptionsInTransaction(List<LocalSystemTemplateDescriptions> inserting) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.insertSystemTemplateDescriptionsInTransaction(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplatesInTransaction(List<LocalSystemTemplate> inserting) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.insertSystemTemplatesInTransaction(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSystemTemplateExtensionAnimationsByCategoryIdInTransaction(int categoryId) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.deleteAllSystemTemplateExtensionAnimationsByCategoryIdInTransaction(categoryId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplateExtensionAnimationsInTransaction(List<LocalSystemTemplateExtensionAnimation> inserting) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.insertSystemTemplateExtensionAnimationsInTransaction(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSystemTemplatesByCategoryIdInTransaction(int categoryId) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.deleteAllSystemTemplatesByCategoryIdInTransaction(categoryId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertWordAnimationsInTransaction(List<LocalWordAnimation> inserting) {
    __db.beginTransaction();
    try {
      List<Long> _result = LocalSyncDAO.super.insertWordAnimationsInTransaction(inserting);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWordAnimationsInTransaction() {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.deleteAllWordAnimationsInTransaction();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllClientCommonSettingsInTransaction() {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.deleteAllClientCommonSettingsInTransaction();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSystemCategoriesInTransaction() {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.deleteAllSystemCategoriesInTransaction();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemTemplateSceneInTransaction(List<LocalSystemTemplateScene> inserting) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.insertSystemTemplateSceneInTransaction(inserting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSystemTemplateSceneByCategoryIdInTransaction(int categoryId) {
    __db.beginTransaction();
    try {
      LocalSyncDAO.super.deleteAllSystemTemplateSceneByCategoryIdInTransaction(categoryId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMinDistance(int userId, int primaryCategoryId, long primaryId, int primarySubId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMinDistance.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, primaryCategoryId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, primaryId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, primarySubId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMinDistance.release(_stmt);
    }
  }

  @Override
  public void deleteRelevantDistances(int userId, int primaryCategoryId, long primaryId, int primarySubId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelevantDistances.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, primaryCategoryId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, primaryId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, primarySubId);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, primaryCategoryId);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, primaryId);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, primarySubId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRelevantDistances.release(_stmt);
    }
  }

  @Override
  public void deleteRelevantDistances(int userId, int primaryCategoryId, long primaryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelevantDistances_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, primaryCategoryId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, primaryId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, primaryCategoryId);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, primaryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRelevantDistances_1.release(_stmt);
    }
  }

  @Override
  public void deleteValidateCached(int userId, int primaryCategoryId, long primaryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValidateCached.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, primaryCategoryId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, primaryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteValidateCached.release(_stmt);
    }
  }

  @Override
  public void deleteAllGloveExceptionalStates() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGloveExceptionalStates.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGloveExceptionalStates.release(_stmt);
    }
  }

  @Override
  public void setLocalGloveExceptionalStatesVersion(String version) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLocalGloveExceptionalStatesVersion.acquire();
    int _argIndex = 1;
    if (version == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, version);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLocalGloveExceptionalStatesVersion.release(_stmt);
    }
  }

  @Override
  public void deleteSystemTemplateStudiesByUserId(int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSystemTemplateStudiesByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSystemTemplateStudiesByUserId.release(_stmt);
    }
  }

  @Override
  public void deleteUserTemplateById(long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserTemplateById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserTemplateById.release(_stmt);
    }
  }

  @Override
  public void deleteUserTemplatesByUserId(int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserTemplatesByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserTemplatesByUserId.release(_stmt);
    }
  }

  @Override
  public void setUserTemplateServerId(long localId, long userTemplateServerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUserTemplateServerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userTemplateServerId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetUserTemplateServerId.release(_stmt);
    }
  }

  @Override
  public void updateSystemTemplateCategoryExtraInfo(String extraInfo, String updateTime, int categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSystemTemplateCategoryExtraInfo.acquire();
    int _argIndex = 1;
    if (extraInfo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, extraInfo);
    }
    _argIndex = 2;
    if (updateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, updateTime);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSystemTemplateCategoryExtraInfo.release(_stmt);
    }
  }

  @Override
  public void deleteAllSystemTemplateDescriptionsByCategoryId(int categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSystemTemplateDescriptionsByCategoryId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSystemTemplateDescriptionsByCategoryId.release(_stmt);
    }
  }

  @Override
  public void deleteUploadItemsByUserId(int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploadItemsByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUploadItemsByUserId.release(_stmt);
    }
  }

  @Override
  public void deleteUploadItemById(long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploadItemById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUploadItemById.release(_stmt);
    }
  }

  @Override
  public void remainItems(List<Long> validItemIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM LocalUploadItem WHERE Id NOT IN (");
    final int _inputSize = validItemIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : validItemIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTemplatesByCategoryId(int categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTemplatesByCategoryId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTemplatesByCategoryId.release(_stmt);
    }
  }

  @Override
  public void deleteAllSystemTemplateExtensionAnimationsByCategoryId(int categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSystemTemplateExtensionAnimationsByCategoryId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSystemTemplateExtensionAnimationsByCategoryId.release(_stmt);
    }
  }

  @Override
  public void deleteAllSystemTemplatesByCategoryId(int categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSystemTemplatesByCategoryId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSystemTemplatesByCategoryId.release(_stmt);
    }
  }

  @Override
  public void deleteAllWordAnimations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWordAnimations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWordAnimations.release(_stmt);
    }
  }

  @Override
  public void deleteAllClientCommonSettings() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllClientCommonSettings.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllClientCommonSettings.release(_stmt);
    }
  }

  @Override
  public void deleteAllSystemCategories() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSystemCategories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSystemCategories.release(_stmt);
    }
  }

  @Override
  public void deleteAllSystemTemplateAnimations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSystemTemplateAnimations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSystemTemplateAnimations.release(_stmt);
    }
  }

  @Override
  public void deleteAllSystemTemplateMultinationalAnimationsByCategoryId(int categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSystemTemplateMultinationalAnimationsByCategoryId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSystemTemplateMultinationalAnimationsByCategoryId.release(_stmt);
    }
  }

  @Override
  public void deleteAllSystemTemplates() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSystemTemplates.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSystemTemplates.release(_stmt);
    }
  }

  @Override
  public void deleteSystemTemplateIncludingsByUserId(int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSystemTemplateIncludingsByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSystemTemplateIncludingsByUserId.release(_stmt);
    }
  }

  @Override
  public void deleteSystemTemplateCategoryIncludingsByUserId(int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSystemTemplateCategoryIncludingsByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSystemTemplateCategoryIncludingsByUserId.release(_stmt);
    }
  }

  @Override
  public void updateLocalTemplateScoreByUserId(int userId, String scoreProgressState, Date latestUpdateTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalTemplateScoreByUserId.acquire();
    int _argIndex = 1;
    if (scoreProgressState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scoreProgressState);
    }
    _argIndex = 2;
    final String _tmp;
    _tmp = __converters.date2String(latestUpdateTime);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocalTemplateScoreByUserId.release(_stmt);
    }
  }

  @Override
  public void deleteAllSystemTemplateSceneByCategoryId(int categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSystemTemplateSceneByCategoryId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSystemTemplateSceneByCategoryId.release(_stmt);
    }
  }

  @Override
  public void removeAllCheckedLibraryByUserId(int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllCheckedLibraryByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllCheckedLibraryByUserId.release(_stmt);
    }
  }

  @Override
  public LocalUserFavorite getUserFavorite(int userId) {
    final String _sql = "SELECT * FROM LocalUserFavorite WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfIconKey = CursorUtil.getColumnIndexOrThrow(_cursor, "IconKey");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final LocalUserFavorite _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpIconKey;
        _tmpIconKey = _cursor.getString(_cursorIndexOfIconKey);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _result = new LocalUserFavorite(_tmpUid,_tmpIconKey,_tmpUpdateTime);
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
  public String getWordAnimation(String word) {
    final String _sql = "SELECT ServerData FROM LocalWordAnimation WHERE ServerName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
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
  public List<VMSentenceAnimationMeta> loadAllSentenceAnimationsByCategoryId(int cid) {
    final String _sql = "SELECT t.ServerName AS name, a.ServerData AS data FROM LocalSystemTemplate t LEFT JOIN LocalSystemTemplateExtensionAnimation a ON a.ServerTemplateId = t.ServerId WHERE t.ServerCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<VMSentenceAnimationMeta> _result = new ArrayList<VMSentenceAnimationMeta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMSentenceAnimationMeta _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item = new VMSentenceAnimationMeta(_tmpName,_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalMinDistance getMinDistance(int userId, int primaryCategoryId, long primaryId, int primarySubId) {
    final String _sql = "SELECT * FROM LocalMinDistance WHERE ServerUserId = ? AND PrimaryCategoryId = ? AND PrimaryId = ? AND PrimarySubId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, primaryCategoryId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, primaryId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, primarySubId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimaryId");
      final int _cursorIndexOfPrimaryCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimaryCategoryId");
      final int _cursorIndexOfPrimarySubId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimarySubId");
      final int _cursorIndexOfCounterpartId = CursorUtil.getColumnIndexOrThrow(_cursor, "CounterpartId");
      final int _cursorIndexOfCounterpartCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CounterpartCategoryId");
      final int _cursorIndexOfCounterpartSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "CounterpartSubId");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "Distance");
      final LocalMinDistance _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        final int _tmpPrimaryCategoryId;
        _tmpPrimaryCategoryId = _cursor.getInt(_cursorIndexOfPrimaryCategoryId);
        final int _tmpPrimarySubId;
        _tmpPrimarySubId = _cursor.getInt(_cursorIndexOfPrimarySubId);
        final long _tmpCounterpartId;
        _tmpCounterpartId = _cursor.getLong(_cursorIndexOfCounterpartId);
        final int _tmpCounterpartCategoryId;
        _tmpCounterpartCategoryId = _cursor.getInt(_cursorIndexOfCounterpartCategoryId);
        final int _tmpCounterpartSubId;
        _tmpCounterpartSubId = _cursor.getInt(_cursorIndexOfCounterpartSubId);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _result = new LocalMinDistance(_tmpUserId,_tmpPrimaryId,_tmpPrimaryCategoryId,_tmpPrimarySubId,_tmpCounterpartId,_tmpCounterpartCategoryId,_tmpCounterpartSubId,_tmpDistance);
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
  public int getWordAnimationCount() {
    final String _sql = "SELECT COUNT(*) FROM LocalWordAnimation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getMultinationalAnimationData(long animId) {
    final String _sql = "SELECT ServerAnimData FROM LocalSystemTemplateMultinationalAnimation WHERE ServerAnimId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, animId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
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
  public List<LocalSystemTemplateMultinationalAnimation> getMultinationalAnimationByTemplateId(long animId) {
    final String _sql = "SELECT * FROM LocalSystemTemplateMultinationalAnimation WHERE ServerTemplateId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, animId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAnimId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerAnimId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerTemplateId");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerCountry");
      final int _cursorIndexOfAnimName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerAnimName");
      final int _cursorIndexOfAnimData = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerAnimData");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerWords");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUpdateTime");
      final List<LocalSystemTemplateMultinationalAnimation> _result = new ArrayList<LocalSystemTemplateMultinationalAnimation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalSystemTemplateMultinationalAnimation _item;
        final long _tmpAnimId;
        _tmpAnimId = _cursor.getLong(_cursorIndexOfAnimId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpAnimName;
        _tmpAnimName = _cursor.getString(_cursorIndexOfAnimName);
        final String _tmpAnimData;
        _tmpAnimData = _cursor.getString(_cursorIndexOfAnimData);
        final String _tmpWords;
        _tmpWords = _cursor.getString(_cursorIndexOfWords);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new LocalSystemTemplateMultinationalAnimation(_tmpAnimId,_tmpTemplateId,_tmpCountry,_tmpAnimName,_tmpAnimData,_tmpWords,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalGloveBinding findGloveBinding(int userId) {
    final String _sql = "SELECT * FROM LocalGloveBinding WHERE ServerUserId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerBluetoothAddress");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerCode");
      final LocalGloveBinding _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpBluetoothAddress;
        _tmpBluetoothAddress = _cursor.getString(_cursorIndexOfBluetoothAddress);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result = new LocalGloveBinding(_tmpUserId,_tmpBluetoothAddress,_tmpCode);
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
  public List<LocalValidateCached> getAllCacheds(int userId) {
    final String _sql = "SELECT * FROM LocalValidateCached WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimaryId");
      final int _cursorIndexOfPrimaryCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimaryCategoryId");
      final int _cursorIndexOfPrimarySubId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimarySubId");
      final List<LocalValidateCached> _result = new ArrayList<LocalValidateCached>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalValidateCached _item;
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        final int _tmpPrimaryCategoryId;
        _tmpPrimaryCategoryId = _cursor.getInt(_cursorIndexOfPrimaryCategoryId);
        final int _tmpPrimarySubId;
        _tmpPrimarySubId = _cursor.getInt(_cursorIndexOfPrimarySubId);
        _item = new LocalValidateCached(_tmpUserId,_tmpPrimaryId,_tmpPrimaryCategoryId,_tmpPrimarySubId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalDistance> findAllDistances(int userId) {
    final String _sql = "SELECT * FROM LocalDistance WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimaryId");
      final int _cursorIndexOfPrimaryCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimaryCategoryId");
      final int _cursorIndexOfPrimarySubId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimarySubId");
      final int _cursorIndexOfCounterpartId = CursorUtil.getColumnIndexOrThrow(_cursor, "CounterpartId");
      final int _cursorIndexOfCounterpartCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CounterpartCategoryId");
      final int _cursorIndexOfCounterpartSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "CounterpartSubId");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "Distance");
      final List<LocalDistance> _result = new ArrayList<LocalDistance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalDistance _item;
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        final int _tmpPrimaryCategoryId;
        _tmpPrimaryCategoryId = _cursor.getInt(_cursorIndexOfPrimaryCategoryId);
        final int _tmpPrimarySubId;
        _tmpPrimarySubId = _cursor.getInt(_cursorIndexOfPrimarySubId);
        final long _tmpCounterpartId;
        _tmpCounterpartId = _cursor.getLong(_cursorIndexOfCounterpartId);
        final int _tmpCounterpartCategoryId;
        _tmpCounterpartCategoryId = _cursor.getInt(_cursorIndexOfCounterpartCategoryId);
        final int _tmpCounterpartSubId;
        _tmpCounterpartSubId = _cursor.getInt(_cursorIndexOfCounterpartSubId);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item = new LocalDistance(_tmpUserId,_tmpPrimaryId,_tmpPrimaryCategoryId,_tmpPrimarySubId,_tmpCounterpartId,_tmpCounterpartCategoryId,_tmpCounterpartSubId,_tmpDistance);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalDistance> findDistances(int userId, long targetId, int targetCategoryId) {
    final String _sql = "SELECT * FROM LocalDistance WHERE ServerUserId = ? AND ((PrimaryId = ? AND PrimaryCategoryId = ?) OR (CounterpartId = ? AND CounterpartCategoryId = ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, targetId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, targetCategoryId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, targetId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, targetCategoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimaryId");
      final int _cursorIndexOfPrimaryCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimaryCategoryId");
      final int _cursorIndexOfPrimarySubId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimarySubId");
      final int _cursorIndexOfCounterpartId = CursorUtil.getColumnIndexOrThrow(_cursor, "CounterpartId");
      final int _cursorIndexOfCounterpartCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CounterpartCategoryId");
      final int _cursorIndexOfCounterpartSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "CounterpartSubId");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "Distance");
      final List<LocalDistance> _result = new ArrayList<LocalDistance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalDistance _item;
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        final int _tmpPrimaryCategoryId;
        _tmpPrimaryCategoryId = _cursor.getInt(_cursorIndexOfPrimaryCategoryId);
        final int _tmpPrimarySubId;
        _tmpPrimarySubId = _cursor.getInt(_cursorIndexOfPrimarySubId);
        final long _tmpCounterpartId;
        _tmpCounterpartId = _cursor.getLong(_cursorIndexOfCounterpartId);
        final int _tmpCounterpartCategoryId;
        _tmpCounterpartCategoryId = _cursor.getInt(_cursorIndexOfCounterpartCategoryId);
        final int _tmpCounterpartSubId;
        _tmpCounterpartSubId = _cursor.getInt(_cursorIndexOfCounterpartSubId);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item = new LocalDistance(_tmpUserId,_tmpPrimaryId,_tmpPrimaryCategoryId,_tmpPrimarySubId,_tmpCounterpartId,_tmpCounterpartCategoryId,_tmpCounterpartSubId,_tmpDistance);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalDistance getMinInDistances(int userId, int primaryCategoryId, long primaryId, int primarySubId) {
    final String _sql = "SELECT * FROM LocalDistance WHERE ServerUserId = ? AND ((PrimaryCategoryId = ? AND PrimaryId = ? AND PrimarySubId = ?) OR (CounterpartCategoryId = ? AND CounterpartId = ? AND CounterpartSubId = ?)) ORDER BY Distance LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, primaryCategoryId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, primaryId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, primarySubId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, primaryCategoryId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, primaryId);
    _argIndex = 7;
    _statement.bindLong(_argIndex, primarySubId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimaryId");
      final int _cursorIndexOfPrimaryCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimaryCategoryId");
      final int _cursorIndexOfPrimarySubId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimarySubId");
      final int _cursorIndexOfCounterpartId = CursorUtil.getColumnIndexOrThrow(_cursor, "CounterpartId");
      final int _cursorIndexOfCounterpartCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CounterpartCategoryId");
      final int _cursorIndexOfCounterpartSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "CounterpartSubId");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "Distance");
      final LocalDistance _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        final int _tmpPrimaryCategoryId;
        _tmpPrimaryCategoryId = _cursor.getInt(_cursorIndexOfPrimaryCategoryId);
        final int _tmpPrimarySubId;
        _tmpPrimarySubId = _cursor.getInt(_cursorIndexOfPrimarySubId);
        final long _tmpCounterpartId;
        _tmpCounterpartId = _cursor.getLong(_cursorIndexOfCounterpartId);
        final int _tmpCounterpartCategoryId;
        _tmpCounterpartCategoryId = _cursor.getInt(_cursorIndexOfCounterpartCategoryId);
        final int _tmpCounterpartSubId;
        _tmpCounterpartSubId = _cursor.getInt(_cursorIndexOfCounterpartSubId);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _result = new LocalDistance(_tmpUserId,_tmpPrimaryId,_tmpPrimaryCategoryId,_tmpPrimarySubId,_tmpCounterpartId,_tmpCounterpartCategoryId,_tmpCounterpartSubId,_tmpDistance);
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
  public LocalGloveExceptionalState checkGloveExceptionalState(String bluetoothAddress) {
    final String _sql = "SELECT * FROM LocalGloveExceptionalState WHERE ServerBluetoothAddress = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bluetoothAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bluetoothAddress);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerBluetoothAddress");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerCode");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerState");
      final LocalGloveExceptionalState _result;
      if(_cursor.moveToFirst()) {
        final String _tmpBluetoothAddress;
        _tmpBluetoothAddress = _cursor.getString(_cursorIndexOfBluetoothAddress);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result = new LocalGloveExceptionalState(_tmpBluetoothAddress,_tmpCode,_tmpState);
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
  public LocalClientCommonSetting getLocalGloveExceptionalStatesVersion() {
    final String _sql = "SELECT * FROM LocalClientCommonSetting WHERE ServerSettingKey = 'GloveExceptionalStatesVersion' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfSettingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerSettingKey");
      final int _cursorIndexOfSettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerSettingValue");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUpdateTime");
      final LocalClientCommonSetting _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSettingKey;
        _tmpSettingKey = _cursor.getString(_cursorIndexOfSettingKey);
        final String _tmpSettingValue;
        _tmpSettingValue = _cursor.getString(_cursorIndexOfSettingValue);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _result = new LocalClientCommonSetting(_tmpId,_tmpSettingKey,_tmpSettingValue,_tmpUpdateTime);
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
  public List<LocalClientCommonSetting> getLocalAudioLimit() {
    final String _sql = "SELECT * FROM LocalClientCommonSetting WHERE ServerSettingKey LIKE '%ConsumptionDailyLimit%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfSettingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerSettingKey");
      final int _cursorIndexOfSettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerSettingValue");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUpdateTime");
      final List<LocalClientCommonSetting> _result = new ArrayList<LocalClientCommonSetting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalClientCommonSetting _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSettingKey;
        _tmpSettingKey = _cursor.getString(_cursorIndexOfSettingKey);
        final String _tmpSettingValue;
        _tmpSettingValue = _cursor.getString(_cursorIndexOfSettingValue);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new LocalClientCommonSetting(_tmpId,_tmpSettingKey,_tmpSettingValue,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalClientCommonSetting getLocalScoreConfig20210222() {
    final String _sql = "SELECT * FROM LocalClientCommonSetting WHERE ServerSettingKey = 'ScoreConfig20210222' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfSettingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerSettingKey");
      final int _cursorIndexOfSettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerSettingValue");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUpdateTime");
      final LocalClientCommonSetting _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSettingKey;
        _tmpSettingKey = _cursor.getString(_cursorIndexOfSettingKey);
        final String _tmpSettingValue;
        _tmpSettingValue = _cursor.getString(_cursorIndexOfSettingValue);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _result = new LocalClientCommonSetting(_tmpId,_tmpSettingKey,_tmpSettingValue,_tmpUpdateTime);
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
  public String finClientCommonSettingByKey(String key) {
    final String _sql = "SELECT ServerSettingValue FROM LocalClientCommonSetting WHERE ServerSettingKey = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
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
  public List<VMClientCommonSetting> getAllClientCommonSettings() {
    final String _sql = "SELECT ServerId AS id, ServerSettingKey AS settingKey, ServerSettingValue AS settingValue, ServerUpdateTime AS updateTime FROM LocalClientCommonSetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSettingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "settingKey");
      final int _cursorIndexOfSettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "settingValue");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<VMClientCommonSetting> _result = new ArrayList<VMClientCommonSetting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMClientCommonSetting _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSettingKey;
        _tmpSettingKey = _cursor.getString(_cursorIndexOfSettingKey);
        final String _tmpSettingValue;
        _tmpSettingValue = _cursor.getString(_cursorIndexOfSettingValue);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new VMClientCommonSetting(_tmpId,_tmpSettingKey,_tmpSettingValue,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int findNumOfTemplatesByCategoryId(int categoryId) {
    final String _sql = "SELECT COUNT(*) FROM LocalSystemTemplate WHERE ServerCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getStudiedTemplateIdsByUserId(int userId, List<Integer> categoryIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT s.ServerSystemTemplateId FROM LocalSystemTemplateStudy s INNER JOIN LocalSystemTemplate t ON t.ServerId = s.ServerSystemTemplateId WHERE s.ServerUserId = ? AND t.ServerCategoryId IN (");
    final int _inputSize = categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    for (Integer _item : categoryIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalSystemTemplateStudy findSystemTemplateStudy(int userId, long templateId) {
    final String _sql = "SELECT * FROM LocalSystemTemplateStudy WHERE ServerUserId = ? AND ServerSystemTemplateId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, templateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerSystemTemplateId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfStudyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "StudyCount");
      final int _cursorIndexOfHighestScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HighestScore");
      final LocalSystemTemplateStudy _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        final int _tmpStudyCount;
        _tmpStudyCount = _cursor.getInt(_cursorIndexOfStudyCount);
        final float _tmpHighestScore;
        _tmpHighestScore = _cursor.getFloat(_cursorIndexOfHighestScore);
        _result = new LocalSystemTemplateStudy(_tmpUserId,_tmpTemplateId,_tmpData,_tmpUpdateTime,_tmpStudyCount,_tmpHighestScore);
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
  public int getSystemTemplateCount(int categoryId) {
    final String _sql = "SELECT COUNT(*) FROM LocalSystemTemplate WHERE ServerCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalSystemTemplateExtensionAnimation> getAllSystemTemplateAnimationsByCategoryId(int categoryId) {
    final String _sql = "SELECT * FROM LocalSystemTemplateExtensionAnimation WHERE ServerTemplateId IN (SELECT ServerId FROM LocalSystemTemplate WHERE ServerCategoryId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerTemplateId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerData");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerWords");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUpdateTime");
      final List<LocalSystemTemplateExtensionAnimation> _result = new ArrayList<LocalSystemTemplateExtensionAnimation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalSystemTemplateExtensionAnimation _item;
        final long _tmpTid;
        _tmpTid = _cursor.getLong(_cursorIndexOfTid);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final String _tmpWords;
        _tmpWords = _cursor.getString(_cursorIndexOfWords);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new LocalSystemTemplateExtensionAnimation(_tmpTid,_tmpData,_tmpWords,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalUserInitSyncedFlag findUserInitSyncedFlagByUserId(int userId) {
    final String _sql = "SELECT * FROM LocalUserInitSyncedFlag WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfInitSyncedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "InitSyncedFlag");
      final LocalUserInitSyncedFlag _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final boolean _tmpInitSyncedFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInitSyncedFlag);
        _tmpInitSyncedFlag = _tmp != 0;
        _result = new LocalUserInitSyncedFlag(_tmpUserId,_tmpInitSyncedFlag);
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
  public List<LocalUserTemplate> findUserTemplateByUserId(int userId) {
    final String _sql = "SELECT * FROM LocalUserTemplate WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final List<LocalUserTemplate> _result = new ArrayList<LocalUserTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalUserTemplate _item;
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new LocalUserTemplate(_tmpServerId,_tmpName,_tmpUserId,_tmpData,_tmpUpdateTime);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalUserTemplate findUserTemplateByLocalId(long localId) {
    final String _sql = "SELECT * FROM LocalUserTemplate WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final LocalUserTemplate _result;
      if(_cursor.moveToFirst()) {
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _result = new LocalUserTemplate(_tmpServerId,_tmpName,_tmpUserId,_tmpData,_tmpUpdateTime);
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
  public VMUserTemplateForSync findUserTemplateByIdForSync(long localId) {
    final String _sql = "SELECT ServerId AS serverId, Name AS name, ServerUserId AS userId, Data AS data, UpdateTime AS updateTime FROM LocalUserTemplate WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final VMUserTemplateForSync _result;
      if(_cursor.moveToFirst()) {
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _result = new VMUserTemplateForSync(_tmpServerId,_tmpName,_tmpUserId,_tmpData,_tmpUpdateTime);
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
  public List<Long> findUserTemplateIds(int userId) {
    final String _sql = "SELECT Id FROM LocalUserTemplate WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalUserTemplate findUserTemplatesByName(int userId, String templateName) {
    final String _sql = "SELECT * FROM LocalUserTemplate WHERE ServerUserId = ? AND Name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (templateName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final LocalUserTemplate _result;
      if(_cursor.moveToFirst()) {
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _result = new LocalUserTemplate(_tmpServerId,_tmpName,_tmpUserId,_tmpData,_tmpUpdateTime);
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
  public LocalUserTemplate getUserTemplateById(long userTemplateId) {
    final String _sql = "SELECT * FROM LocalUserTemplate WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userTemplateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final LocalUserTemplate _result;
      if(_cursor.moveToFirst()) {
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _result = new LocalUserTemplate(_tmpServerId,_tmpName,_tmpUserId,_tmpData,_tmpUpdateTime);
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
  public List<Long> getUserTemplateIdsByUserId(int userId) {
    final String _sql = "SELECT Id FROM LocalUserTemplate WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VMUserTemplateMeta> getUserTemplateMetas(int userId) {
    final String _sql = "SELECT Id AS id, Name AS name FROM LocalUserTemplate WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<VMUserTemplateMeta> _result = new ArrayList<VMUserTemplateMeta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMUserTemplateMeta _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new VMUserTemplateMeta(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VMUpdatingUserTemplate getUserTemplateWithoutDataById(long userTemplateId) {
    final String _sql = "SELECT Id AS id, Name AS name, UpdateTime AS updateTime FROM LocalUserTemplate WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userTemplateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final VMUpdatingUserTemplate _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _result = new VMUpdatingUserTemplate(_tmpId,_tmpName,_tmpUpdateTime);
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
  public List<LocalSystemTemplateCategoryExtraInfo> getAllSystemTemplateCategoriesExtraInfo() {
    final String _sql = "SELECT * FROM LocalSystemTemplateCategoryExtraInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerCategoryId");
      final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtraInfo");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final List<LocalSystemTemplateCategoryExtraInfo> _result = new ArrayList<LocalSystemTemplateCategoryExtraInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalSystemTemplateCategoryExtraInfo _item;
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpExtraInfo;
        _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item = new LocalSystemTemplateCategoryExtraInfo(_tmpCategoryId,_tmpExtraInfo,_tmpUpdateTime);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalSystemTemplateDescriptions> getAllSystemTemplateDescriptionsByCategoryId(int categoryId) {
    final String _sql = "SELECT * FROM LocalSystemTemplateDescriptions WHERE SystemTemplateId IN (SELECT ServerId FROM LocalSystemTemplate WHERE ServerCategoryId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfSystemTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "SystemTemplateId");
      final int _cursorIndexOfSystemTemplateDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "SystemTemplateDescription");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final List<LocalSystemTemplateDescriptions> _result = new ArrayList<LocalSystemTemplateDescriptions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalSystemTemplateDescriptions _item;
        final long _tmpSystemTemplateId;
        _tmpSystemTemplateId = _cursor.getLong(_cursorIndexOfSystemTemplateId);
        final String _tmpSystemTemplateDescription;
        _tmpSystemTemplateDescription = _cursor.getString(_cursorIndexOfSystemTemplateDescription);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new LocalSystemTemplateDescriptions(_tmpSystemTemplateId,_tmpSystemTemplateDescription,_tmpUpdateTime);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalUploadItem> getUploadItemsByUserId(int userId) {
    final String _sql = "SELECT * FROM LocalUploadItem WHERE UserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfLocalTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalTargetId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfUploadType = CursorUtil.getColumnIndexOrThrow(_cursor, "UploadType");
      final int _cursorIndexOfUploadData = CursorUtil.getColumnIndexOrThrow(_cursor, "UploadData");
      final int _cursorIndexOfQueueDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "QueueDatetime");
      final List<LocalUploadItem> _result = new ArrayList<LocalUploadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalUploadItem _item;
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpUploadType;
        _tmpUploadType = _cursor.getInt(_cursorIndexOfUploadType);
        final String _tmpUploadData;
        _tmpUploadData = _cursor.getString(_cursorIndexOfUploadData);
        final Date _tmpQueueDatetime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfQueueDatetime);
        _tmpQueueDatetime = __converters.string2Date(_tmp);
        _item = new LocalUploadItem(_tmpUserId,_tmpUploadType,_tmpUploadData,_tmpQueueDatetime);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpLocalTargetId;
        _tmpLocalTargetId = _cursor.getLong(_cursorIndexOfLocalTargetId);
        _item.setLocalTargetId(_tmpLocalTargetId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalSystemTemplate> getAllSystemTemplatesByCategoryId(int categoryId) {
    final String _sql = "SELECT * FROM LocalSystemTemplate WHERE ServerCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerName");
      final int _cursorIndexOfNameEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerNameEnglish");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerCategoryId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerData");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUpdateTime");
      final List<LocalSystemTemplate> _result = new ArrayList<LocalSystemTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalSystemTemplate _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameEnglish;
        _tmpNameEnglish = _cursor.getString(_cursorIndexOfNameEnglish);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new LocalSystemTemplate(_tmpId,_tmpName,_tmpNameEnglish,_tmpCategoryId,_tmpData,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalSystemTemplate findSystemTemplateByTemplateId(long templateId) {
    final String _sql = "SELECT * FROM LocalSystemTemplate WHERE ServerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, templateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerName");
      final int _cursorIndexOfNameEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerNameEnglish");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerCategoryId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerData");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUpdateTime");
      final LocalSystemTemplate _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameEnglish;
        _tmpNameEnglish = _cursor.getString(_cursorIndexOfNameEnglish);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _result = new LocalSystemTemplate(_tmpId,_tmpName,_tmpNameEnglish,_tmpCategoryId,_tmpData,_tmpUpdateTime);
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
  public List<LocalSystemTemplate> findSystemTemplatesByName(String templateName) {
    final String _sql = "SELECT * FROM LocalSystemTemplate WHERE ServerName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (templateName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerName");
      final int _cursorIndexOfNameEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerNameEnglish");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerCategoryId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerData");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUpdateTime");
      final List<LocalSystemTemplate> _result = new ArrayList<LocalSystemTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalSystemTemplate _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameEnglish;
        _tmpNameEnglish = _cursor.getString(_cursorIndexOfNameEnglish);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new LocalSystemTemplate(_tmpId,_tmpName,_tmpNameEnglish,_tmpCategoryId,_tmpData,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VMSystemTemplateWithAnimationData> findSystemTemplatesWithAnimationByCategoryId(int categoryId) {
    final String _sql = "SELECT t.ServerId AS id, t.ServerName AS name, t.ServerData AS data, a.ServerData AS animationData FROM LocalSystemTemplate t INNER JOIN LocalSystemTemplateExtensionAnimation a ON a.ServerTemplateId = t.ServerId WHERE t.ServerCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfAnimationData = CursorUtil.getColumnIndexOrThrow(_cursor, "animationData");
      final List<VMSystemTemplateWithAnimationData> _result = new ArrayList<VMSystemTemplateWithAnimationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMSystemTemplateWithAnimationData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final String _tmpAnimationData;
        _tmpAnimationData = _cursor.getString(_cursorIndexOfAnimationData);
        _item = new VMSystemTemplateWithAnimationData(_tmpId,_tmpName,_tmpData,_tmpAnimationData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VMSystemTemplateMeta> findSystemTemplateMetasByCategoryId(int userId, int categoryId) {
    final String _sql = "SELECT t.ServerId AS id, t.ServerName AS name, i.Id AS includingId FROM LocalSystemTemplate t LEFT JOIN LocalSystemTemplateIncluding i ON i.ServerSystemTemplateId = t.ServerId AND i.ServerUserId = ? WHERE t.ServerCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIncludingId = CursorUtil.getColumnIndexOrThrow(_cursor, "includingId");
      final List<VMSystemTemplateMeta> _result = new ArrayList<VMSystemTemplateMeta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMSystemTemplateMeta _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Long _tmpIncludingId;
        if (_cursor.isNull(_cursorIndexOfIncludingId)) {
          _tmpIncludingId = null;
        } else {
          _tmpIncludingId = _cursor.getLong(_cursorIndexOfIncludingId);
        }
        _item = new VMSystemTemplateMeta(_tmpId,_tmpName,_tmpIncludingId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VMAnimationData findAnimationOfSpecificSystemTemplateByTemplateId(long templateId) {
    final String _sql = "SELECT ServerData AS data, ServerWords AS words FROM LocalSystemTemplateExtensionAnimation WHERE ServerTemplateId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, templateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      final VMAnimationData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final String _tmpWords;
        _tmpWords = _cursor.getString(_cursorIndexOfWords);
        _result = new VMAnimationData(_tmpData,_tmpWords);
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
  public List<LocalSystemTemplateMultinationalAnimation> getAllSystemTemplateMultinationalAnimByCategoryId(int categoryId) {
    final String _sql = "SELECT * FROM LocalSystemTemplateMultinationalAnimation WHERE ServerTemplateId IN (SELECT ServerId FROM LocalSystemTemplate WHERE ServerCategoryId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAnimId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerAnimId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerTemplateId");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerCountry");
      final int _cursorIndexOfAnimName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerAnimName");
      final int _cursorIndexOfAnimData = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerAnimData");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerWords");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUpdateTime");
      final List<LocalSystemTemplateMultinationalAnimation> _result = new ArrayList<LocalSystemTemplateMultinationalAnimation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalSystemTemplateMultinationalAnimation _item;
        final long _tmpAnimId;
        _tmpAnimId = _cursor.getLong(_cursorIndexOfAnimId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpAnimName;
        _tmpAnimName = _cursor.getString(_cursorIndexOfAnimName);
        final String _tmpAnimData;
        _tmpAnimData = _cursor.getString(_cursorIndexOfAnimData);
        final String _tmpWords;
        _tmpWords = _cursor.getString(_cursorIndexOfWords);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new LocalSystemTemplateMultinationalAnimation(_tmpAnimId,_tmpTemplateId,_tmpCountry,_tmpAnimName,_tmpAnimData,_tmpWords,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSystemTemplateStudyCount(int uid) {
    final String _sql = "SELECT COUNT(*) FROM LocalSystemTemplateStudy WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSystemTemplateCategoryIncludingCount(int uid) {
    final String _sql = "SELECT COUNT(*) FROM LocalSystemTemplateCategoryIncluding WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalSystemTemplateCategoryIncluding findSystemTemplateCategoryIncludingByUserId(int userId) {
    final String _sql = "SELECT * FROM LocalSystemTemplateCategoryIncluding WHERE ServerUserId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerTemplateCategoryId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final LocalSystemTemplateCategoryIncluding _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _result = new LocalSystemTemplateCategoryIncluding(_tmpUserId,_tmpCategoryId,_tmpUpdateTime);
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
  public List<LocalSystemTemplateIncluding> findSystemTemplateIncludingsByUserid(int uid) {
    final String _sql = "SELECT * FROM LocalSystemTemplateIncluding WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerSystemTemplateId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final List<LocalSystemTemplateIncluding> _result = new ArrayList<LocalSystemTemplateIncluding>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalSystemTemplateIncluding _item;
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new LocalSystemTemplateIncluding(_tmpUserId,_tmpTemplateId,_tmpUpdateTime);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalSystemTemplateIncluding findSystemTemplateIncluding(int userId, long templateId) {
    final String _sql = "SELECT * FROM LocalSystemTemplateIncluding WHERE ServerUserId = ? AND ServerSystemTemplateId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, templateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerSystemTemplateId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final LocalSystemTemplateIncluding _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _result = new LocalSystemTemplateIncluding(_tmpUserId,_tmpTemplateId,_tmpUpdateTime);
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
  public int getSystemTemplateIncludingCount(int uid) {
    final String _sql = "SELECT COUNT(*) FROM LocalSystemTemplateIncluding WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUserTemplateCount(int uid) {
    final String _sql = "SELECT COUNT(*) FROM LocalUserTemplate WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int test_getCount_userTemplate(int userId) {
    final String _sql = "SELECT COUNT(*) FROM LocalUserTemplate WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int test_getCount_systemTemplate_by_categoryid(int categoryId) {
    final String _sql = "SELECT COUNT(*) FROM LocalSystemTemplate WHERE ServerCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalTemplateCategory> getAllSystemTemplateCategories() {
    final String _sql = "SELECT * FROM LocalTemplateCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerName");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUpdateTime");
      final List<LocalTemplateCategory> _result = new ArrayList<LocalTemplateCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalTemplateCategory _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new LocalTemplateCategory(_tmpId,_tmpName,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VMTemplateCategory> getVMSystemTemplateCategories() {
    final String _sql = "SELECT ServerId AS id, ServerName AS name, ServerUpdateTime AS updateTime FROM LocalTemplateCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<VMTemplateCategory> _result = new ArrayList<VMTemplateCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMTemplateCategory _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new VMTemplateCategory(_tmpId,_tmpName,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalWordAnimation> getAllWordAnimations() {
    final String _sql = "SELECT * FROM LocalWordAnimation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerName");
      final int _cursorIndexOfSynonyms = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerSynonyms");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerData");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUpdateTime");
      final List<LocalWordAnimation> _result = new ArrayList<LocalWordAnimation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalWordAnimation _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpSynonyms;
        _tmpSynonyms = _cursor.getString(_cursorIndexOfSynonyms);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new LocalWordAnimation(_tmpId,_tmpName,_tmpSynonyms,_tmpData,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalWordAnimation> getAllWords() {
    final String _sql = "SELECT * FROM LocalWordAnimation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerName");
      final int _cursorIndexOfSynonyms = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerSynonyms");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerData");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUpdateTime");
      final List<LocalWordAnimation> _result = new ArrayList<LocalWordAnimation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalWordAnimation _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpSynonyms;
        _tmpSynonyms = _cursor.getString(_cursorIndexOfSynonyms);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new LocalWordAnimation(_tmpId,_tmpName,_tmpSynonyms,_tmpData,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalTemplateScore getLocalTemplateScoreByUserId(int userId) {
    final String _sql = "SELECT * FROM LocalTemplateScore WHERE ServerUserId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfServerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfScoreProgressState = CursorUtil.getColumnIndexOrThrow(_cursor, "ScoreProgressState");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final LocalTemplateScore _result;
      if(_cursor.moveToFirst()) {
        final int _tmpServerUserId;
        _tmpServerUserId = _cursor.getInt(_cursorIndexOfServerUserId);
        final String _tmpScoreProgressState;
        _tmpScoreProgressState = _cursor.getString(_cursorIndexOfScoreProgressState);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _result = new LocalTemplateScore(_tmpServerUserId,_tmpScoreProgressState,_tmpUpdateTime);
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
  public VMCategoryScore evalBaseSystemCategoryScore(int userId) {
    final String _sql = "SELECT COUNT(s.Id) AS studiedTemplateCount, SUM(s.HighestScore) AS totalScore FROM LocalSystemTemplateStudy s INNER JOIN LocalSystemTemplate t ON t.ServerId = s.ServerSystemTemplateId WHERE s.ServerUserId = ? AND t.ServerCategoryId = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStudiedTemplateCount = CursorUtil.getColumnIndexOrThrow(_cursor, "studiedTemplateCount");
      final int _cursorIndexOfTotalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "totalScore");
      final VMCategoryScore _result;
      if(_cursor.moveToFirst()) {
        final int _tmpStudiedTemplateCount;
        _tmpStudiedTemplateCount = _cursor.getInt(_cursorIndexOfStudiedTemplateCount);
        final Integer _tmpTotalScore;
        if (_cursor.isNull(_cursorIndexOfTotalScore)) {
          _tmpTotalScore = null;
        } else {
          _tmpTotalScore = _cursor.getInt(_cursorIndexOfTotalScore);
        }
        _result = new VMCategoryScore(_tmpStudiedTemplateCount,_tmpTotalScore);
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
  public VMCategoryScore evalSpecifySystemCategoryScore(int userId, int categoryId) {
    final String _sql = "SELECT COUNT(s.Id) AS studiedTemplateCount, SUM(s.HighestScore) AS totalScore FROM LocalSystemTemplateStudy s INNER JOIN LocalSystemTemplate t ON t.ServerId = s.ServerSystemTemplateId WHERE s.ServerUserId = ? AND t.ServerCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStudiedTemplateCount = CursorUtil.getColumnIndexOrThrow(_cursor, "studiedTemplateCount");
      final int _cursorIndexOfTotalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "totalScore");
      final VMCategoryScore _result;
      if(_cursor.moveToFirst()) {
        final int _tmpStudiedTemplateCount;
        _tmpStudiedTemplateCount = _cursor.getInt(_cursorIndexOfStudiedTemplateCount);
        final Integer _tmpTotalScore;
        if (_cursor.isNull(_cursorIndexOfTotalScore)) {
          _tmpTotalScore = null;
        } else {
          _tmpTotalScore = _cursor.getInt(_cursorIndexOfTotalScore);
        }
        _result = new VMCategoryScore(_tmpStudiedTemplateCount,_tmpTotalScore);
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
  public List<LocalSystemTemplateScene> getAllSystemTemplateSceneByCategoryId(int categoryId) {
    final String _sql = "SELECT * FROM LocalSystemTemplateScene WHERE SystemTemplateId IN (SELECT ServerId FROM LocalSystemTemplate WHERE ServerCategoryId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfSystemTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "SystemTemplateId");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "Scene");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final List<LocalSystemTemplateScene> _result = new ArrayList<LocalSystemTemplateScene>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalSystemTemplateScene _item;
        final long _tmpSystemTemplateId;
        _tmpSystemTemplateId = _cursor.getLong(_cursorIndexOfSystemTemplateId);
        final String _tmpScene;
        _tmpScene = _cursor.getString(_cursorIndexOfScene);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new LocalSystemTemplateScene(_tmpSystemTemplateId,_tmpScene,_tmpUpdateTime);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int test_getCount_word() {
    final String _sql = "SELECT COUNT(*) FROM LocalWordAnimation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int test_getCount_gloveExceptionalState() {
    final String _sql = "SELECT COUNT(*) FROM LocalGloveExceptionalState";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int test_getCount_study(int userId) {
    final String _sql = "SELECT COUNT(*) FROM LocalSystemTemplateStudy WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int test_getCount_clientCommonsetting() {
    final String _sql = "SELECT COUNT(*) FROM LocalClientCommonSetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int test_getCount_LocalTemplateCategory() {
    final String _sql = "SELECT COUNT(*) FROM LocalTemplateCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalUserInitSyncedFlag test_getInitSyncedFlag_by_userId(int userId) {
    final String _sql = "SELECT * FROM LocalUserInitSyncedFlag WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfInitSyncedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "InitSyncedFlag");
      final LocalUserInitSyncedFlag _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final boolean _tmpInitSyncedFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInitSyncedFlag);
        _tmpInitSyncedFlag = _tmp != 0;
        _result = new LocalUserInitSyncedFlag(_tmpUserId,_tmpInitSyncedFlag);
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
  public int test_getCount_systemTemplateAnimation_by_categoryid(int categoryId) {
    final String _sql = "SELECT COUNT(*) FROM LocalSystemTemplateExtensionAnimation WHERE ServerTemplateId IN (SELECT ServerId FROM LocalSystemTemplate WHERE ServerCategoryId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int test_getCount_uploadItem_by_userId(int userId) {
    final String _sql = "SELECT COUNT(*) FROM LocalUploadItem WHERE UserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalUserOwnedLibrary getLocalUserOwnedLibraryByUserId(int userId) {
    final String _sql = "SELECT * FROM LocalUserOwnedLibrary WHERE ServerUserId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfLibraryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerLibraryIds");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final LocalUserOwnedLibrary _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpLibraryIds;
        _tmpLibraryIds = _cursor.getString(_cursorIndexOfLibraryIds);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _result = new LocalUserOwnedLibrary(_tmpUserId,_tmpLibraryIds,_tmpUpdateTime);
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
  public List<VMLocalLibrary> getAllLocalLibraries() {
    final String _sql = "SELECT c.ServerId AS categoryId, c.ServerName AS libraryName, v.DataVersion AS dataVersion, v.AnimationVersion AS animationVersion, v.DescriptionVersion AS descVersion, v.MultinationalAnimVersion AS multinationalAnimVersion FROM LocalTemplateCategory c LEFT JOIN LocalLibraryVersion v ON v.ServerLibraryId = c.ServerId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfLibraryName = CursorUtil.getColumnIndexOrThrow(_cursor, "libraryName");
      final int _cursorIndexOfDataVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dataVersion");
      final int _cursorIndexOfAnimationVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "animationVersion");
      final int _cursorIndexOfDescVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "descVersion");
      final int _cursorIndexOfMultinationalAnimVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "multinationalAnimVersion");
      final List<VMLocalLibrary> _result = new ArrayList<VMLocalLibrary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMLocalLibrary _item;
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpLibraryName;
        _tmpLibraryName = _cursor.getString(_cursorIndexOfLibraryName);
        final String _tmpDataVersion;
        _tmpDataVersion = _cursor.getString(_cursorIndexOfDataVersion);
        final String _tmpAnimationVersion;
        _tmpAnimationVersion = _cursor.getString(_cursorIndexOfAnimationVersion);
        final String _tmpDescVersion;
        _tmpDescVersion = _cursor.getString(_cursorIndexOfDescVersion);
        final String _tmpMultinationalAnimVersion;
        _tmpMultinationalAnimVersion = _cursor.getString(_cursorIndexOfMultinationalAnimVersion);
        _item = new VMLocalLibrary(_tmpCategoryId,_tmpLibraryName,_tmpDataVersion,_tmpAnimationVersion,_tmpDescVersion,_tmpMultinationalAnimVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VMLocalLibrary> getLocalLibrariesByIds(List<Integer> libraryIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT c.ServerId AS categoryId, c.ServerName AS libraryName, v.DataVersion AS dataVersion, v.AnimationVersion AS animationVersion, v.DescriptionVersion AS descVersion, v.MultinationalAnimVersion AS multinationalAnimVersion FROM LocalTemplateCategory c LEFT JOIN LocalLibraryVersion v ON v.ServerLibraryId = c.ServerId WHERE c.ServerId IN (");
    final int _inputSize = libraryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : libraryIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfLibraryName = CursorUtil.getColumnIndexOrThrow(_cursor, "libraryName");
      final int _cursorIndexOfDataVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dataVersion");
      final int _cursorIndexOfAnimationVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "animationVersion");
      final int _cursorIndexOfDescVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "descVersion");
      final int _cursorIndexOfMultinationalAnimVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "multinationalAnimVersion");
      final List<VMLocalLibrary> _result = new ArrayList<VMLocalLibrary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMLocalLibrary _item;
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpLibraryName;
        _tmpLibraryName = _cursor.getString(_cursorIndexOfLibraryName);
        final String _tmpDataVersion;
        _tmpDataVersion = _cursor.getString(_cursorIndexOfDataVersion);
        final String _tmpAnimationVersion;
        _tmpAnimationVersion = _cursor.getString(_cursorIndexOfAnimationVersion);
        final String _tmpDescVersion;
        _tmpDescVersion = _cursor.getString(_cursorIndexOfDescVersion);
        final String _tmpMultinationalAnimVersion;
        _tmpMultinationalAnimVersion = _cursor.getString(_cursorIndexOfMultinationalAnimVersion);
        _item = new VMLocalLibrary(_tmpCategoryId,_tmpLibraryName,_tmpDataVersion,_tmpAnimationVersion,_tmpDescVersion,_tmpMultinationalAnimVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalLibraryVersion getLocalLibraryVersionByCategoryId(int categoryId) {
    final String _sql = "SELECT * FROM LocalLibraryVersion WHERE ServerLibraryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerLibraryId");
      final int _cursorIndexOfDataVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "DataVersion");
      final int _cursorIndexOfAnimationVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "AnimationVersion");
      final int _cursorIndexOfDescriptionVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "DescriptionVersion");
      final int _cursorIndexOfMultinationalAnimVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MultinationalAnimVersion");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final LocalLibraryVersion _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDataVersion;
        _tmpDataVersion = _cursor.getString(_cursorIndexOfDataVersion);
        final String _tmpAnimationVersion;
        _tmpAnimationVersion = _cursor.getString(_cursorIndexOfAnimationVersion);
        final String _tmpDescriptionVersion;
        _tmpDescriptionVersion = _cursor.getString(_cursorIndexOfDescriptionVersion);
        final String _tmpMultinationalAnimVersion;
        _tmpMultinationalAnimVersion = _cursor.getString(_cursorIndexOfMultinationalAnimVersion);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _result = new LocalLibraryVersion(_tmpId,_tmpDataVersion,_tmpAnimationVersion,_tmpDescriptionVersion,_tmpMultinationalAnimVersion,_tmpUpdateTime);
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
  public LocalUserCheckedLibrary selectCheckedLibrarySpecifyUser(int userId) {
    final String _sql = "SELECT * FROM LocalUserCheckedLibrary WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryIds");
      final LocalUserCheckedLibrary _result;
      if(_cursor.moveToFirst()) {
        final int _tmpServerUserId;
        _tmpServerUserId = _cursor.getInt(_cursorIndexOfServerUserId);
        final String _tmpCategoryIds;
        _tmpCategoryIds = _cursor.getString(_cursorIndexOfCategoryIds);
        _result = new LocalUserCheckedLibrary(_tmpServerUserId,_tmpCategoryIds);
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
  public VMRecognizingInvolved findIncludedSystemTemplateRecognizingInvolvedBySystemTemplateId(int userId, long templateId) {
    final String _sql = "SELECT 0 AS isUserTemplate, 1 AS isTemplatesIncluded, 0 AS isStudied, t.ServerCategoryId AS systemCategoryId, t.ServerId AS templateId, t.ServerName AS templateName, t.ServerData AS templateData, a.ServerData AS animationData FROM LocalSystemTemplateIncluding i INNER JOIN LocalSystemTemplate t ON t.ServerId = i.ServerSystemTemplateId LEFT JOIN LocalSystemTemplateExtensionAnimation a ON a.ServerTemplateId = t.ServerId WHERE i.ServerUserId = ? AND i.ServerSystemTemplateId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, templateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsUserTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserTemplate");
      final int _cursorIndexOfIsTemplatesIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplatesIncluded");
      final int _cursorIndexOfIsStudied = CursorUtil.getColumnIndexOrThrow(_cursor, "isStudied");
      final int _cursorIndexOfSystemCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemCategoryId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTemplateData = CursorUtil.getColumnIndexOrThrow(_cursor, "templateData");
      final int _cursorIndexOfAnimationData = CursorUtil.getColumnIndexOrThrow(_cursor, "animationData");
      final VMRecognizingInvolved _result;
      if(_cursor.moveToFirst()) {
        final boolean _tmpIsUserTemplate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserTemplate);
        _tmpIsUserTemplate = _tmp != 0;
        final boolean _tmpIsTemplatesIncluded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTemplatesIncluded);
        _tmpIsTemplatesIncluded = _tmp_1 != 0;
        final boolean _tmpIsStudied;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStudied);
        _tmpIsStudied = _tmp_2 != 0;
        final int _tmpSystemCategoryId;
        _tmpSystemCategoryId = _cursor.getInt(_cursorIndexOfSystemCategoryId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        final String _tmpTemplateData;
        _tmpTemplateData = _cursor.getString(_cursorIndexOfTemplateData);
        final String _tmpAnimationData;
        _tmpAnimationData = _cursor.getString(_cursorIndexOfAnimationData);
        _result = new VMRecognizingInvolved(_tmpIsUserTemplate,_tmpIsTemplatesIncluded,_tmpIsStudied,_tmpSystemCategoryId,_tmpTemplateId,_tmpTemplateName,_tmpTemplateData,_tmpAnimationData);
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
  public VMRecognizingInvolved findStudiedTemplateRecognizingInvolvedBySystemTemplateId(int userId, long templateId) {
    final String _sql = "SELECT 0 AS isUserTemplate, 0 AS isTemplatesIncluded, 1 AS isStudied, t.ServerCategoryId AS systemCategoryId, t.ServerId AS templateId, t.ServerName AS templateName, s.Data AS templateData, a.ServerData AS animationData FROM LocalSystemTemplateStudy s INNER JOIN LocalSystemTemplate t ON t.ServerId = s.ServerSystemTemplateId LEFT JOIN LocalSystemTemplateExtensionAnimation a ON a.ServerTemplateId = t.ServerId WHERE s.ServerUserId = ? AND s.ServerSystemTemplateId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, templateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsUserTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserTemplate");
      final int _cursorIndexOfIsTemplatesIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplatesIncluded");
      final int _cursorIndexOfIsStudied = CursorUtil.getColumnIndexOrThrow(_cursor, "isStudied");
      final int _cursorIndexOfSystemCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemCategoryId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTemplateData = CursorUtil.getColumnIndexOrThrow(_cursor, "templateData");
      final int _cursorIndexOfAnimationData = CursorUtil.getColumnIndexOrThrow(_cursor, "animationData");
      final VMRecognizingInvolved _result;
      if(_cursor.moveToFirst()) {
        final boolean _tmpIsUserTemplate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserTemplate);
        _tmpIsUserTemplate = _tmp != 0;
        final boolean _tmpIsTemplatesIncluded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTemplatesIncluded);
        _tmpIsTemplatesIncluded = _tmp_1 != 0;
        final boolean _tmpIsStudied;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStudied);
        _tmpIsStudied = _tmp_2 != 0;
        final int _tmpSystemCategoryId;
        _tmpSystemCategoryId = _cursor.getInt(_cursorIndexOfSystemCategoryId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        final String _tmpTemplateData;
        _tmpTemplateData = _cursor.getString(_cursorIndexOfTemplateData);
        final String _tmpAnimationData;
        _tmpAnimationData = _cursor.getString(_cursorIndexOfAnimationData);
        _result = new VMRecognizingInvolved(_tmpIsUserTemplate,_tmpIsTemplatesIncluded,_tmpIsStudied,_tmpSystemCategoryId,_tmpTemplateId,_tmpTemplateName,_tmpTemplateData,_tmpAnimationData);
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
  public VMRecognizingInvolved findUserTemplateRecognizingInvolvedByUserTemplateLocalId(int userId, long userTemplateLocalId) {
    final String _sql = "SELECT 1 AS isUserTemplate, 0 AS isTemplatesIncluded, 0 AS isStudied, 0 AS systemCategoryId, Id AS templateId, Name AS templateName, Data AS templateData, NULL AS animationData FROM LocalUserTemplate WHERE ServerUserId = ? AND Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userTemplateLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsUserTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserTemplate");
      final int _cursorIndexOfIsTemplatesIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplatesIncluded");
      final int _cursorIndexOfIsStudied = CursorUtil.getColumnIndexOrThrow(_cursor, "isStudied");
      final int _cursorIndexOfSystemCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemCategoryId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTemplateData = CursorUtil.getColumnIndexOrThrow(_cursor, "templateData");
      final int _cursorIndexOfAnimationData = CursorUtil.getColumnIndexOrThrow(_cursor, "animationData");
      final VMRecognizingInvolved _result;
      if(_cursor.moveToFirst()) {
        final boolean _tmpIsUserTemplate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserTemplate);
        _tmpIsUserTemplate = _tmp != 0;
        final boolean _tmpIsTemplatesIncluded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTemplatesIncluded);
        _tmpIsTemplatesIncluded = _tmp_1 != 0;
        final boolean _tmpIsStudied;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStudied);
        _tmpIsStudied = _tmp_2 != 0;
        final int _tmpSystemCategoryId;
        _tmpSystemCategoryId = _cursor.getInt(_cursorIndexOfSystemCategoryId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        final String _tmpTemplateData;
        _tmpTemplateData = _cursor.getString(_cursorIndexOfTemplateData);
        final String _tmpAnimationData;
        _tmpAnimationData = _cursor.getString(_cursorIndexOfAnimationData);
        _result = new VMRecognizingInvolved(_tmpIsUserTemplate,_tmpIsTemplatesIncluded,_tmpIsStudied,_tmpSystemCategoryId,_tmpTemplateId,_tmpTemplateName,_tmpTemplateData,_tmpAnimationData);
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
  public LocalMinDistance findMinDistance(int userId, int primaryCategoryId, long primaryId, int primarySubId) {
    final String _sql = "SELECT * FROM LocalMinDistance WHERE ServerUserId = ? AND PrimaryCategoryId = ? AND PrimaryId = ? AND PrimarySubId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, primaryCategoryId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, primaryId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, primarySubId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimaryId");
      final int _cursorIndexOfPrimaryCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimaryCategoryId");
      final int _cursorIndexOfPrimarySubId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimarySubId");
      final int _cursorIndexOfCounterpartId = CursorUtil.getColumnIndexOrThrow(_cursor, "CounterpartId");
      final int _cursorIndexOfCounterpartCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CounterpartCategoryId");
      final int _cursorIndexOfCounterpartSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "CounterpartSubId");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "Distance");
      final LocalMinDistance _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        final int _tmpPrimaryCategoryId;
        _tmpPrimaryCategoryId = _cursor.getInt(_cursorIndexOfPrimaryCategoryId);
        final int _tmpPrimarySubId;
        _tmpPrimarySubId = _cursor.getInt(_cursorIndexOfPrimarySubId);
        final long _tmpCounterpartId;
        _tmpCounterpartId = _cursor.getLong(_cursorIndexOfCounterpartId);
        final int _tmpCounterpartCategoryId;
        _tmpCounterpartCategoryId = _cursor.getInt(_cursorIndexOfCounterpartCategoryId);
        final int _tmpCounterpartSubId;
        _tmpCounterpartSubId = _cursor.getInt(_cursorIndexOfCounterpartSubId);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _result = new LocalMinDistance(_tmpUserId,_tmpPrimaryId,_tmpPrimaryCategoryId,_tmpPrimarySubId,_tmpCounterpartId,_tmpCounterpartCategoryId,_tmpCounterpartSubId,_tmpDistance);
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
  public List<VMRecognizingInvolved> findStudiesSystemTemplateRecognizingInvolvedByUserIdAndCategoryId(int userId, int categoryId) {
    final String _sql = "SELECT 0 AS isUserTemplate, 0 AS isTemplatesIncluded, 1 AS isStudied, t.ServerCategoryId AS systemCategoryId, t.ServerId AS templateId, t.ServerName AS templateName, s.Data AS templateData, a.ServerData AS animationData FROM LocalSystemTemplateStudy s INNER JOIN LocalSystemTemplate t ON t.ServerId = s.ServerSystemTemplateId LEFT JOIN LocalSystemTemplateExtensionAnimation a ON a.ServerTemplateId = t.ServerId WHERE s.ServerUserId = ? AND t.ServerCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsUserTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserTemplate");
      final int _cursorIndexOfIsTemplatesIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplatesIncluded");
      final int _cursorIndexOfIsStudied = CursorUtil.getColumnIndexOrThrow(_cursor, "isStudied");
      final int _cursorIndexOfSystemCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemCategoryId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTemplateData = CursorUtil.getColumnIndexOrThrow(_cursor, "templateData");
      final int _cursorIndexOfAnimationData = CursorUtil.getColumnIndexOrThrow(_cursor, "animationData");
      final List<VMRecognizingInvolved> _result = new ArrayList<VMRecognizingInvolved>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMRecognizingInvolved _item;
        final boolean _tmpIsUserTemplate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserTemplate);
        _tmpIsUserTemplate = _tmp != 0;
        final boolean _tmpIsTemplatesIncluded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTemplatesIncluded);
        _tmpIsTemplatesIncluded = _tmp_1 != 0;
        final boolean _tmpIsStudied;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStudied);
        _tmpIsStudied = _tmp_2 != 0;
        final int _tmpSystemCategoryId;
        _tmpSystemCategoryId = _cursor.getInt(_cursorIndexOfSystemCategoryId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        final String _tmpTemplateData;
        _tmpTemplateData = _cursor.getString(_cursorIndexOfTemplateData);
        final String _tmpAnimationData;
        _tmpAnimationData = _cursor.getString(_cursorIndexOfAnimationData);
        _item = new VMRecognizingInvolved(_tmpIsUserTemplate,_tmpIsTemplatesIncluded,_tmpIsStudied,_tmpSystemCategoryId,_tmpTemplateId,_tmpTemplateName,_tmpTemplateData,_tmpAnimationData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VMRecognizingInvolved> findStudiesSystemTemplateRecognizingInvolvedByUserIdAndCategoryIds(int userId, List<Integer> categoryIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT 0 AS isUserTemplate, 0 AS isTemplatesIncluded, 1 AS isStudied, t.ServerCategoryId AS systemCategoryId, t.ServerId AS templateId, t.ServerName AS templateName, s.Data AS templateData, a.ServerData AS animationData FROM LocalSystemTemplateStudy s INNER JOIN LocalSystemTemplate t ON t.ServerId = s.ServerSystemTemplateId LEFT JOIN LocalSystemTemplateExtensionAnimation a ON a.ServerTemplateId = t.ServerId WHERE s.ServerUserId = ? AND t.ServerCategoryId IN (");
    final int _inputSize = categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    for (Integer _item : categoryIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsUserTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserTemplate");
      final int _cursorIndexOfIsTemplatesIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplatesIncluded");
      final int _cursorIndexOfIsStudied = CursorUtil.getColumnIndexOrThrow(_cursor, "isStudied");
      final int _cursorIndexOfSystemCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemCategoryId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTemplateData = CursorUtil.getColumnIndexOrThrow(_cursor, "templateData");
      final int _cursorIndexOfAnimationData = CursorUtil.getColumnIndexOrThrow(_cursor, "animationData");
      final List<VMRecognizingInvolved> _result = new ArrayList<VMRecognizingInvolved>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMRecognizingInvolved _item;
        final boolean _tmpIsUserTemplate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserTemplate);
        _tmpIsUserTemplate = _tmp != 0;
        final boolean _tmpIsTemplatesIncluded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTemplatesIncluded);
        _tmpIsTemplatesIncluded = _tmp_1 != 0;
        final boolean _tmpIsStudied;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStudied);
        _tmpIsStudied = _tmp_2 != 0;
        final int _tmpSystemCategoryId;
        _tmpSystemCategoryId = _cursor.getInt(_cursorIndexOfSystemCategoryId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        final String _tmpTemplateData;
        _tmpTemplateData = _cursor.getString(_cursorIndexOfTemplateData);
        final String _tmpAnimationData;
        _tmpAnimationData = _cursor.getString(_cursorIndexOfAnimationData);
        _item = new VMRecognizingInvolved(_tmpIsUserTemplate,_tmpIsTemplatesIncluded,_tmpIsStudied,_tmpSystemCategoryId,_tmpTemplateId,_tmpTemplateName,_tmpTemplateData,_tmpAnimationData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VMRecognizingInvolved> findSystemTemplateRecognizingInvolvedByStudies(int userId) {
    final String _sql = "SELECT 0 AS isUserTemplate, 0 AS isTemplatesIncluded, 1 AS isStudied, t.ServerCategoryId AS systemCategoryId, t.ServerId AS templateId, t.ServerName AS templateName, s.Data AS templateData, a.ServerData AS animationData FROM LocalSystemTemplateStudy s INNER JOIN LocalSystemTemplate t ON t.ServerId = s.ServerSystemTemplateId LEFT JOIN LocalSystemTemplateExtensionAnimation a ON a.ServerTemplateId = t.ServerId WHERE s.ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsUserTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserTemplate");
      final int _cursorIndexOfIsTemplatesIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplatesIncluded");
      final int _cursorIndexOfIsStudied = CursorUtil.getColumnIndexOrThrow(_cursor, "isStudied");
      final int _cursorIndexOfSystemCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemCategoryId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTemplateData = CursorUtil.getColumnIndexOrThrow(_cursor, "templateData");
      final int _cursorIndexOfAnimationData = CursorUtil.getColumnIndexOrThrow(_cursor, "animationData");
      final List<VMRecognizingInvolved> _result = new ArrayList<VMRecognizingInvolved>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMRecognizingInvolved _item;
        final boolean _tmpIsUserTemplate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserTemplate);
        _tmpIsUserTemplate = _tmp != 0;
        final boolean _tmpIsTemplatesIncluded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTemplatesIncluded);
        _tmpIsTemplatesIncluded = _tmp_1 != 0;
        final boolean _tmpIsStudied;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStudied);
        _tmpIsStudied = _tmp_2 != 0;
        final int _tmpSystemCategoryId;
        _tmpSystemCategoryId = _cursor.getInt(_cursorIndexOfSystemCategoryId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        final String _tmpTemplateData;
        _tmpTemplateData = _cursor.getString(_cursorIndexOfTemplateData);
        final String _tmpAnimationData;
        _tmpAnimationData = _cursor.getString(_cursorIndexOfAnimationData);
        _item = new VMRecognizingInvolved(_tmpIsUserTemplate,_tmpIsTemplatesIncluded,_tmpIsStudied,_tmpSystemCategoryId,_tmpTemplateId,_tmpTemplateName,_tmpTemplateData,_tmpAnimationData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VMRecognizingInvolved> findSystemTemplateRecognizingInvolvedsByCategoryId(int userId, int categoryId) {
    final String _sql = "SELECT 0 AS isUserTemplate, EXISTS(SELECT 1 FROM LocalSystemTemplateIncluding i WHERE i.ServerUserId = ? AND i.ServerSystemTemplateId = t.ServerId) AS isTemplatesIncluded, 0 AS isStudied, t.ServerCategoryId AS systemCategoryId, t.ServerId AS templateId, t.ServerName AS templateName, t.ServerData AS templateData, a.ServerData AS animationData FROM LocalSystemTemplate t LEFT JOIN LocalSystemTemplateExtensionAnimation a ON a.ServerTemplateId = t.ServerId WHERE t.ServerCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsUserTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserTemplate");
      final int _cursorIndexOfIsTemplatesIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplatesIncluded");
      final int _cursorIndexOfIsStudied = CursorUtil.getColumnIndexOrThrow(_cursor, "isStudied");
      final int _cursorIndexOfSystemCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemCategoryId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTemplateData = CursorUtil.getColumnIndexOrThrow(_cursor, "templateData");
      final int _cursorIndexOfAnimationData = CursorUtil.getColumnIndexOrThrow(_cursor, "animationData");
      final List<VMRecognizingInvolved> _result = new ArrayList<VMRecognizingInvolved>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMRecognizingInvolved _item;
        final boolean _tmpIsUserTemplate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserTemplate);
        _tmpIsUserTemplate = _tmp != 0;
        final boolean _tmpIsTemplatesIncluded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTemplatesIncluded);
        _tmpIsTemplatesIncluded = _tmp_1 != 0;
        final boolean _tmpIsStudied;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStudied);
        _tmpIsStudied = _tmp_2 != 0;
        final int _tmpSystemCategoryId;
        _tmpSystemCategoryId = _cursor.getInt(_cursorIndexOfSystemCategoryId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        final String _tmpTemplateData;
        _tmpTemplateData = _cursor.getString(_cursorIndexOfTemplateData);
        final String _tmpAnimationData;
        _tmpAnimationData = _cursor.getString(_cursorIndexOfAnimationData);
        _item = new VMRecognizingInvolved(_tmpIsUserTemplate,_tmpIsTemplatesIncluded,_tmpIsStudied,_tmpSystemCategoryId,_tmpTemplateId,_tmpTemplateName,_tmpTemplateData,_tmpAnimationData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VMRecognizingInvolved> findSystemTemplateRecognizingInvolvedsByCategoryIds(int userId, List<Integer> categoryIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT 0 AS isUserTemplate, EXISTS(SELECT 1 FROM LocalSystemTemplateIncluding i WHERE i.ServerUserId = ? AND i.ServerSystemTemplateId = t.ServerId) AS isTemplatesIncluded, 0 AS isStudied, t.ServerCategoryId AS systemCategoryId, t.ServerId AS templateId, t.ServerName AS templateName, t.ServerData AS templateData, a.ServerData AS animationData FROM LocalSystemTemplate t LEFT JOIN LocalSystemTemplateExtensionAnimation a ON a.ServerTemplateId = t.ServerId WHERE t.ServerCategoryId IN (");
    final int _inputSize = categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    for (Integer _item : categoryIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsUserTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserTemplate");
      final int _cursorIndexOfIsTemplatesIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplatesIncluded");
      final int _cursorIndexOfIsStudied = CursorUtil.getColumnIndexOrThrow(_cursor, "isStudied");
      final int _cursorIndexOfSystemCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemCategoryId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTemplateData = CursorUtil.getColumnIndexOrThrow(_cursor, "templateData");
      final int _cursorIndexOfAnimationData = CursorUtil.getColumnIndexOrThrow(_cursor, "animationData");
      final List<VMRecognizingInvolved> _result = new ArrayList<VMRecognizingInvolved>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMRecognizingInvolved _item;
        final boolean _tmpIsUserTemplate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserTemplate);
        _tmpIsUserTemplate = _tmp != 0;
        final boolean _tmpIsTemplatesIncluded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTemplatesIncluded);
        _tmpIsTemplatesIncluded = _tmp_1 != 0;
        final boolean _tmpIsStudied;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStudied);
        _tmpIsStudied = _tmp_2 != 0;
        final int _tmpSystemCategoryId;
        _tmpSystemCategoryId = _cursor.getInt(_cursorIndexOfSystemCategoryId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        final String _tmpTemplateData;
        _tmpTemplateData = _cursor.getString(_cursorIndexOfTemplateData);
        final String _tmpAnimationData;
        _tmpAnimationData = _cursor.getString(_cursorIndexOfAnimationData);
        _item = new VMRecognizingInvolved(_tmpIsUserTemplate,_tmpIsTemplatesIncluded,_tmpIsStudied,_tmpSystemCategoryId,_tmpTemplateId,_tmpTemplateName,_tmpTemplateData,_tmpAnimationData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VMRecognizingInvolved> findSystemTemplateRecognizingInvolvedsByIncludingCategory(int userId) {
    final String _sql = "SELECT 0 AS isUserTemplate, 1 AS isTemplatesIncluded, 0 AS isStudied, t.ServerCategoryId AS systemCategoryId, t.ServerId AS templateId, t.ServerName AS templateName, t.ServerData AS templateData, a.ServerData AS animationData FROM LocalSystemTemplateCategoryIncluding i INNER JOIN LocalSystemTemplate t ON t.ServerCategoryId = i.ServerTemplateCategoryId LEFT JOIN LocalSystemTemplateExtensionAnimation a ON a.ServerTemplateId = t.ServerId WHERE i.ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsUserTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserTemplate");
      final int _cursorIndexOfIsTemplatesIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplatesIncluded");
      final int _cursorIndexOfIsStudied = CursorUtil.getColumnIndexOrThrow(_cursor, "isStudied");
      final int _cursorIndexOfSystemCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemCategoryId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTemplateData = CursorUtil.getColumnIndexOrThrow(_cursor, "templateData");
      final int _cursorIndexOfAnimationData = CursorUtil.getColumnIndexOrThrow(_cursor, "animationData");
      final List<VMRecognizingInvolved> _result = new ArrayList<VMRecognizingInvolved>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMRecognizingInvolved _item;
        final boolean _tmpIsUserTemplate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserTemplate);
        _tmpIsUserTemplate = _tmp != 0;
        final boolean _tmpIsTemplatesIncluded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTemplatesIncluded);
        _tmpIsTemplatesIncluded = _tmp_1 != 0;
        final boolean _tmpIsStudied;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStudied);
        _tmpIsStudied = _tmp_2 != 0;
        final int _tmpSystemCategoryId;
        _tmpSystemCategoryId = _cursor.getInt(_cursorIndexOfSystemCategoryId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        final String _tmpTemplateData;
        _tmpTemplateData = _cursor.getString(_cursorIndexOfTemplateData);
        final String _tmpAnimationData;
        _tmpAnimationData = _cursor.getString(_cursorIndexOfAnimationData);
        _item = new VMRecognizingInvolved(_tmpIsUserTemplate,_tmpIsTemplatesIncluded,_tmpIsStudied,_tmpSystemCategoryId,_tmpTemplateId,_tmpTemplateName,_tmpTemplateData,_tmpAnimationData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VMRecognizingInvolved> findSystemTemplateRecognizingInvolvedsByIncludingTemplates(int userId) {
    final String _sql = "SELECT 0 AS isUserTemplate, 1 AS isTemplatesIncluded, 0 AS isStudied, t.ServerCategoryId AS systemCategoryId, t.ServerId AS templateId, t.ServerName AS templateName, t.ServerData AS templateData, a.ServerData AS animationData FROM LocalSystemTemplateIncluding i INNER JOIN LocalSystemTemplate t ON t.ServerId = i.ServerSystemTemplateId LEFT JOIN LocalSystemTemplateExtensionAnimation a ON a.ServerTemplateId = t.ServerId WHERE i.ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsUserTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserTemplate");
      final int _cursorIndexOfIsTemplatesIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplatesIncluded");
      final int _cursorIndexOfIsStudied = CursorUtil.getColumnIndexOrThrow(_cursor, "isStudied");
      final int _cursorIndexOfSystemCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemCategoryId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTemplateData = CursorUtil.getColumnIndexOrThrow(_cursor, "templateData");
      final int _cursorIndexOfAnimationData = CursorUtil.getColumnIndexOrThrow(_cursor, "animationData");
      final List<VMRecognizingInvolved> _result = new ArrayList<VMRecognizingInvolved>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMRecognizingInvolved _item;
        final boolean _tmpIsUserTemplate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserTemplate);
        _tmpIsUserTemplate = _tmp != 0;
        final boolean _tmpIsTemplatesIncluded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTemplatesIncluded);
        _tmpIsTemplatesIncluded = _tmp_1 != 0;
        final boolean _tmpIsStudied;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStudied);
        _tmpIsStudied = _tmp_2 != 0;
        final int _tmpSystemCategoryId;
        _tmpSystemCategoryId = _cursor.getInt(_cursorIndexOfSystemCategoryId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        final String _tmpTemplateData;
        _tmpTemplateData = _cursor.getString(_cursorIndexOfTemplateData);
        final String _tmpAnimationData;
        _tmpAnimationData = _cursor.getString(_cursorIndexOfAnimationData);
        _item = new VMRecognizingInvolved(_tmpIsUserTemplate,_tmpIsTemplatesIncluded,_tmpIsStudied,_tmpSystemCategoryId,_tmpTemplateId,_tmpTemplateName,_tmpTemplateData,_tmpAnimationData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VMRecognizingInvolved> findSystemTemplateRecognizingInvolvedsByTemplateName(int userId, String templateName) {
    final String _sql = "SELECT 0 AS isUserTemplate, EXISTS(SELECT 1 FROM LocalSystemTemplateIncluding i WHERE i.ServerUserId = ? AND i.ServerSystemTemplateId = t.ServerId) AS isTemplatesIncluded, 0 AS isStudied, t.ServerCategoryId AS systemCategoryId, t.ServerId AS templateId, t.ServerName AS templateName, t.ServerData AS templateData, a.ServerData AS animationData FROM LocalSystemTemplate t LEFT JOIN LocalSystemTemplateExtensionAnimation a ON a.ServerTemplateId = t.ServerId WHERE t.ServerName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (templateName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsUserTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserTemplate");
      final int _cursorIndexOfIsTemplatesIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplatesIncluded");
      final int _cursorIndexOfIsStudied = CursorUtil.getColumnIndexOrThrow(_cursor, "isStudied");
      final int _cursorIndexOfSystemCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemCategoryId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTemplateData = CursorUtil.getColumnIndexOrThrow(_cursor, "templateData");
      final int _cursorIndexOfAnimationData = CursorUtil.getColumnIndexOrThrow(_cursor, "animationData");
      final List<VMRecognizingInvolved> _result = new ArrayList<VMRecognizingInvolved>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMRecognizingInvolved _item;
        final boolean _tmpIsUserTemplate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserTemplate);
        _tmpIsUserTemplate = _tmp != 0;
        final boolean _tmpIsTemplatesIncluded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTemplatesIncluded);
        _tmpIsTemplatesIncluded = _tmp_1 != 0;
        final boolean _tmpIsStudied;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStudied);
        _tmpIsStudied = _tmp_2 != 0;
        final int _tmpSystemCategoryId;
        _tmpSystemCategoryId = _cursor.getInt(_cursorIndexOfSystemCategoryId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        final String _tmpTemplateData;
        _tmpTemplateData = _cursor.getString(_cursorIndexOfTemplateData);
        final String _tmpAnimationData;
        _tmpAnimationData = _cursor.getString(_cursorIndexOfAnimationData);
        _item = new VMRecognizingInvolved(_tmpIsUserTemplate,_tmpIsTemplatesIncluded,_tmpIsStudied,_tmpSystemCategoryId,_tmpTemplateId,_tmpTemplateName,_tmpTemplateData,_tmpAnimationData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GuessSignQuestion.OfficalTemplate> findOfficalTemplate() {
    final String _sql = "SELECT t.ServerId AS id, t.ServerName AS name, a.ServerWords AS animationWords FROM LocalSystemTemplate t LEFT JOIN LocalSystemTemplateExtensionAnimation a ON a.ServerTemplateId = t.ServerId WHERE t.ServerCategoryId = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAnimationWords = CursorUtil.getColumnIndexOrThrow(_cursor, "animationWords");
      final List<GuessSignQuestion.OfficalTemplate> _result = new ArrayList<GuessSignQuestion.OfficalTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GuessSignQuestion.OfficalTemplate _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAnimationWords;
        _tmpAnimationWords = _cursor.getString(_cursorIndexOfAnimationWords);
        _item = new GuessSignQuestion.OfficalTemplate(_tmpId,_tmpName,_tmpAnimationWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GuessSignQuestion.OfficalTemplate> findOfficalTemplatesByCategoryIds(List<Integer> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT t.ServerId AS id, t.ServerName AS name, a.ServerWords AS animationWords FROM LocalSystemTemplate t LEFT JOIN LocalSystemTemplateExtensionAnimation a ON a.ServerTemplateId = t.ServerId WHERE t.ServerCategoryId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAnimationWords = CursorUtil.getColumnIndexOrThrow(_cursor, "animationWords");
      final List<GuessSignQuestion.OfficalTemplate> _result = new ArrayList<GuessSignQuestion.OfficalTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GuessSignQuestion.OfficalTemplate _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAnimationWords;
        _tmpAnimationWords = _cursor.getString(_cursorIndexOfAnimationWords);
        _item = new GuessSignQuestion.OfficalTemplate(_tmpId,_tmpName,_tmpAnimationWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GuessSignQuestion.OfficalTemplate> findOfficalWords(String excludedName) {
    final String _sql = "SELECT ServerId AS id, ServerName AS name, ServerName AS animationWords FROM LocalWordAnimation WHERE ServerName <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (excludedName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, excludedName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAnimationWords = CursorUtil.getColumnIndexOrThrow(_cursor, "animationWords");
      final List<GuessSignQuestion.OfficalTemplate> _result = new ArrayList<GuessSignQuestion.OfficalTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GuessSignQuestion.OfficalTemplate _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAnimationWords;
        _tmpAnimationWords = _cursor.getString(_cursorIndexOfAnimationWords);
        _item = new GuessSignQuestion.OfficalTemplate(_tmpId,_tmpName,_tmpAnimationWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SceneGameTextModeQuestion.OfficalTemplate> findOfficalTemplatesWithDescriptionByCategoryIds(List<Integer> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT t.ServerId AS id, t.ServerName AS name, a.ServerWords AS animationWords, sc.Scene AS scene FROM LocalSystemTemplate t INNER JOIN LocalSystemTemplateScene sc ON sc.SystemTemplateId = t.ServerId LEFT JOIN LocalSystemTemplateExtensionAnimation a ON a.ServerTemplateId = t.ServerId WHERE t.ServerCategoryId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAnimationWords = CursorUtil.getColumnIndexOrThrow(_cursor, "animationWords");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
      final List<SceneGameTextModeQuestion.OfficalTemplate> _result = new ArrayList<SceneGameTextModeQuestion.OfficalTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SceneGameTextModeQuestion.OfficalTemplate _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAnimationWords;
        _tmpAnimationWords = _cursor.getString(_cursorIndexOfAnimationWords);
        final String _tmpScene;
        _tmpScene = _cursor.getString(_cursorIndexOfScene);
        _item = new SceneGameTextModeQuestion.OfficalTemplate(_tmpId,_tmpName,_tmpAnimationWords,_tmpScene);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SignGameHistory> findFinishedSignGameHistory(int userId, int gameType) {
    final String _sql = "SELECT * FROM SignGameHistory WHERE ServerUserId = ? AND GameType = ? AND EndTime IS NOT NULL ORDER BY EndTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gameType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "GameId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "GameType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndTime");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "Score");
      final int _cursorIndexOfTemplateIds = CursorUtil.getColumnIndexOrThrow(_cursor, "TemplateIds");
      final int _cursorIndexOfWordsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "WordsIds");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "Difficulty");
      final List<SignGameHistory> _result = new ArrayList<SignGameHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SignGameHistory _item;
        final long _tmpGameId;
        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        final Date _tmpStartTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStartTime);
        _tmpStartTime = __converters.string2Date(_tmp);
        final Date _tmpEndTime;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
        _tmpEndTime = __converters.string2Date(_tmp_1);
        final Integer _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        }
        final String _tmpTemplateIds;
        _tmpTemplateIds = _cursor.getString(_cursorIndexOfTemplateIds);
        final String _tmpWordsIds;
        _tmpWordsIds = _cursor.getString(_cursorIndexOfWordsIds);
        final GuessSignQuestion.Difficulty _tmpDifficulty;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDifficulty)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDifficulty);
        }
        _tmpDifficulty = __converters.int2Difficulty(_tmp_2);
        _item = new SignGameHistory(_tmpGameId,_tmpUserId,_tmpGameType,_tmpStartTime,_tmpEndTime,_tmpScore,_tmpTemplateIds,_tmpWordsIds,_tmpDifficulty);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SignGameHistory> findLastFinishedSignGameHistory(int userId, int gameType) {
    final String _sql = "SELECT * FROM SignGameHistory WHERE ServerUserId = ? AND GameType = ? AND EndTime IS NOT NULL ORDER BY EndTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gameType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "GameId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "GameType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndTime");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "Score");
      final int _cursorIndexOfTemplateIds = CursorUtil.getColumnIndexOrThrow(_cursor, "TemplateIds");
      final int _cursorIndexOfWordsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "WordsIds");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "Difficulty");
      final List<SignGameHistory> _result = new ArrayList<SignGameHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SignGameHistory _item;
        final long _tmpGameId;
        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        final Date _tmpStartTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStartTime);
        _tmpStartTime = __converters.string2Date(_tmp);
        final Date _tmpEndTime;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
        _tmpEndTime = __converters.string2Date(_tmp_1);
        final Integer _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        }
        final String _tmpTemplateIds;
        _tmpTemplateIds = _cursor.getString(_cursorIndexOfTemplateIds);
        final String _tmpWordsIds;
        _tmpWordsIds = _cursor.getString(_cursorIndexOfWordsIds);
        final GuessSignQuestion.Difficulty _tmpDifficulty;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDifficulty)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDifficulty);
        }
        _tmpDifficulty = __converters.int2Difficulty(_tmp_2);
        _item = new SignGameHistory(_tmpGameId,_tmpUserId,_tmpGameType,_tmpStartTime,_tmpEndTime,_tmpScore,_tmpTemplateIds,_tmpWordsIds,_tmpDifficulty);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalUserInvolvedVersion findLocalUserInvolvedVersionByUserId(int userId) {
    final String _sql = "SELECT * FROM LocalUserInvolvedVersion WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfUserTemplateVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UserTemplateVersion");
      final int _cursorIndexOfSystemTemplateStudyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "SystemTemplateStudyVersion");
      final LocalUserInvolvedVersion _result;
      if(_cursor.moveToFirst()) {
        final int _tmpServerUserId;
        _tmpServerUserId = _cursor.getInt(_cursorIndexOfServerUserId);
        final String _tmpUserTemplateVersion;
        _tmpUserTemplateVersion = _cursor.getString(_cursorIndexOfUserTemplateVersion);
        final String _tmpSystemTemplateStudyVersion;
        _tmpSystemTemplateStudyVersion = _cursor.getString(_cursorIndexOfSystemTemplateStudyVersion);
        _result = new LocalUserInvolvedVersion(_tmpServerUserId,_tmpUserTemplateVersion,_tmpSystemTemplateStudyVersion);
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
  public List<Long> findAllStudiedTemplateIdsByUserId(int userId) {
    final String _sql = "SELECT ServerSystemTemplateId FROM LocalSystemTemplateStudy WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getSentenceAnimation(String sentence) {
    final String _sql = "SELECT a.ServerData FROM LocalSystemTemplateExtensionAnimation a INNER JOIN LocalSystemTemplate t ON t.ServerId = a.ServerTemplateId WHERE t.ServerName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sentence == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sentence);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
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
  public int getCategoryIdByTemplateId(long templateId) {
    final String _sql = "SELECT ServerCategoryId FROM LocalSystemTemplate WHERE ServerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, templateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalSystemTemplateStudy> getLocalSystemTemplateStudiesOfSpecificCategory(int userId, int categoryId) {
    final String _sql = "SELECT * FROM LocalSystemTemplateStudy WHERE ServerUserId = ? AND ServerSystemTemplateId IN (SELECT ServerId FROM LocalSystemTemplate WHERE ServerCategoryId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerSystemTemplateId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfStudyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "StudyCount");
      final int _cursorIndexOfHighestScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HighestScore");
      final List<LocalSystemTemplateStudy> _result = new ArrayList<LocalSystemTemplateStudy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalSystemTemplateStudy _item;
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        final int _tmpStudyCount;
        _tmpStudyCount = _cursor.getInt(_cursorIndexOfStudyCount);
        final float _tmpHighestScore;
        _tmpHighestScore = _cursor.getFloat(_cursorIndexOfHighestScore);
        _item = new LocalSystemTemplateStudy(_tmpUserId,_tmpTemplateId,_tmpData,_tmpUpdateTime,_tmpStudyCount,_tmpHighestScore);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalValidateCached getCached(int userId, int primaryCategoryId, long primaryId, int primarySubId) {
    final String _sql = "SELECT * FROM LocalValidateCached WHERE ServerUserId = ? AND PrimaryCategoryId = ? AND PrimaryId = ? AND PrimarySubId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, primaryCategoryId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, primaryId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, primarySubId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimaryId");
      final int _cursorIndexOfPrimaryCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimaryCategoryId");
      final int _cursorIndexOfPrimarySubId = CursorUtil.getColumnIndexOrThrow(_cursor, "PrimarySubId");
      final LocalValidateCached _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        final int _tmpPrimaryCategoryId;
        _tmpPrimaryCategoryId = _cursor.getInt(_cursorIndexOfPrimaryCategoryId);
        final int _tmpPrimarySubId;
        _tmpPrimarySubId = _cursor.getInt(_cursorIndexOfPrimarySubId);
        _result = new LocalValidateCached(_tmpUserId,_tmpPrimaryId,_tmpPrimaryCategoryId,_tmpPrimarySubId);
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
  public int getTemplateCategoryCount() {
    final String _sql = "SELECT COUNT(*) FROM LocalTemplateCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSystemTemplateExtensionAnimationCount() {
    final String _sql = "SELECT COUNT(*) FROM LocalSystemTemplateExtensionAnimation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getClientCommonSettingCount() {
    final String _sql = "SELECT COUNT(*) FROM LocalClientCommonSetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalWordAnimation findWordAnimationByName(String name) {
    final String _sql = "SELECT * FROM LocalWordAnimation WHERE ServerName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerName");
      final int _cursorIndexOfSynonyms = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerSynonyms");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerData");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUpdateTime");
      final LocalWordAnimation _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpSynonyms;
        _tmpSynonyms = _cursor.getString(_cursorIndexOfSynonyms);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _result = new LocalWordAnimation(_tmpId,_tmpName,_tmpSynonyms,_tmpData,_tmpUpdateTime);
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
  public List<VMStudyingSystemTemplate> getStudyingTemplateMetasByCategoryId(int userId, int categoryId) {
    final String _sql = "SELECT t.ServerId AS id, t.ServerName AS name, a.ServerWords AS animationWords, s.Id AS studyId, s.StudyCount AS studyCount, s.HighestScore AS studyHighestScore, d.SystemTemplateDescription AS description FROM LocalSystemTemplate t LEFT JOIN LocalSystemTemplateExtensionAnimation a ON a.ServerTemplateId = t.ServerId LEFT JOIN LocalSystemTemplateStudy s ON s.ServerSystemTemplateId = t.ServerId AND s.ServerUserId = ? LEFT JOIN LocalSystemTemplateDescriptions d ON d.SystemTemplateId = t.ServerId WHERE t.ServerCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAnimationWords = CursorUtil.getColumnIndexOrThrow(_cursor, "animationWords");
      final int _cursorIndexOfStudyId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyId");
      final int _cursorIndexOfStudyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "studyCount");
      final int _cursorIndexOfStudyHighestScore = CursorUtil.getColumnIndexOrThrow(_cursor, "studyHighestScore");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<VMStudyingSystemTemplate> _result = new ArrayList<VMStudyingSystemTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMStudyingSystemTemplate _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAnimationWords;
        _tmpAnimationWords = _cursor.getString(_cursorIndexOfAnimationWords);
        final Long _tmpStudyId;
        if (_cursor.isNull(_cursorIndexOfStudyId)) {
          _tmpStudyId = null;
        } else {
          _tmpStudyId = _cursor.getLong(_cursorIndexOfStudyId);
        }
        final Integer _tmpStudyCount;
        if (_cursor.isNull(_cursorIndexOfStudyCount)) {
          _tmpStudyCount = null;
        } else {
          _tmpStudyCount = _cursor.getInt(_cursorIndexOfStudyCount);
        }
        final Float _tmpStudyHighestScore;
        if (_cursor.isNull(_cursorIndexOfStudyHighestScore)) {
          _tmpStudyHighestScore = null;
        } else {
          _tmpStudyHighestScore = _cursor.getFloat(_cursorIndexOfStudyHighestScore);
        }
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item = new VMStudyingSystemTemplate(_tmpId,_tmpName,_tmpAnimationWords,_tmpStudyId,_tmpStudyCount,_tmpStudyHighestScore,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VMSystemTemplateStudyMeta> findSystemTemplateCategoryStudyMetas(int uid, int categoryId) {
    final String _sql = "SELECT s.ServerSystemTemplateId AS templateId, t.ServerName AS templateName, s.UpdateTime AS updateTime, s.StudyCount AS studyCount, s.HighestScore AS highestScore, a.ServerWords AS animationWords FROM LocalSystemTemplateStudy s INNER JOIN LocalSystemTemplate t ON t.ServerId = s.ServerSystemTemplateId INNER JOIN LocalSystemTemplateExtensionAnimation a ON a.ServerTemplateId = t.ServerId WHERE s.ServerUserId = ? AND t.ServerCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfStudyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "studyCount");
      final int _cursorIndexOfHighestScore = CursorUtil.getColumnIndexOrThrow(_cursor, "highestScore");
      final int _cursorIndexOfAnimationWords = CursorUtil.getColumnIndexOrThrow(_cursor, "animationWords");
      final List<VMSystemTemplateStudyMeta> _result = new ArrayList<VMSystemTemplateStudyMeta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMSystemTemplateStudyMeta _item;
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        final int _tmpStudyCount;
        _tmpStudyCount = _cursor.getInt(_cursorIndexOfStudyCount);
        final float _tmpHighestScore;
        _tmpHighestScore = _cursor.getFloat(_cursorIndexOfHighestScore);
        final String _tmpAnimationWords;
        _tmpAnimationWords = _cursor.getString(_cursorIndexOfAnimationWords);
        _item = new VMSystemTemplateStudyMeta(_tmpTemplateId,_tmpTemplateName,_tmpUpdateTime,_tmpStudyCount,_tmpHighestScore,_tmpAnimationWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalUserTemplate> findUserTemplatesBySearchKey(int userId, String templateName) {
    final String _sql = "SELECT * FROM LocalUserTemplate WHERE ServerUserId = ? AND Name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (templateName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUserId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final List<LocalUserTemplate> _result = new ArrayList<LocalUserTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalUserTemplate _item;
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new LocalUserTemplate(_tmpServerId,_tmpName,_tmpUserId,_tmpData,_tmpUpdateTime);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalSystemTemplate> findSystemTemplatesWithinBaseCategoryByExactName(String templateName) {
    final String _sql = "SELECT * FROM LocalSystemTemplate WHERE ServerCategoryId = 1 AND ServerName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (templateName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerName");
      final int _cursorIndexOfNameEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerNameEnglish");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerCategoryId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerData");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUpdateTime");
      final List<LocalSystemTemplate> _result = new ArrayList<LocalSystemTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalSystemTemplate _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameEnglish;
        _tmpNameEnglish = _cursor.getString(_cursorIndexOfNameEnglish);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new LocalSystemTemplate(_tmpId,_tmpName,_tmpNameEnglish,_tmpCategoryId,_tmpData,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalSystemTemplate> findSystemTemplatesWithinIncludingTemplatesByExactName(int uid, String templateName) {
    final String _sql = "SELECT t.* FROM LocalSystemTemplate t INNER JOIN LocalSystemTemplateIncluding i ON i.ServerSystemTemplateId = t.ServerId WHERE i.ServerUserId = ? AND t.ServerName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    if (templateName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerName");
      final int _cursorIndexOfNameEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerNameEnglish");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerCategoryId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerData");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUpdateTime");
      final List<LocalSystemTemplate> _result = new ArrayList<LocalSystemTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalSystemTemplate _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameEnglish;
        _tmpNameEnglish = _cursor.getString(_cursorIndexOfNameEnglish);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new LocalSystemTemplate(_tmpId,_tmpName,_tmpNameEnglish,_tmpCategoryId,_tmpData,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalSystemTemplate> findSystemTemplatesWithinIncludingCategoriesByExactName(int uid, String templateName) {
    final String _sql = "SELECT t.* FROM LocalSystemTemplate t INNER JOIN LocalSystemTemplateCategoryIncluding c ON c.ServerTemplateCategoryId = t.ServerCategoryId WHERE c.ServerUserId = ? AND t.ServerName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    if (templateName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerName");
      final int _cursorIndexOfNameEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerNameEnglish");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerCategoryId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerData");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerUpdateTime");
      final List<LocalSystemTemplate> _result = new ArrayList<LocalSystemTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalSystemTemplate _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameEnglish;
        _tmpNameEnglish = _cursor.getString(_cursorIndexOfNameEnglish);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final Date _tmpUpdateTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdateTime);
        _tmpUpdateTime = __converters.string2Date(_tmp);
        _item = new LocalSystemTemplate(_tmpId,_tmpName,_tmpNameEnglish,_tmpCategoryId,_tmpData,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VMRecognizingInvolved> findUserTemplateRecognizingInvolveds(int uid) {
    final String _sql = "SELECT 1 AS isUserTemplate, 0 AS isTemplatesIncluded, 0 AS isStudied, 0 AS systemCategoryId, Id AS templateId, Name AS templateName, Data AS templateData, NULL AS animationData FROM LocalUserTemplate WHERE ServerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsUserTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserTemplate");
      final int _cursorIndexOfIsTemplatesIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplatesIncluded");
      final int _cursorIndexOfIsStudied = CursorUtil.getColumnIndexOrThrow(_cursor, "isStudied");
      final int _cursorIndexOfSystemCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemCategoryId");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTemplateData = CursorUtil.getColumnIndexOrThrow(_cursor, "templateData");
      final int _cursorIndexOfAnimationData = CursorUtil.getColumnIndexOrThrow(_cursor, "animationData");
      final List<VMRecognizingInvolved> _result = new ArrayList<VMRecognizingInvolved>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VMRecognizingInvolved _item;
        final boolean _tmpIsUserTemplate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserTemplate);
        _tmpIsUserTemplate = _tmp != 0;
        final boolean _tmpIsTemplatesIncluded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTemplatesIncluded);
        _tmpIsTemplatesIncluded = _tmp_1 != 0;
        final boolean _tmpIsStudied;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStudied);
        _tmpIsStudied = _tmp_2 != 0;
        final int _tmpSystemCategoryId;
        _tmpSystemCategoryId = _cursor.getInt(_cursorIndexOfSystemCategoryId);
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        final String _tmpTemplateData;
        _tmpTemplateData = _cursor.getString(_cursorIndexOfTemplateData);
        final String _tmpAnimationData;
        _tmpAnimationData = _cursor.getString(_cursorIndexOfAnimationData);
        _item = new VMRecognizingInvolved(_tmpIsUserTemplate,_tmpIsTemplatesIncluded,_tmpIsStudied,_tmpSystemCategoryId,_tmpTemplateId,_tmpTemplateName,_tmpTemplateData,_tmpAnimationData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
