/*
 * Room entity that records one round of a sign game for a user; the end time, score, id lists and
 * difficulty may be null.
 */
package com.garnevo.glove.app.product.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garnevo.glove.app.product.entity.GuessSignQuestion
import java.util.Date

/**
 * Template and word ids are kept as comma-separated strings, so readers must split them, and both
 * Date fields need a Room type converter.
 */
@Entity(tableName = "sign_game_history_table")
data class SignGameHistory(
    var gameId: Long,//本地game id
    var userId: Int,//用户ID
    var gameType: Int,//手语游戏类型
    var startTime: Date,//开始游戏时间
    var endTime: Date?,//本轮结束时间
    var score: Int?,//本轮总得分
    var templateIds: String?,//本轮涉及到的模板ID用","分割
    var wordsIds: String?,//本轮涉及到单词ID用","分割
    var difficulty: GuessSignQuestion.Difficulty?//本轮游戏难度
) {

    /**
     * Separate from gameId; Room generates this value when it is 0 on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
