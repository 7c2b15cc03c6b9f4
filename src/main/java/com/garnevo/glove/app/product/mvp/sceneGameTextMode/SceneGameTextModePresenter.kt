/*
 * Runs a text-mode quiz: it loads templates and past game history, builds multiple-choice
 * questions, tracks answers and reports a score to the view. loadData fills resultDatas on an IO
 * coroutine and shows the first question on the UI thread. After that, answer and nextQuestion
 * move currentIndex through that list. The last answer computes a score with getScore and saves a
 * history record with saveHistory. The ids saved there are what createQuestion reads back next
 * time to leave out templates that have already been asked.
 */
package com.garnevo.glove.app.product.mvp.sceneGameTextMode

import com.garnevo.glove.app.product.business.command.vip.GuessSignSave
import com.garnevo.glove.app.product.business.command.vip.SceneGameTextMode
import com.garnevo.glove.app.product.database.SignGameHistory
import com.garnevo.glove.app.product.entity.GuessSignQuestion
import com.garnevo.glove.app.product.entity.SceneGameTextModeQuestion
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import java.sql.Date
import java.util.Collections

class SceneGameTextModePresenter(val guessSignView: SceneGameTextModeView) {
    var currentIndex = 0
    var startTime = 0L
    var userId = 0

    val mGameType = 3
    val difficulty = GuessSignQuestion.Difficulty.TEXT_MODE

    val resultDatas = mutableListOf<SceneGameTextModeQuestion>()

    var sentenceNum = 10     // 每次考试的句子数量

    /**
     * Resets the list and index before starting the background load, so a second call starts over.
     * If the command fails, or sentenceNum is 0 or less, nothing is shown.
     */
    fun loadData() {
        resultDatas.clear()
        currentIndex = 0

        RtCoroutine.runWithinGlobalIO {
            val cmd = SceneGameTextMode(Rt.env)
            cmd.input.gameType = mGameType
            Rt.env.context.execute(cmd)
            if (cmd.output.successful) {
                userId = cmd.output.userId
                if (sentenceNum > 0) {
                    resultDatas.addAll(
                        createQuestion(
                            cmd.output.officalTemplates,
                            cmd.output.gameHistoryList,
                            false, sentenceNum
                        )
                    )
                }

                resultDatas.shuffle()

                // Set after the questions are built, so the recorded start is close to when the
                // first question appears.
                startTime = System.currentTimeMillis()

                if (resultDatas.isNotEmpty()) RtCoroutine.runWithinGlobalUI {
                    guessSignView.showQuestion(
                        currentIndex,
                        resultDatas.size,
                        resultDatas[currentIndex]
                    )
                }
            }
        }
    }

    /**
     * officalData 句子
     * history 历史
     * isWords 是否是单词
     * resultNum 返回的题数
     */
    fun createQuestion(
        officalData: List<SceneGameTextModeQuestion.OfficalTemplate>,
        historyData: List<SignGameHistory>,
        isWords: Boolean, resultNum: Int
    ): MutableList<SceneGameTextModeQuestion> {
        // Three stages: gather history ids from comma-separated strings, drop the matching
        // templates, then build questions with three wrong options each.
        var resultNum = resultNum
        val resultData: MutableList<SceneGameTextModeQuestion> = ArrayList()

        val ids: MutableList<String> = ArrayList()
        for (data in historyData) {
            if (isWords) {
                if (!data.wordsIds.isNullOrBlank()) {
                    val values = data.wordsIds!!.split(",")
                    ids.addAll(values)
                }
            } else {
                if (!data.templateIds.isNullOrBlank()) {
                    val values = data.templateIds!!.split(",")
                    ids.addAll(values)
                }
            }
        }

        // 过滤构建问题的句子/单词
        val filteredOfficalData = mutableListOf<SceneGameTextModeQuestion.OfficalTemplate>()
        filteredOfficalData.addAll(officalData)

        val excludeIds = mutableListOf<SceneGameTextModeQuestion.OfficalTemplate>()
        for (item in ids) {
            // Exclusion stops once the number of templates left would reach resultNum. Example:
            // with 12 templates, resultNum 10 and history "3,5,7", ids 3 and 5 are dropped and the
            // loop breaks before 7, leaving 10.
            if (filteredOfficalData.size - excludeIds.size <= resultNum) break
            for (temp in filteredOfficalData) {
                if (item.toLong() == temp.id) {
                    excludeIds.add(temp)
                }
            }
        }

        filteredOfficalData.removeAll(excludeIds)

        // If there are still too few templates, fewer questions are made. For example, 6 templates
        // with resultNum 10 gives 6 questions.
        if (filteredOfficalData.size < resultNum) {
            resultNum = filteredOfficalData.size
        }

        filteredOfficalData.shuffle()

        for (i in 0..resultNum - 1) {
            val question = SceneGameTextModeQuestion()
            question.correctOption = filteredOfficalData[i]
            question.isWords = isWords
            resultData.add(question)
        }

        // 构建选项
        resultData.forEach { question ->
            Collections.shuffle(officalData)

            for (temp in officalData) {
                if (temp.id == question.correctOption.id) continue

                if (question.options.size < 3) {
                    question.options.add(temp)
                } else {
                    break
                }
            }
            // The range includes options.size, so with 3 options the index is 0 to 3. Inserting at
            // that index gives 4 options with the correct one at correctIndex.
            question.correctIndex = IntRange(0, question.options.size).random()

            question.options.add(question.correctIndex, question.correctOption)
        }

        return resultData
    }

    /**
     * Pre-increments before indexing, so the caller must make sure another question remains.
     */
    fun nextQuestion() {
        guessSignView.showQuestion(
            ++currentIndex,
            resultDatas.size,
            resultDatas[currentIndex]
        )
    }

    /**
     * A correct answer moves on through answerCorrect. A wrong answer on any question but the last
     * only reports the right index and leaves currentIndex in place, so moving on is left to
     * nextQuestion. On the last question either branch saves on IO, then calls finished on UI.
     */
    fun answer(chooseIndex: Int) {
        if (chooseIndex == resultDatas[currentIndex].correctIndex) {
            resultDatas[currentIndex].correct = true
            if (currentIndex < resultDatas.size - 1) {
                guessSignView.answerCorrect(
                    ++currentIndex,
                    resultDatas.size,
                    resultDatas[currentIndex]
                )
            } else {    // 答完了所有问题
                val score = getScore()
                RtCoroutine.runWithinGlobalIO {
                    saveHistory(score)
                    RtCoroutine.runWithinGlobalUI {
                        guessSignView.finished(true, -1, score)
                    }
                }
            }
        } else {
            if (currentIndex < resultDatas.size - 1) {
                resultDatas[currentIndex].correct = false
                guessSignView.answerFault(resultDatas[currentIndex].correctIndex)
            } else {    // 答完了所有问题
                val score = getScore()
                RtCoroutine.runWithinGlobalIO {
                    saveHistory(score)
                    RtCoroutine.runWithinGlobalUI {
                        guessSignView.finished(false, resultDatas[currentIndex].correctIndex, score)
                    }
                }
            }
        }
    }

    fun getScore(): Int {
        // Drops the remainder so each question is worth the same amount. Example: with 3 questions
        // the score starts at 99 and each miss costs 33, so one miss gives 66. With 10 questions
        // each miss costs 10.
        var score = 100 - 100 % resultDatas.size
        val avg = 100 / resultDatas.size
        resultDatas.forEach {
            if (!it.correct) {
                score -= avg
            }
        }
        return score
    }

    fun saveUnfinishedHistory() {
        RtCoroutine.runWithinGlobalIO {
            // Leaves null in the four slots that saveHistory fills with the end date, score and id
            // strings. With blank id strings, createQuestion excludes nothing for such a record.
            val cmd = GuessSignSave(Rt.env)
            cmd.input.signGameHistory = SignGameHistory(
                System.currentTimeMillis(),
                userId,
                mGameType,
                Date(startTime),
                null,
                null,
                null,
                null,
                difficulty
            )
            Rt.env.context.execute(cmd)
        }
    }

    suspend fun saveHistory(score: Int) {
        val templateIds = StringBuilder()
        val wordsIds = StringBuilder()

        // Joins ids with commas and no leading comma, the form createQuestion splits on. Word and
        // template ids go into separate strings based on each question's isWords.
        resultDatas.forEach {
            if (it.isWords) {
                wordsIds.append(if (wordsIds.length > 0) "," else "")
                wordsIds.append(it.correctOption.id)
            } else {
                templateIds.append(if (templateIds.length > 0) "," else "")
                templateIds.append(it.correctOption.id)
            }
        }

        val cmd = GuessSignSave(Rt.env)
        cmd.input.signGameHistory = SignGameHistory(
            System.currentTimeMillis(),
            userId,
            mGameType,
            Date(startTime),
            Date(System.currentTimeMillis()),
            score,
            templateIds.toString(),
            wordsIds.toString(),
            difficulty
        )
        Rt.env.context.execute(cmd)
    }
}
