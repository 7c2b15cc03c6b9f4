/*
 * Runs a multiple-choice quiz built from official templates and records the user's result.
 * loadData executes a command on a background coroutine, builds questions that skip templates in
 * the user's history, shuffles them and shows the first one on the UI thread. answer checks the
 * chosen option against correctIndex and then either moves on or reports the miss. On the last
 * question it computes the score, saves a history record, and only then calls finished.
 * currentIndex, resultDatas, startTime and userId are shared across these calls, so loadData must
 * have produced questions before answer or nextQuestion index into resultDatas.
 */
package com.garnevo.glove.app.product.mvp.sceneGameModeOne

import com.garnevo.glove.app.product.business.command.vip.GuessSignSave
import com.garnevo.glove.app.product.business.command.vip.SceneGameModeOne
import com.garnevo.glove.app.product.database.SignGameHistory
import com.garnevo.glove.app.product.entity.GuessSignQuestion
import com.garnevo.glove.app.product.entity.SceneGameTextModeQuestion
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import java.sql.Date

class SceneGameModeOnePresenter constructor(val guessSignView: SceneGameModeOneView) {

    /**
     * Position in resultDatas of the question on screen; loadData resets it to 0, while answer and
     * nextQuestion pre-increment it before indexing.
     */
    var currentIndex = 0
    /**
     * Set once questions are ready and written as the start of both the finished and the
     * unfinished history records.
     */
    var startTime = 0L
    val mGameType = 3
    var userId = 0

    /** 题库 */
    val resultDatas: MutableList<SceneGameTextModeQuestion> = mutableListOf()
    val difficulty = GuessSignQuestion.Difficulty.SCENE_MODE_ONE

    /** 翻译出来的句子数量 */
    var sentenceNum = 10

    fun loadData() {
        resultDatas.clear()
        currentIndex = 0
        RtCoroutine.runWithinGlobalIO {
            val sceneGameModeOne = SceneGameModeOne(Rt.env)
            sceneGameModeOne.input.gameType = mGameType
            Rt.env.context.execute(sceneGameModeOne)
            if (sceneGameModeOne.output.successful) {
                userId = sceneGameModeOne.output.userId

                // With sentenceNum at 0 or below no questions are added, resultDatas stays empty
                // and nothing is shown.
                if (sentenceNum > 0) {
                    resultDatas.addAll(
                        createQuestion(
                    sceneGameModeOne.output.officalTemplates.toMutableList(),
                            sceneGameModeOne.output.gameHistoryList.toMutableList(),
                            false,
                            sentenceNum
                        )
                    )
                }
               resultDatas.shuffle()
                startTime = System.currentTimeMillis()
                // resultDatas is filled on the IO coroutine, and the view is only touched from the
                // UI coroutine, and only when at least one question exists.
                if (resultDatas.isNotEmpty()) RtCoroutine.runWithinGlobalUI {
                    guessSignView.showQuestion(currentIndex, resultDatas.size, resultDatas[currentIndex])
                }
            }
        }
    }

    /** 从官方模板中排除用户做过的题目，生成最多 resultNum 道题 */
    private fun createQuestion(
        officalData: MutableList<SceneGameTextModeQuestion.OfficalTemplate>,
        historyData: MutableList<SignGameHistory>,
        isWords: Boolean,
        resultNum: Int)
    : MutableList<SceneGameTextModeQuestion> {

        val questionList: MutableList<SceneGameTextModeQuestion> = mutableListOf()

        /** 用户历史数据，用于排斥 */
        val historyDataIds: MutableList<String> = mutableListOf()
        // History rows store ids as comma-separated strings; isWords picks which column is read,
        // and loadData always passes false, so templateIds is used.
        historyData.forEach {
            if(isWords) {
                val wordsIds = it.wordsIds
                if (wordsIds!=null&&wordsIds.isNotBlank()){
                    wordsIds.split(",")?.apply { historyDataIds.addAll(this) }
                }
            } else {
                val templateIds = it.templateIds
                if (templateIds!= null && templateIds.isNotBlank()) {
                    templateIds.split(",")?.apply { historyDataIds.addAll(this) }
                }
            }
        }

        // 用于排斥
        val allTemplates: MutableList<SceneGameTextModeQuestion.OfficalTemplate> = mutableListOf()
        allTemplates.addAll(officalData)

        //去除用户答题数据
        val repeatList: MutableList<SceneGameTextModeQuestion.OfficalTemplate> = ArrayList()
        // Exclusion stops once the templates left would be no more than resultNum. For example,
        // with 12 templates and resultNum 10, two matched history ids give 12 − 2 = 10, and the
        // loop breaks. A non-numeric id makes toLong throw.
        out@ for(i in 0 until historyDataIds.size) {
            if (allTemplates.size-repeatList.size <= resultNum) {
                break@out
            } else {
                for (j in 0 until officalData.size) {
                    if (historyDataIds[i].toLong() == officalData[j].id) {
                        repeatList.add(officalData[j])
                    }
                }
            }
        }

        // 去除用户做过的题目
        allTemplates.removeAll(repeatList)
        // Takes the smaller of the remaining template count and resultNum, so fewer questions come
        // back when templates run short.
        val size = if(allTemplates.size < resultNum) {allTemplates.size} else resultNum

        allTemplates.shuffle()

        for (i in 0 .. size-1) {
            val question: SceneGameTextModeQuestion = SceneGameTextModeQuestion()
            question.correctOption = allTemplates[i]
            question.isWords = isWords
            questionList.add(question)
        }
        // Each question gets up to 3 distractors with a different id, taken from a fresh in-place
        // shuffle of officalData. That list is a copy made by toMutableList in loadData.
        questionList.forEach {
            officalData.shuffle()
            for(item: SceneGameTextModeQuestion.OfficalTemplate in officalData) {
                if (item.id != it.correctOption.id && it.options.size < 3) {
                    it.options.add(item)
                } else {
                    continue
                }
            }
            // The range includes options.size, so the correct option can also land last. With 3
            // distractors, correctIndex falls in 0..3 and the list ends with 4 entries.
            it.correctIndex = (0..it.options.size).random()
            it.options.add(it.correctIndex, it.correctOption)
        }
        return questionList
    }

    /**
     * Pre-increments before indexing; the caller must not call this when already on the last
     * question.
     */
    fun nextQuestion() {
        guessSignView.showQuestion(++currentIndex, resultDatas.size, resultDatas[currentIndex])
    }

    /**
     * A correct answer advances at once through answerCorrect. A wrong one on a non-last question
     * leaves currentIndex unchanged, and nextQuestion moves on afterwards.
     */
    fun answer(chooseIndex: Int) {
        if (chooseIndex == resultDatas[currentIndex].correctIndex) {
            resultDatas[currentIndex].correct = true
            if (currentIndex < resultDatas.size - 1) {
                guessSignView.answerCorrect(++currentIndex, resultDatas.size, resultDatas[currentIndex])
            } else {
                val score: Int = getScore()
                // Saving runs on IO before finished is posted to the UI, so the view is told only
                // after the execute call returns.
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
            } else {
                val score: Int = getScore()
                RtCoroutine.runWithinGlobalIO {
                    saveHistory(score)
                    RtCoroutine.runWithinGlobalUI {
                        // Passes the correct index so the view can show the right option on the
                        // final miss; a correct finish passes -1 instead.
                        guessSignView.finished(false, resultDatas[currentIndex].correctIndex, score)

                    }
                }

            }
        }
    }

    /**
     * Starts from 100 minus the remainder of 100 divided by the question count, then subtracts an
     * equal share for each question not marked correct. With 3 questions, 100 % 3 = 1 gives 99 and
     * each share is 33, so one miss scores 66 and none scores 99.
     */
    fun getScore(): Int {
        var totalScore = 100
        totalScore -= (100 % resultDatas.size)
        val eachQuestionScore = 100 / resultDatas.size
        resultDatas.forEach {
            if (!it.correct) {
                totalScore -= eachQuestionScore
            }
        }
        return totalScore
    }

    /**
     * Records that a game started without finishing; end time, score and both id lists are null.
     */
    fun saveUnfinishedHistory() {
        RtCoroutine.runWithinGlobalIO {
            val command = GuessSignSave(Rt.env)
            command.input.signGameHistory = SignGameHistory(
                gameId = System.currentTimeMillis(),
                userId = userId,
                gameType = mGameType,
                startTime = Date(startTime),
                endTime = null,
                score = null,
                templateIds = null,
                wordsIds = null,
                difficulty = difficulty
            )
            Rt.env.context.execute(command)
        }
    }

    /**
     * Builds comma-separated id lists in the same format createQuestion splits, so these ids are
     * excluded from later games.
     */
    private suspend fun saveHistory(score: Int) {
        val templateIds = StringBuilder()
        val wordsIds = StringBuilder()
        resultDatas.forEach {
            if (it.isWords) {
                if (wordsIds.isNotEmpty()) {
                    wordsIds.append(",")
                }
                wordsIds.append(it.correctOption.id)
            } else {
                if (templateIds.isNotEmpty()) {
                    templateIds.append(",")
                }
                templateIds.append(it.correctOption.id)
            }
        }

        val saveCommand = GuessSignSave(Rt.env)
        saveCommand.input.signGameHistory = SignGameHistory(
            gameId = System.currentTimeMillis(),
            userId = userId,
            gameType = mGameType,
            startTime = Date(startTime),
            endTime = Date(System.currentTimeMillis()),
            score = score,
            templateIds = templateIds.toString(),
            wordsIds = wordsIds.toString(),
            difficulty = difficulty
        )
        Rt.env.context.execute(saveCommand)
    }
}
