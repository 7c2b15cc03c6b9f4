/*
 * Loads the player's game history for a sign-practice screen and turns it into statistics held in
 * LiveData fields. getData executes a SignGame command through Rt.env.context. If the output
 * reports success, it walks three history lists. gameType1 gives the highest score, the longest
 * full-mark streak, whether each of EASY, HARD and COMP was played today, and the latest score for
 * each; gameType2 gives only the highest score and streak; gameType3 gives the same figures per
 * TEXT_MODE, GLOVE_MODE and SCENE_MODE_ONE. Every result goes into a local variable first, and all
 * of them are published in one later block, so on failure nothing changes and the fields keep
 * their earlier values, which start at 0 or false.
 */
package com.garnevo.glove.app.product.mvp.signgame

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garnevo.glove.app.product.business.command.vip.SignGame
import com.garnevo.glove.app.product.entity.GuessSignQuestion.Difficulty
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 手语练习页面View Model
 */
class SignGameViewModel : ViewModel() {
    /** 识手语 */
    /** 识手语最高分 */
    val guessSignHighestScore = MutableLiveData<Int>(0)
    /** 识手语连续满分次数 */
    val guessSignConsecutiveFullMarkTimes = MutableLiveData<Int>(0)
    /** 简单是否完成 */
    val easyFinished = MutableLiveData<Boolean>(false)
    /** 困难是否完成 */
    val hardFinished = MutableLiveData<Boolean>(false)
    /** 竞技是否完成 */
    val compFinished = MutableLiveData<Boolean>(false)
    /** 简单上次得分，0：代表没有 */
    val easyLastScore = MutableLiveData<Int>(0)
    /** 困难上次得分，0：代表没有 */
    val hardLastScore = MutableLiveData<Int>(0)
    /** 竞技上次得分，0：代表没有 */
    val compLastScore = MutableLiveData<Int>(0)

    /** 看手语 */
    /** 看手语最高分 */
    val text2SignHighestScore = MutableLiveData<Int>(0)
    /** 看手语连续满分次数 */
    val text2SignConsecutiveFullMarkTimes = MutableLiveData<Int>(0)


    /** 情景关卡 */
    /** 最高分 */
    val sceneGameHighestScore = MutableLiveData<Int>(0)
    /** 连续满分次数 */
    val sceneGameConsecutiveFullMarkTimes = MutableLiveData<Int>(0)

    /** 文字模式今天是否已完成 */
    val mTextModeFinished = MutableLiveData<Boolean>(false)

    /** 手套模式今天是否已完成 */
    val mGloveModeFinished = MutableLiveData<Boolean>(false)

    /** 情景模式一 上次分数，0：未玩 */
    val mModeOneLastScore = MutableLiveData<Int>(0)

    /** 文字模式 上次分数，0：未玩 */
    val mTextModeLastScore = MutableLiveData<Int>(0)

    /** 手套模式 上次分数，0：未玩 */
    val mGloveModeLastScore = MutableLiveData<Int>(0)

    /** 获取数据 */
    fun getData() {
        RtCoroutine.runWithinGlobalIO {
            // Each call builds a fresh SignGame command, so calling getData again refetches the
            // whole history, and cmd.output is read only after execute returns.
            val cmd = SignGame(Rt.env)
            Rt.env.context.execute(cmd)
            if (cmd.output.successful) {
                // In these locals 0 means no data and false means not done today; an empty list
                // leaves them untouched, so an empty history publishes exactly these defaults.
                var guessSignMaxScoreTemp = 0                 // 最高分，如果没有0
                var guessSignMaxConsecutiveFullMarkTemp = 0   // 连续满分次数，如果没有0
                var easyFinishedTemp = false                  // 今天是否已完成简单
                var hardFinishedTemp = false                  // 今天是否已完成困难
                var compFinishedTemp = false                  // 今天是否已完成竞技
                var easyLastScoreTemp = 0                     // 上次在简单中的得分，0：未玩
                var hardLastScoreTemp = 0                     // 上次在困难中的得分
                var compLastScoreTemp = 0                     // 上次在竞技中的得分

                // The size check guards the !! after maxByOrNull, which yields null only for an
                // empty list; every entry's score must still be non-null or the !! inside the
                // selector throws a NullPointerException.
                if (cmd.output.gameType1HistoryList.size > 0) {
                    // 最高分，至少有一条游戏历史
                    guessSignMaxScoreTemp = cmd.output.gameType1HistoryList.maxByOrNull { it.score!! }?.score!!
                    // 连续满分次数，如果最高分是满分(100)
                    if (guessSignMaxScoreTemp >= 100) {
                        // temp is the length of the current run of full-mark entries in list order
                        // and drops to 0 on any lower score, while the outer variable keeps the
                        // longest run seen; for scores 100, 100, 80, 100 temp goes 1, 2, 0, 1, so
                        // the streak is 2.
                        var temp = 0
                        cmd.output.gameType1HistoryList.forEach {
                            if (it.score!! >= 100) {
                                temp += 1
                            } else {
                                temp = 0
                            }
                            if (temp > guessSignMaxConsecutiveFullMarkTemp) {
                                guessSignMaxConsecutiveFullMarkTemp = temp
                            }
                        }
                    }
                    // 以下代码是为了获取简单、困难、竞技中今天是否已完成
                    val sdf = SimpleDateFormat("yyyyMMdd")
                    // Today is formatted once with the same yyyyMMdd pattern, so an entry counts
                    // as today when its endTime gives the same day string in the default time
                    // zone; the time of day is ignored.
                    val todayText = sdf.format(Date())
                    for (history in cmd.output.gameType1HistoryList) {
                        // 如果是今天游戏的历史记录
                        if (sdf.format(history.endTime) == todayText) {
                            // Only EASY, HARD and COMP set a flag and any other difficulty is
                            // skipped; the loop can stop early once all three flags are set,
                            // otherwise it checks every entry.
                            when (history.difficulty) {
                                Difficulty.EASY -> easyFinishedTemp = true
                                Difficulty.HARD -> hardFinishedTemp = true
                                Difficulty.COMP -> compFinishedTemp = true
                                else -> {}
                            }

                            // 同时都已完成，退出，不再需要循环下去了
                            if (easyFinishedTemp && hardFinishedTemp && compFinishedTemp) {
                                break
                            }
                        }
                    }
                    // 以下代码的目的是获取上次在 简单、困难、竞技中的得分，
                    // 值为0时代表没有上次得分
                    for (history in cmd.output.gameType1HistoryList) {
                        // The first entry of each difficulty in list order becomes its last score,
                        // so the result follows the order the command returns; a score of 0 leaves
                        // the slot at 0, so for EASY scores 0 then 70 in that order
                        // easyLastScoreTemp ends at 70.
                        when (history.difficulty) {
                            Difficulty.EASY -> {
                                // easyLastScoreTemp 为0 代表首次赋值
                                if (easyLastScoreTemp == 0) {
                                    easyLastScoreTemp = history.score!!
                                }
                            }
                            Difficulty.HARD -> {
                                if (hardLastScoreTemp == 0) {
                                    hardLastScoreTemp = history.score!!
                                }
                            }
                            Difficulty.COMP -> {
                                if (compLastScoreTemp == 0) {
                                    compLastScoreTemp = history.score!!
                                }
                            }
                            else -> {}
                        }
                        // 如果 简单中、困难、竞技中 各自获取到了上次得分，退出，
                        // 因为已经没有必要再继续遍历了
                        if (easyLastScoreTemp > 0 && hardLastScoreTemp > 0 && compLastScoreTemp > 0) {
                            // If some difficulty never gets a positive score, this break is never
                            // reached and the whole list is walked.
                            break
                        }
                    }
                }

                // gameType2 yields only a highest score and a full-mark streak; it has no daily
                // completion or per-difficulty figures.
                var text2SignMaxScoreTemp = 0
                var text2SignMaxConsecutiveFullMarkTemp = 0

                if (cmd.output.gameType2HistoryList.size > 0) {
                    // 最高分，至少有一条游戏历史
                    text2SignMaxScoreTemp = cmd.output.gameType2HistoryList.maxByOrNull { it.score!! }?.score!!
                    // 连续满分次数，如果最高分是满分(100)
                    if (text2SignMaxScoreTemp == 100) {
                        // Same run counting as for gameType1: the longest stretch of consecutive
                        // entries scoring 100 or more, in list order.
                        var temp = 0
                        cmd.output.gameType2HistoryList.forEach {
                            if (it.score!! >= 100) {
                                temp += 1
                            } else {
                                temp = 0
                            }
                            if (temp > text2SignMaxConsecutiveFullMarkTemp) {
                                text2SignMaxConsecutiveFullMarkTemp = temp
                            }
                        }
                    }
                }

                // In these locals Game1 belongs to TEXT_MODE, Game2 to GLOVE_MODE and Game3 to
                // SCENE_MODE_ONE, as the when branches below show.
                var tempSceneGameHighestScore = 0
                var tempSceneGameConsecutiveFullMarkTimes = 0
                var tempISceneGame1Finished = false
                var tempISceneGame2Finished = false
                var tempISceneGame1Score = 0
                var tempISceneGame2Score = 0
                var tempISceneGame3Score = 0
                if (cmd.output.gameType3HistoryList.size > 0) {
                    // 最高分，至少有一条游戏历史
                    tempSceneGameHighestScore = cmd.output.gameType3HistoryList.maxByOrNull { it.score!! }?.score!!
                    // 连续满分次数，如果最高分是满分(100)
                    if (tempSceneGameHighestScore == 100) {
                        // Same run counting as above, applied to the gameType3 list: temp counts
                        // consecutive full-mark entries and the longest run is kept.
                        var temp = 0
                        cmd.output.gameType3HistoryList.forEach {
                            if (it.score!! >= 100) {
                                temp += 1
                            } else {
                                temp = 0
                            }
                            if (temp > tempSceneGameConsecutiveFullMarkTimes) {
                                tempSceneGameConsecutiveFullMarkTimes = temp
                            }
                        }
                    }

                    // 以下代码是为了获取文字模式、手套模式中今天是否已完成
                    val sdf = SimpleDateFormat("yyyyMMdd")
                    // Uses the same day-string check as for gameType1; only TEXT_MODE and
                    // GLOVE_MODE get a done-today flag, and SCENE_MODE_ONE entries are ignored
                    // here.
                    val todayText = sdf.format(Date())
                    for (history in cmd.output.gameType3HistoryList) {
                        // 如果是今天游戏的历史记录
                        if (sdf.format(history.endTime) == todayText) {
                            // Any difficulty other than the two modes sets no flag, and the loop
                            // stops early only once both flags are true.
                            when (history.difficulty) {
                                Difficulty.TEXT_MODE -> tempISceneGame1Finished = true
                                Difficulty.GLOVE_MODE -> tempISceneGame2Finished = true
                                else -> {}
                            }

                            // 同时都已完成，退出，不再需要循环下去了
                            if (tempISceneGame1Finished && tempISceneGame2Finished) {
                                break
                            }
                        }
                    }

                    // 以下代码的目的是获取上次在 文字模式、手套模式、情景模式一中的得分，
                    // 值为0时代表没有上次得分
                    for (history in cmd.output.gameType3HistoryList) {
                        // As with gameType1, the first entry of each mode in list order gives its
                        // last score, a 0 score can be replaced by a later entry, and the whole
                        // list is walked unless all three modes end up with a positive score.
                        when (history.difficulty) {
                            Difficulty.TEXT_MODE -> {
                                // tempISceneGame1Score 为0 代表首次赋值
                                if (tempISceneGame1Score == 0) {
                                    tempISceneGame1Score = history.score!!
                                }
                            }
                            Difficulty.GLOVE_MODE -> {
                                if (tempISceneGame2Score == 0) {
                                    tempISceneGame2Score = history.score!!
                                }
                            }
                            Difficulty.SCENE_MODE_ONE -> {
                                if (tempISceneGame3Score == 0) {
                                    tempISceneGame3Score = history.score!!
                                }
                            }
                            else -> {}
                        }
                        // 如果各模式都获取到了上次得分，退出，
                        // 因为已经没有必要再继续遍历了
                        if (tempISceneGame1Score > 0 && tempISceneGame2Score > 0 && tempISceneGame3Score > 0) {
                            break
                        }
                    }
                }

                // LiveData's value setter must run on the main thread, so all seventeen
                // assignments are grouped in the block passed to runWithinGlobalUI and happen
                // together after every list has been processed.
                RtCoroutine.runWithinGlobalUI {
                    guessSignHighestScore.value = guessSignMaxScoreTemp
                    guessSignConsecutiveFullMarkTimes.value = guessSignMaxConsecutiveFullMarkTemp
                    easyFinished.value = easyFinishedTemp
                    hardFinished.value = hardFinishedTemp
                    compFinished.value = compFinishedTemp
                    easyLastScore.value = easyLastScoreTemp
                    hardLastScore.value = hardLastScoreTemp
                    compLastScore.value = compLastScoreTemp
                    text2SignHighestScore.value = text2SignMaxScoreTemp
                    text2SignConsecutiveFullMarkTimes.value = text2SignMaxConsecutiveFullMarkTemp
                    sceneGameHighestScore.value = tempSceneGameHighestScore
                    sceneGameConsecutiveFullMarkTimes.value = tempSceneGameConsecutiveFullMarkTimes
                    // The gameType3 locals map as follows: Game1 goes to the text-mode fields,
                    // Game2 to the glove-mode fields, and Game3 to mModeOneLastScore.
                    mTextModeFinished.value = tempISceneGame1Finished
                    mGloveModeFinished.value = tempISceneGame2Finished
                    mModeOneLastScore.value = tempISceneGame3Score
                    mTextModeLastScore.value = tempISceneGame1Score
                    mGloveModeLastScore.value = tempISceneGame2Score
                }
            }
        }
    }
}
