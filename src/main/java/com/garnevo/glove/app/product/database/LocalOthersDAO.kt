/*
 * Room data access interface for several lookups: a name to English name lookup, reads and writes
 * of a user's chat history, the user's setting row, the user's profile and the user's emergency
 * record. Every chat history read is filtered by userId, and the reads that sort do so by
 * updateTime, newest first. None of the methods is suspend, so each call blocks its caller until
 * the SQL finishes.
 */
package com.garnevo.glove.app.product.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.garnevo.glove.app.product.entity.vm.VMChatHisotryItem
import com.garnevo.glove.app.product.entity.vm.VMUserProfile

import java.util.Date

@Dao
public interface LocalOthersDAO {

    /**
     * Returns null when no ToyEnglishName row has that name; if several rows share the name, LIMIT
     * 1 returns one of them in no defined order.
     */
    @Query("SELECT englishName FROM ToyEnglishName where name = :name Limit 1")
    abstract fun findEnglishName(name: String) : String?

    /////////////////////// chat History
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveChatHistoryItem(item : LocalChatHistoryItem) : Long

    /**
     * Room finds the row to delete by the entity's primary key, so the item must carry its stored
     * id.
     */
    @Delete()
    abstract fun deleteChatHistoryItem( item : LocalChatHistoryItem)

    @Update()
    abstract fun updateChatHistoryItem(item : LocalChatHistoryItem)

    /**
     * For page n counted from 0, pass offset = n * pageSize; for example, pageSize 20 and offset
     * 40 gives rows 41 to 60, which is the third page.
     */
    @Query("SELECT * FROM LocalChatHistoryItem WHERE userId = :userId ORDER BY updateTime DESC LIMIT :pageSize OFFSET :offset")
    abstract fun selectChatHistory(userId: Int, pageSize: Int, offset: Int): List<LocalChatHistoryItem>

    /**
     * The keyword is wrapped in % on both sides, so it matches anywhere in the content; an empty
     * keyword matches every row of the user.
     */
    @Query("SELECT * FROM LocalChatHistoryItem WHERE userId = :userId and content like '%'|| :keyword ||'%'")
    fun selectChatHistoryByKeyword(userId: Int, keyword: String) : List<LocalChatHistoryItem>

    /**
     * The comparison is strict, so a row stamped exactly at time is left out.
     */
    @Query("SELECT * FROM LocalChatHistoryItem WHERE updateTime > :time and userId = :userId ORDER BY updateTime DESC")
    fun selectChatHistoryByMinTime(userId: Int, time : Date): List<LocalChatHistoryItem>

    @Query("SELECT * FROM LocalChatHistoryItem WHERE userId = :userId ORDER BY updateTime DESC")
    fun selectChatHistoryByUserId(userId: Int): List<LocalChatHistoryItem>

    /**
     * BETWEEN includes both ends, and rows are mapped into VMChatHisotryItem by column name, so
     * its fields must match the table's columns.
     */
    @Query("SELECT * FROM LocalChatHistoryItem WHERE userId = :userId and updateTime between :begin and :end ORDER BY updateTime DESC")
    fun getChatHistoryItemsByTimeSpan(userId: Int, begin: Date, end: Date): List<VMChatHisotryItem>

    // 这个用户的 用户设置
    @Query("SELECT * FROM UserSetting where usage = 0 AND userId = :userId limit 1")
    fun findUserSetting(userId: Int): UserSetting?

    @Query("update UserSetting set userNickName = :updatingNickName  where userId = :userId and usage = 0")
    abstract fun updateNickName( userId : Int, updatingNickName : String)

    /**
     * REPLACE deletes any row whose primary key or unique index clashes before inserting; the
     * returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserSetting(setting: UserSetting): Long

    /**
     * Returns the stored LocalUser row itself, while getUserProfile reads the same row into
     * VMUserProfile inside a transaction.
     */
    @Query("SELECT * FROM LocalUser where userId = :userId Limit 1 ")
    fun findUserProfileOfDBType(userId: Int): LocalUser?

    @Update
    fun updateUserProfile(profile: LocalUser)

    /**
     * With no conflict strategy, inserting a profile whose primary key already exists aborts with
     * a constraint error, so existing rows go through updateUserProfile.
     */
    @Insert
    fun insertUserProfile(profile: LocalUser)

    /**
     * Returns the row id of the inserted emergency record.
     */
    @Insert
    fun insertUserEmergency(localEmergencyHelp: LocalUserEmergency): Long

    /**
     * If the user has several rows, only the first row the query yields is returned.
     */
    @Query("SELECT * FROM LocalUserEmergency WHERE userId = :userId")
    fun findUserEmergencyByUserId(userId: Int) : LocalUserEmergency?

    @Transaction
    @Query("SELECT * FROM LocalUser where userId = :userId limit 1")
    fun getUserProfile(userId: Int): VMUserProfile?
}
