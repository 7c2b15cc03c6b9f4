/*
 * Runs a text-to-sign quiz: it builds a list of questions, feeds glove payloads into the
 * recognizer, compares the recognized sign name with the current question's correct option, and
 * stores the result. Data flows from mPayloadDataArrivedHandler through
 * Rt.recognizerHelper.recognize into handleRecognitionFinish, which calls answerCorrect or
 * answerFault. Those two update the LiveData counters, then either move to the next question or
 * save a finished history record. questionState works as a gate, because only NORMAL accepts a
 * grade and nextQuestion sets it back. enableGlove registers both handlers, and loadData clears
 * old state before it fills resultDatas.
 */
package com.garnevo.glove.app.product.mvp.texttosign

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garnevo.glove.app.product.business.command.vip.GuessSignSave
import com.garnevo.glove.app.product.database.SignGameHistory
import com.garnevo.glove.app.product.entity.PayloadData
import com.garnevo.glove.app.product.entity.Text2SignQuestion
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

class Text2SignViewModel : ViewModel() {

    /**
     * NORMAL means the current question still waits for an answer. FAULT and CORRECT mean it has
     * been graded.
     */
    enum class QuestionState {
        NORMAL,
        FAULT,
        CORRECT
    }

    var startTime: Long = 0
    var currentIndex = 0
    var totality = 0
    val questionsNum = 50
    var userId = 0
    val resultDatas = mutableListOf<Text2SignQuestion>() // 保存作答结果


    val currentQuestion = MutableLiveData<Text2SignQuestion>()

    val yourAnswer = MutableLiveData<String>("答案")
    val isBegun = MutableLiveData<Boolean>(false)

    val questionState = MutableLiveData<QuestionState>(QuestionState.NORMAL)

    val correctNum = MutableLiveData<Int>(0)

    val faultNum = MutableLiveData<Int>(0)


    /**
     * resetData writes LiveData with .value, so this must be called on the main thread. The
     * background block uses postValue instead.
     */
    fun loadData() {
        resetData()
        RtCoroutine.runWithinGlobalDefault {
            startTime = System.currentTimeMillis()
            resultDatas.addAll(generateText2SignQuestions(this@Text2SignViewModel, questionsNum))
            // totality comes from the list actually produced, not from questionsNum.
            totality = resultDatas.size
            currentQuestion.postValue(resultDatas.firstOrNull())
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun setupGameTemplatePool() {
        RtCoroutine.runWithinGlobalDefault {
            TemplateScoreManager.updateText2SignPool()
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun setupCommunicationTemplatePool() {
        RtCoroutine.runWithinGlobalDefault {
            TemplateScoreManager.updateCommunicationTemplatePool()
        }
    }

    var gloveEnable = true

    /**
     * Registers this model's recognizing manager and payload handler, so glove input starts
     * reaching handleRecognitionFinish.
     */
    fun enableGlove() {
        Rt.recognizerHelper.configGestureGroupRecognizingTestManager(mGestureGroupRecognizingTestManager)
        RtBluetooth.channelHandler.configPayloadDataArrivedHandler(mPayloadDataArrivedHandler)
        gloveEnable = true
    }

    /**
     * The handlers stay registered. Payloads are simply dropped while the flag is false.
     */
    fun disableGlove() {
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
        // Example: with 50 questions, index 49 gives 49+1 >= 50, so it returns true. An empty list
        // also counts as finished.
        return currentIndex + 1 >= totality
    }

    val score: Int
        get() {
            // Each wrong answer costs 100/size points, and the start value drops the remainder.
            // With 50 questions, pre is 2 and the start is 100. With 30 questions, pre is 3 and
            // the start is 90.
            val pre = 100 / resultDatas.size
            var score = 100 - 100 % resultDatas.size
            resultDatas.forEach { answer ->
                if (!answer.correct) {
                    score -= pre
                }
            }
            return score
        }

    private fun answerCorrect() {
        // Grades each question at most once. Further recognitions are ignored until nextQuestion
        // resets the state.
        if (questionState.value != QuestionState.NORMAL) return
        RtCoroutine.runWithinGlobalUI {
            currentQuestion.value!!.correct = true
            questionState.value = QuestionState.CORRECT
            correctNum.value = (correctNum.value as Int) + 1
            if (isFinished()) {
                saveHistory()
            } else {
                // Keeps the CORRECT state shown for one second before advancing.
                delay(1000)
                nextQuestion()
            }
        }
    }

    /**
     * Does not advance. The state stays FAULT until nextQuestion runs.
     */
    fun answerFault() {
        if (questionState.value != QuestionState.NORMAL) return
        RtCoroutine.runWithinGlobalUI {
            currentQuestion.value!!.correct = false
            questionState.value = QuestionState.FAULT
            faultNum.value = (faultNum.value as Int) + 1
            if (isFinished()) {
                saveHistory()
            }
        }
    }


    fun nextQuestion() {
        currentIndex += 1
        // Callers must make sure currentIndex+1 is still inside resultDatas, which isFinished
        // checks. The .value writes require the main thread.
        currentQuestion.value = resultDatas[currentIndex]
        questionState.value = QuestionState.NORMAL
        yourAnswer.value = ""
    }

    /**
     * Records only the start time for an abandoned game. End time, score and question ids are left
     * null.
     */
    fun saveUnfinishedHistory() {
        RtCoroutine.runWithinGlobalDefault {
            Rt.env.context.execute(
                GuessSignSave(
                    Rt.env
                ).also {
                    it.input.signGameHistory = SignGameHistory(
                        System.currentTimeMillis(),
                        userId,
                        2,
                        Date(startTime),
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                })
        }
    }

    fun saveHistory() {
        // Builds a comma-separated id list, where the comma goes before every entry after the
        // first. For example, ids 4, 9, 12 give "4,9,12".
        var questionIds = StringBuilder()
        var distance = 0
        resultDatas.forEach {
            if (distance > 0) {
                questionIds.append(",")
            }
            questionIds.append(it.correctOption.id)
            distance++
        }

        RtCoroutine.runWithinGlobalDefault {
            Rt.env.context.execute(
                GuessSignSave(
                    Rt.env
                ).also {
                    it.input.signGameHistory = SignGameHistory(
                        System.currentTimeMillis(),
                        userId,
                        2,
                        Date(startTime),
                        Date(System.currentTimeMillis()),
                        score,
                        questionIds.toString(),
                        null,
                        null
                    )
                })
        }
    }

    fun forBegun() {
        isBegun.postValue(true)
    }


    fun forEnded() {
        isBegun.postValue(false)
    }

    /**
     * Only the first recognition result is used.
     */
    fun handleRecognitionFinish(successful: Boolean, result: List<String>) {
        Log.cover({
            if (!successful) return@cover
            if (TemplatePool.metaTemplate.isEmpty()) {
                Rt.report("系统需要些时间，请稍后再试。")
                return@cover
            }
            var answer = result[0]
            // Strips everything from the last underscore onward. For example, "hello_2" becomes
            // "hello" and "a_b_3" becomes "a_b".
            val lastIndex = answer.lastIndexOf('_')
            if (lastIndex != -1) {
                answer = answer.substring(0, lastIndex)
            }
            android.util.Log.d("gloveState", "我的答案->${answer}")
            // The recognized answer is shown even when the question is already graded. Only the
            // grading below is gated.
            yourAnswer.postValue(answer)

            if (questionState.value != QuestionState.NORMAL) return@cover
            val question = currentQuestion.value!!
            val isRight = (answer == question.correctOption.name)
            if (isRight) {
                answerCorrect()
            } else {
                answerFault()
            }
        })
    }

    /**
     * The begin and end callbacks toggle isBegun with postValue, so they can run off the main
     * thread.
     */
    val mGestureGroupRecognizingTestManager = GestureGroupRecognizingTestManager(
        ::forBegun,
        ::forEnded,
        null,
        RtUI.realtimeSensorData::onRealtimeSensorDataArrived
    )

    /**
     * Recognition runs only while gloveEnable is true.
     */
    val mPayloadDataArrivedHandler: (payloadData: PayloadData) -> Unit = {
        if (gloveEnable) {
            Rt.recognizerHelper.recognize(
                true,
                ::handleRecognitionFinish,
                it
            )
        }
    }

}
