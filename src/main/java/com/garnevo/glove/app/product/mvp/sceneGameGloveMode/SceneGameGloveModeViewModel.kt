/*
 * Runs a ten-question sign quiz answered with a glove: glove payloads go to the recognizer, and
 * its top result is compared with the current question's correct option. enableGlove must be
 * called before answers can arrive, because it registers the recognizing manager and the payload
 * handler. After that, gloveEnable decides whether each payload is recognized.
 * handleRecognitionFinish passes each answer to answerCorrect or answerFault, which update the
 * LiveData counters on the UI coroutine and either move to the next question or save the history
 * once the last question is reached. resultDatas, currentIndex and totality are shared quiz state
 * that must be filled before any answer is judged.
 */
package com.garnevo.glove.app.product.mvp.sceneGameGloveMode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garnevo.glove.app.product.business.command.vip.GuessSignSave
import com.garnevo.glove.app.product.database.SignGameHistory
import com.garnevo.glove.app.product.entity.GuessSignQuestion
import com.garnevo.glove.app.product.entity.PayloadData
import com.garnevo.glove.app.product.entity.SceneGameGloveModeQuestion
import com.garnevo.glove.app.product.manager.GestureGroupRecognizingTestManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtUI
import com.garnevo.glove.app.product.manager.TemplateScoreManager
import com.garnevo.glove.lib.algorithm.TemplatePool
import kotlinx.coroutines.delay
import java.sql.Date

class SceneGameGloveModeViewModel : ViewModel() {
    val mGameType = 3
    val mDifficulty = GuessSignQuestion.Difficulty.GLOVE_MODE

    val questionsNum = 10
    val resultDatas = mutableListOf<SceneGameGloveModeQuestion>()

    val currentQuestion = MutableLiveData<SceneGameGloveModeQuestion>()
    val yourAnswer = MutableLiveData("")

    /**
     * 是否开始了
     * false:没开始
     * true:开始了
     */
    val isBegun = MutableLiveData(false)
    val questionState = MutableLiveData(QuestionState.NORMAL)
    val correctNum = MutableLiveData(0)
    val faultNum = MutableLiveData(0)

    var startTime = 0L

    var totality = 0
    /**
     * Index into resultDatas of the question on screen; nextQuestion increments it before reading,
     * so totality must not exceed resultDatas.size.
     */
    var currentIndex = 0

    var userId = 0

    fun loadData() {
        // Reset runs synchronously on the calling thread, before the background load starts, so
        // the load fills an already empty list; resetData sets LiveData with value, so this must
        // be called on the main thread.
        resetData()
        RtCoroutine.runWithinGlobalDefault { loadDataTask(this@SceneGameGloveModeViewModel) }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun setupGameTemplatePool() {
        RtCoroutine.runWithinGlobalDefault { TemplateScoreManager.updateText2SignPool() }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun setupCommunicationTemplatePool() {
        RtCoroutine.runWithinGlobalDefault { TemplateScoreManager.updateCommunicationTemplatePool() }
    }

    // 为false时忽略手套传来的数据
    var gloveEnable = true

    fun enableGlove() {
        // Both handlers are registered again on every call, and only then is the flag turned on.
        Rt.recognizerHelper.configGestureGroupRecognizingTestManager(mGestureGroupRecognizingTestManager)
        RtBluetooth.channelHandler.configPayloadDataArrivedHandler(mPayloadDataArrivedHandler)
        gloveEnable = true
    }

    fun disableGlove() {
        // Only the flag is cleared; the handlers stay registered, so payloads still arrive but are
        // dropped by mPayloadDataArrivedHandler.
        gloveEnable = false
    }

    fun resetData() {
        resultDatas.clear()
        currentIndex = 0

        isBegun.value = false
        questionState.value = QuestionState.NORMAL
        correctNum.value = 0
        faultNum.value = 0
    }

    fun isFinished(): Boolean {
        // True once the current question is the last one, e.g. totality 10 and currentIndex 9
        // gives 10 >= 10.
        if (currentIndex + 1 >= totality) {
            return true
        } else {
            return false
        }
    }

    fun getScore(): Int {
        // The remainder is taken off first and each wrong answer then costs 100 / size. With 10
        // questions the remainder is 0, each question is worth 10, and two wrong answers give 80.
        // An empty list throws ArithmeticException here.
        val remainder = 100 % resultDatas.size
        var score = 100 - remainder
        val subScore = 100 / resultDatas.size

        resultDatas.forEach {
            // 答错的题扣掉该题的分数。
            if (!it.correct) {
                score -= subScore
            }
        }
        return score
    }

    private fun answerCorrect() {
        // Only the first answer to a question counts; the state stays CORRECT or FAULT until
        // nextQuestion sets it back to NORMAL.
        if (questionState.value != QuestionState.NORMAL) {
            return
        } else {
            RtCoroutine.runWithinGlobalUI {
                currentQuestion.value!!.correct = true
                questionState.value = QuestionState.CORRECT
                correctNum.value = (correctNum.value as Int) + 1

                if (isFinished()) {
                    saveHistory()
                } else {
                    // The CORRECT state stays visible for one second before the quiz advances on
                    // its own.
                    delay(1000)
                    nextQuestion()
                }
            }
        }
    }

    fun answerFault() {
        if (questionState.value != QuestionState.NORMAL) {
            return
        } else {
            RtCoroutine.runWithinGlobalUI {
                currentQuestion.value!!.correct = false
                questionState.value = QuestionState.FAULT
                faultNum.value = (faultNum.value as Int) + 1

                // A wrong answer does not advance the quiz; the question stays in the FAULT state
                // until nextQuestion is called from outside.
                if (isFinished()) {
                    saveHistory()
                }
            }
        }
    }

    fun nextQuestion() {
        currentIndex++
        currentQuestion.value = resultDatas[currentIndex]

        questionState.value = QuestionState.NORMAL
        yourAnswer.value = ""
    }

    /**
     * 存为一条未完成的记录：结束时间、评分和题目都为空。
     */
    fun saveUnfinishedHistory() {
        RtCoroutine.runWithinGlobalDefault {
            // Records only the start time; the end time, score and question keys are stored as
            // null.
            Rt.env.context.execute(GuessSignSave(Rt.env).also {
                it.input.signGameHistory = SignGameHistory(
                    System.currentTimeMillis(),
                    userId,
                    mGameType,
                    Date(startTime),
                    null,
                    null,
                    null,
                    null,
                    mDifficulty
                )
            })
        }
    }

    fun saveHistory() {
        // Builds a comma-separated list of the correct option ids in question order, e.g. ids 4, 7
        // and 9 give "4,7,9". The list is built on the caller's thread, while getScore runs inside
        // the background coroutine.
        var questionKeys = StringBuilder()
        resultDatas.forEachIndexed { index, question ->
            if (index > 0) {
                questionKeys.append(",")
            }
            questionKeys.append(question.correctOption.id)
        }

        RtCoroutine.runWithinGlobalDefault {
            Rt.env.context.execute(GuessSignSave(Rt.env).also {
                it.input.signGameHistory = SignGameHistory(
                    System.currentTimeMillis(),
                    userId,
                    mGameType,
                    Date(startTime),
                    Date(System.currentTimeMillis()),
                    getScore(),
                    questionKeys.toString(),
                    null,
                    mDifficulty
                )
            })
        }
    }


    enum class QuestionState {
        NORMAL, FAULT, CORRECT
    }

    /**
     * The begin and end callbacks toggle isBegun through postValue, which may be called off the
     * main thread.
     */
    val mGestureGroupRecognizingTestManager = GestureGroupRecognizingTestManager(
        { forBegun() },
        { forEnded() },
        null,
        RtUI.realtimeSensorData::onRealtimeSensorDataArrived
    )

    /**
     * 手套数据到达时，若手套可用则交给识别器识别。
     */
    val mPayloadDataArrivedHandler: (PayloadData) -> Unit = { payloadData ->
        if (gloveEnable) {
            // Recognition results come back through handleRecognitionFinish.
            Rt.recognizerHelper.recognize(true, ::handleRecognitionFinish, payloadData)
        }
    }

    fun forBegun(){
        isBegun.postValue(true)
    }

    fun forEnded(){
        isBegun.postValue(false)
    }

    fun handleRecognitionFinish(successful: Boolean, result: List<String>) {
        Log.cover({
            if (!successful) {
                return@cover
            }

            // While the template pool is still empty, the user is told to wait and the result is
            // ignored.
            if (TemplatePool.metaTemplate.isEmpty()) {
                Rt.report("系统需要些时间，请稍后再试。")
                return@cover
            }

            // Only the top result is used, and everything from its last underscore on is removed,
            // so "hello_2" becomes "hello"; a name without an underscore is kept as it is.
            var d = result[0]
            var index = d.lastIndexOf('_')
            if (index != -1) {
                d = d.substring(0, index)
            }

            android.util.Log.d("gloveState", "我的答案->" + d)
            yourAnswer.postValue(d)

            // Results that arrive after the question has already been judged update yourAnswer but
            // change no score.
            if (questionState.value != QuestionState.NORMAL) {
                return@cover
            } else {
                if (d == currentQuestion.value!!.correctOption.name) {
                    answerCorrect()
                } else {
                    answerFault()
                }
            }
        })
    }

}
