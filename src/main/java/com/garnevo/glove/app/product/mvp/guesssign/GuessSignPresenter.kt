/*
 * Runs a sign-guessing quiz: it fetches official sentence templates, words and the user's play
 * history, builds shuffled multiple-choice questions, shows them one at a time through
 * GuessSignView, scores the answers and saves a history record. loadData must be called first; it
 * resets the state, builds resultDatas on an IO coroutine and posts the first question to the UI.
 * After a correct answer, answer moves on by itself; after a wrong one, the view must call
 * nextQuestion. The last answer computes the score, saves the history and then calls finished on
 * the UI.
 */
package com.garnevo.glove.app.product.mvp.guesssign

import com.garnevo.glove.app.product.business.command.vip.GuessSign
import com.garnevo.glove.app.product.business.command.vip.GuessSignSave
import com.garnevo.glove.app.product.database.SignGameHistory
import com.garnevo.glove.app.product.entity.GuessSignQuestion
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import java.sql.Date

class GuessSignPresenter(
    val guessSignView: GuessSignView, val difficulty: GuessSignQuestion.Difficulty
) {

    /**
     * Index into resultDatas of the question on screen; it only grows until loadData resets it to
     * 0.
     */
    var currentIndex = 0

    /**
     * Set once the questions are built and stored as the start date in both kinds of saved
     * history.
     */
    var startTime = 0L

    var userId = 0

    val resultDatas = mutableListOf<GuessSignQuestion>()

    var wordsNum = 0

    var sentenceNum = 0

    init {
        // EASY gives 10 sentences, HARD gives 20 words and COMP gives 15 words plus 10 sentences;
        // any other difficulty leaves both counts at zero, so loadData builds no questions and
        // shows nothing.
        when (difficulty) {
            GuessSignQuestion.Difficulty.EASY -> {
                wordsNum = 0
                sentenceNum = 10
            }

            GuessSignQuestion.Difficulty.HARD -> {
                wordsNum = 20
                sentenceNum = 0
            }

            GuessSignQuestion.Difficulty.COMP -> {
                wordsNum = 15
                sentenceNum = 10
            }

            else -> {}
        }
    }

    fun loadData() {
        resultDatas.clear()
        currentIndex = 0
        RtCoroutine.runWithinGlobalIO {
            val guessSign = GuessSign(Rt.env)
            guessSign.input.gameType = 1
            Rt.env.context.execute(guessSign)
            if (guessSign.output.successful) {
                userId = guessSign.output.userId
                // 创建题目
                if (sentenceNum > 0) {
                    resultDatas.addAll(
                        createQuestion(
                            guessSign.output.officalTemplates.toMutableList(),
                            guessSign.output.gameHistoryList, false, sentenceNum
                        )
                    )
                }
                if (wordsNum > 0) {
                    resultDatas.addAll(
                        createQuestion(
                            guessSign.output.officalWords.toMutableList(),
                            guessSign.output.gameHistoryList, true, wordsNum
                        )
                    )
                }
                // Shuffling mixes words and sentences together in COMP mode, where they were added
                // as two separate blocks.
                resultDatas.shuffle()
                startTime = System.currentTimeMillis()
                // The UI callback is skipped when no questions were built, so an empty quiz never
                // indexes resultDatas.
                if (resultDatas.isNotEmpty()) RtCoroutine.runWithinGlobalUI {
                    guessSignView.showQuestion(currentIndex, resultDatas.size, resultDatas[currentIndex])
                }
            }
        }
    }

    /**
     * Builds up to resultNum questions from officalData, preferring items not listed in the
     * history; officalData is shuffled in place while distractors are chosen.
     */
    fun createQuestion(
        officalData: MutableList<GuessSignQuestion.OfficalTemplate>,
        historyData: List<SignGameHistory>,
        isWords: Boolean,
        resultNum: Int
    ): List<GuessSignQuestion> {

        val list = mutableListOf<GuessSignQuestion>()

        val idList = mutableListOf<String>()
        // History stores already-used ids as comma-separated strings, the same format saveHistory
        // writes.
        historyData.forEach { history ->
            if (isWords) {
                // 词语
                if (!history.wordsIds.isNullOrBlank()) {
                    idList.addAll(history.wordsIds!!.split(","))
                }
            } else {
                // 句子
                if (!history.templateIds.isNullOrBlank()) {
                    idList.addAll(history.templateIds!!.split(","))
                }
            }
        }

        // 先选出题目列表
        val tempList = mutableListOf<GuessSignQuestion.OfficalTemplate>()
        tempList.addAll(officalData)
        // 去除掉已经测验过的
        val removeList = mutableListOf<GuessSignQuestion.OfficalTemplate>()
        for (temp in idList) {
            // Removal stops once removing more would leave too few items; with 12 templates,
            // resultNum 10 and 5 seen ids, only 2 are removed, because after that 12 - 2 = 10 ends
            // the loop.
            if (tempList.size - removeList.size <= resultNum) {
                // 剩余数目已经小于需求，不再进行去除
                break
            }
            for (template in tempList) {
                if (temp.toLong() == template.id) {
                    removeList.add(template)
                }
            }
        }
        // 剩下的题目
        tempList.removeAll(removeList)
        // Takes the smaller of what remains and what was asked for, so a small catalogue gives
        // fewer questions rather than failing.
        var leftNum = if (tempList.size < resultNum) {
            tempList.size
        } else resultNum

        tempList.shuffle()

        // 先填充题目
        for (i in 0..<leftNum) {
            val question = GuessSignQuestion()
            question.correctOption = tempList[i]
            question.isWords = isWords
            list.add(question)
        }

        // 再去选题目
        for (question in list) {
            officalData.shuffle()
            for (template in officalData) {
                if (template.id == question.correctOption.id) {
                    continue
                }
                if (question.options.size < 3) {
                    question.options.add(template)
                } else {
                    break
                }
            }
            // The range includes options.size, so the correct answer can also go at the end; with
            // 3 distractors the index is 0 to 3, giving 4 options.
            question.correctIndex = (0..question.options.size).random()
            question.options.add(question.correctIndex, question.correctOption)
        }

        return list
    }

    /**
     * Used after answerFault, which happens only when the question is not the last, so the next
     * index is still in range.
     */
    fun nextQuestion() {
        currentIndex++
        guessSignView.showQuestion(currentIndex, resultDatas.size, resultDatas[currentIndex])
    }

    fun answer(chooseIndex: Int) {
        if (chooseIndex == resultDatas[currentIndex].correctIndex) {
            // 正确
            resultDatas[currentIndex].correct = true
            if (currentIndex < resultDatas.size - 1) {
                // 不是最后一题
                currentIndex++
                guessSignView.answerCorrect(currentIndex, resultDatas.size, resultDatas[currentIndex])
            } else {
                // 最后一题
                val score = getScore()
                RtCoroutine.runWithinGlobalIO {
                    saveHistory(score)
                    RtCoroutine.runWithinGlobalUI {
                        guessSignView.finished(true, -1, score)
                    }
                }
            }
        } else {
            // A wrong answer on a question that is not the last leaves currentIndex unchanged, so
            // the view can show the right option before calling nextQuestion.
            if (currentIndex < resultDatas.size - 1) {
                // 不是最后一题
                resultDatas[currentIndex].correct = false
                guessSignView.answerFault(resultDatas[currentIndex].correctIndex)
            } else {
                // 最后一题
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

    /**
     * Each question is worth 100 / n points, and the full score is rounded down to a multiple of
     * that; with n = 15, t1 = 90 and t2 = 6, so 2 wrong answers score 78.
     */
    fun getScore(): Int {
        var t1 = 100 - 100 % resultDatas.size
        val t2 = 100 / resultDatas.size
        for (question in resultDatas) {
            if (!question.correct) {
                // 答错
                t1 -= t2
            }
        }
        return t1
    }

    /**
     * Saves a record that has only the start date and difficulty; the end date, score and id
     * strings are left null.
     */
    fun saveUnfinishedHistory() {
        RtCoroutine.runWithinGlobalIO {
            val signSave = GuessSignSave(Rt.env)
            signSave.input.signGameHistory = SignGameHistory(
                System.currentTimeMillis(),
                userId, 1, Date(startTime), null, null, null, null, difficulty
            )
            Rt.env.context.execute(signSave)
        }
    }

    /**
     * Joins the correct option ids into comma-separated strings kept apart for words and
     * sentences, which createQuestion later splits to leave out items already played.
     */
    private suspend fun saveHistory(score: Int) {
        val templateIds = StringBuilder()
        val wordIds = StringBuilder()
        for (question in resultDatas) {
            if (question.isWords) {
                if (wordIds.isNotEmpty()) {
                    wordIds.append(",")
                }
                wordIds.append(question.correctOption.id)
            } else {
                if (templateIds.isNotEmpty()) {
                    templateIds.append(",")
                }
                templateIds.append(question.correctOption.id)
            }
        }
        val signSave = GuessSignSave(Rt.env)
        signSave.input.signGameHistory = SignGameHistory(
            System.currentTimeMillis(),
            userId, 1, Date(startTime), Date(System.currentTimeMillis()),
            score, templateIds.toString(), wordIds.toString(), difficulty
        )
        Rt.env.context.execute(signSave)
    }
}
