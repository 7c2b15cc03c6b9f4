/*
 * Runs a three-step gesture activation dialog: the user records a gesture twice, then performs it
 * once more as a test. A RecordStateMachine built in init calls back into the private onWhen*
 * methods. Each one updates the dialog views inside RtCoroutine.runWithinGlobalUI and calls its
 * optional external hook. The Ended handlers read Rt.recognizerHelper.latestRecognizingData and
 * push the machine on. The two recordings build up in _recordingData; the test handler checks that
 * the test frames best match one of them within its threshold, then passes the compressed
 * recordings and a 1–5 score to saveAction. showDialog must run first, because it binds the views
 * that every UI callback touches.
 */
package com.garnevo.glove.app.product.manager

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.databinding.ControlActivateProcessV2Binding
import com.garnevo.glove.app.product.interfaces.ActivationStrategyAdd
import com.garnevo.glove.app.product.interfaces.ActivationStrategyOverlay
import com.garnevo.glove.app.product.interfaces.IActivationStrategy
import com.garnevo.glove.lib.algorithm.TemplateHelper
import com.garnevo.glove.lib.algorithm.TemplatePool
import com.garnevo.glove.lib.algorithm.entity.DDTWRecord
import com.garnevo.glove.lib.algorithm.entity.GestureFormat
import com.garnevo.glove.lib.algorithm.entity.LocalTemplateCore
import com.garnevo.glove.lib.algorithm.entity.TemplateFormat
import kotlinx.coroutines.runBlocking
import java.util.Date

/**
 * 两次学习 + 一次测试
 */
class RecordManager(
    /**
     * UI环境
     */
    private val dialogContext:Context,
    private val dialogContentView:View,
    private var onDialogCancel:((DialogInterface) -> Unit)? = null,

    /**
     * get-go 导航通知
     */
    private val onWhenFirstWaitingElse:(()->Unit)? = null,
    private val onwhenFirstBegunElse:(()->Unit)?=null,
    private val onwhenFirstEndedElse:(()->Unit)? = null,

    private val onwhenSecondWaitingElse:(()->Unit)?= null,
    private val onwhenSecondBegunElse:(()->Unit)?= null,
    private val onwhenSecondEndedElse:(()->Unit)?= null,

    private val onwhenTestWaitingElse:(()->Unit)?= null,
    private val onwhenTestBegunElse:(()->Unit)?=null,
    private val onwhenTestEndedElse:(()->Unit)?= null,

    private val onwhenTestSucceededElse:(()->Unit)?= null,
    private val onwhenTestFailedElse:(()->Unit)?= null,

    /**
     * g-end 导航通知
     */
    private val onwhenFinishedElse:(()->Unit)?= null,
    private val onwhenCanceledElse:(()->Unit)?= null,

    private val activationStrategy: IActivationStrategy,
    /**
     * 保存 模板 的 逻辑由外部提供
     */
    private val saveAction:(String,Int) -> SaveResult
    ) {
    /**
     * With exactly these two constants, the when on saveAction's result in onWhenTestEnded covers
     * every case without an else branch.
     */
    enum class SaveResult {
        /**
         * [Success] 保存成功，状态机转移到 TestSucceed
         */
        Success,
        /**
         * [Fail] 保存失败，状态机转移到 TestFail
         */
        Fail
    }
    // UI
    private var _dialogActivateProcess: AlertDialog? = null
    /**
     * These views are lateinit and are bound only on the first showDialog call, so any callback
     * that touches them before then throws UninitializedPropertyAccessException.
     */
    private lateinit var _llActivateSuccess: LinearLayout
    private lateinit var _clActivateStep: ConstraintLayout
    private lateinit var _tvActivateSuccess: TextView
    private lateinit var _tvMessage: TextView
    private lateinit var _tvActivateStep: TextView

    /**
     * resetUI sets this to false and onWhenTestSucceeded sets it to true; onWhenCanceled reads it
     * to decide whether the outer cancel hook fires.
     */
    private var isActivateSuccess: Boolean = false
    private var _recordStateMachine: RecordStateMachine

    /**
     * Index 0 holds the first recording and index 1 the second; onWhenTestEnded reads both
     * indices, so it relies on both recordings having been accepted.
     */
    private var _recordingData  = arrayListOf<LocalTemplateCore>()
    private var _testingData    = arrayListOf<LocalTemplateCore>()
    /**
     * This stays empty until a test is rejected for a mismatch. onWhenTestFailed substitutes it
     * into the failure text.
     */
    private var _latestTestFailedForErrorMappingTemplateName = ""

    /**
     * Kotlin initializes members in declaration order, so this block runs before the
     * resource-string properties declared further down are set; it must not trigger a callback
     * that reads them.
     */
    init {
        // Each state of the machine is wired to one private handler below, so adding a state means
        // adding both a callback field and a handler here.
        val stateCallback = RecordStateMachine.StateCallback().apply {
            whenFirstWaiting = ::onWhenFirstWaiting
            whenFirstBegun = ::onWhenFirstBegun
            whenFirstEnded = ::onWhenFirstEnded

            whenSecondWaiting = ::onWhenSecondWaiting
            whenSecondBegun = ::onWhenSecondBegun
            whenSecondEnded = ::onWhenSecondEnded

            whenTestWaiting = ::onWhenTestWaiting
            whenTestBegun = ::onWhenTestBegun
            whenTestEnded = ::onWhenTestEnded

            whenTestSucceeded = ::onWhenTestSucceeded
            whenTestFailed = ::onWhenTestFailed

            whenFinished = ::onWhenFinished
            whenCanceled = ::onWhenCanceled
        }

        _recordStateMachine = RecordStateMachine(stateCallback)

        // Assigned after construction, so the dismiss listener built in showDialog sends Cancel to
        // the state machine whenever the dialog goes away.
        onDialogCancel = {
            _recordStateMachine.transfer(RecordStateMachine.Action.Cancel)
        }
    }

    /**
     * Builds the dialog only once and reuses it on later calls. Each call resets the texts, shows
     * the dialog and starts the flow again at WaitFirst.
     */
    fun showDialog(){
        if(_dialogActivateProcess == null){
            val builder = AlertDialog.Builder(dialogContext, R.style.custom_alert_dialog)
            builder.setView(dialogContentView)
            ControlActivateProcessV2Binding.bind(dialogContentView).apply {
                _tvActivateSuccess  = tvActivateSuccess
                _llActivateSuccess  = llActivateSuccess
                _tvMessage          = tvMessage
                _clActivateStep     = clActivateStep
                _tvActivateStep     = activateStepTv
            }
            _dialogActivateProcess  = builder
                .create()
                .apply {
                // Dismissal puts the step layout back, since the success and failure handlers hide
                // it. It then forwards to onDialogCancel.
                setOnDismissListener{
                    _llActivateSuccess.visibility   = View.GONE
                    _clActivateStep.visibility      = View.VISIBLE
                    onDialogCancel?.invoke(it)
                }
            }
        }
        // Tapping the success/finish text cancels the dialog, which reaches Cancel through the
        // dismiss listener.
        _tvActivateSuccess.setOnClickListener { _dialogActivateProcess?.cancel() }

        _dialogActivateProcess?.let {
            resetUI()
            it.show()
        }
        // 此处行为由状态机驱动
        _recordStateMachine.transfer(action = RecordStateMachine.Action.WaitFirst)
    }

    /**
     * Cancelling fires the dismiss listener, so closing from code also sends Cancel to the state
     * machine.
     */
    fun close(){
        _dialogActivateProcess?.cancel()
    }
    /**
     * 重置 UI
     */
    private fun resetUI(){
        // Also runs when a first recording is too short, so the step counter and message return to
        // step one.
        RtCoroutine.runWithinGlobalUI {
            isActivateSuccess           = false

            _tvMessage.textSize = 18.0F
            _tvMessage.text = _Record_rt_tip_1st_waiting
            _tvActivateStep.text = "1"
        }
    }

    /**
     * Ui 触发逻辑
     * 修改 状态机 状态
     */
    fun transferState(action: RecordStateMachine.Action){
        // The outside UI uses this to deliver actions such as a gesture starting or ending; the
        // resulting callbacks come back through the handlers below.
        _recordStateMachine.transfer(action)
    }

    /**
     * Ui 触发逻辑
     * 保存 模板
     */
    fun save(data:String, score:Int):SaveResult {
        // Called from onWhenTestEnded with the compressed recordings; its result decides between
        // TestSucceed and TestFail.
        return saveAction.invoke(data, score)
    }

    /**
     * 动作Ui
     */

    private fun onWhenFirstWaiting(){
        onWhenFirstWaitingElse?.invoke()

        RtCoroutine.runWithinGlobalUI {
            _tvMessage.text = _Record_rt_tip_1st_waiting
        }
    }
    private val _Record_rt_tip_1st_waiting = Rt.getResourceString(R.string.record_rt_tip_1st_waiting)

    private fun onWhenFirstBegun(){
        // Clearing here, and not when the second recording begins, lets a retried second recording
        // append to the single first entry.
        _recordingData.clear()
        onwhenFirstBegunElse?.invoke()

        RtCoroutine.runWithinGlobalUI {
            _tvMessage.text = _Record_rt_detected_begun
        }
    }
    private val _Record_rt_detected_begun = Rt.getResourceString(R.string.record_rt_detected_begun)


    /**
     * The copy snapshots the recognizer's latest data before it can change. With 3 or fewer frames
     * the step restarts: 3 frames are rejected and 4 are accepted. An empty sequence restarts
     * silently, without a report.
     */
    private fun onWhenFirstEnded(){
        val currentData = ArrayList<GestureFormat>().apply {
            addAll(Rt.recognizerHelper.latestRecognizingData)
        }
        if(currentData.size <= 3) {
            resetUI()
            _recordStateMachine.transfer(RecordStateMachine.Action.WaitFirst)
            if(currentData.size > 0)
                Rt.report(Rt.getResourceString(R.string.rt_activation_sequence_too_short))
            return
        }
        // The threshold depends only on the frame count, through TemplatePool.computeThreshold.
        val localTemplateCore = LocalTemplateCore(
                Template =
                currentData, Threshold = TemplatePool.computeThreshold(currentData.size))

        _recordingData.add(localTemplateCore)

        onwhenFirstEndedElse?.invoke()
        _recordStateMachine.transfer(RecordStateMachine.Action.WaitSecond)
    }

    private fun onWhenSecondWaiting(){
        onwhenSecondWaitingElse?.invoke()

        RtCoroutine.runWithinGlobalUI {
            _tvMessage.text = _Record_rt_tip_2nd_waiting
            _tvActivateStep.text = "2"
        }
    }
    private val _Record_rt_tip_2nd_waiting = Rt.getResourceString(R.string.record_rt_tip_2nd_waiting)

    private fun onWhenSecondBegun(){
        onwhenSecondBegunElse?.invoke()

        RtCoroutine.runWithinGlobalUI {
            _tvMessage.text = _Record_rt_detected_begun
        }
    }

    /**
     * Same length rule as the first recording, but a short sample re-enters WaitSecond and calls
     * the first-ended hook. The UI is not reset, so the step counter stays at "2".
     */
    private fun onWhenSecondEnded(){
        val currentData = ArrayList<GestureFormat>().apply {
            addAll(Rt.recognizerHelper.latestRecognizingData)
        }

        if(currentData.size <= 3) {
            onwhenFirstEndedElse?.invoke()
            _recordStateMachine.transfer(RecordStateMachine.Action.WaitSecond)
            if(currentData.size > 0)
                Rt.report(Rt.getResourceString(R.string.rt_activation_sequence_too_short))
            return
        }

        val localTemplateCore = LocalTemplateCore(Template = currentData, Threshold = TemplatePool.computeThreshold(currentData.size))
        _recordingData.add(localTemplateCore)

        onwhenSecondEndedElse?.invoke()
        _recordStateMachine.transfer(RecordStateMachine.Action.WaitTest)
    }

    private fun onWhenTestWaiting(){
        onwhenTestWaitingElse?.invoke()

        RtCoroutine.runWithinGlobalUI {
            _tvMessage.text = _Record_rt_tip_3rd_waiting
            _tvActivateStep.text = "3"
        }
    }
    private val _Record_rt_tip_3rd_waiting = Rt.getResourceString(R.string.record_rt_tip_3rd_waiting)

    private fun onWhenTestBegun(){
        _testingData.clear()
        onwhenTestBegunElse?.invoke()

        RtCoroutine.runWithinGlobalUI {
            _tvMessage.text = _Record_rt_detected_begun
        }
    }

    /**
     * Sets the "activating" text, trims the test sample, builds templates from both recordings and
     * ranks the test against the template pool, then saves and moves to TestSucceed or TestFail.
     * The test-ended hook runs after all of this, whatever the outcome.
     */
    private fun onWhenTestEnded(){
        RtCoroutine.runWithinGlobalUI { _tvMessage.text = _Record_rt_activating    }

        val currentData = ArrayList<GestureFormat>().apply {
            addAll(Rt.recognizerHelper.latestRecognizingData)
        }
        val frames = currentData.run {
            val mapper = ArrayList(this)
            // Walks backward and drops trailing frames whose pitch is below -40, stopping at the
            // first frame that is not. For example, pitches [10, -50, -45] become [10]; a frame at
            // exactly -40 is kept. Removing only the current last index keeps the earlier indices
            // valid.
            for (i in indices.reversed()){
                // 从末尾开始 丢弃 pitch < -40 的 数据
                if(this[i].pitch < -40){
                    mapper.removeAt(i)
                    continue
                }
                else
                    break
            }
            mapper
        }
        // If every frame was trimmed, the test is asked for again. Unlike the recordings, any
        // non-empty test sample is accepted here.
        if(frames.isEmpty()){
            onwhenSecondEndedElse?.invoke()
            _recordStateMachine.transfer(RecordStateMachine.Action.WaitTest)
            return
        }
        else {
            val localTemplateCoreTest = LocalTemplateCore(frames, TemplatePool.computeThreshold(frames.size))
            _testingData.add(localTemplateCoreTest)
        }

        // Both new template names share one date-based head and differ only by the two resource
        // tails.
        val theRecordTemplateNameHead = "${Converters().date2String(Date())}"
        val recordingTemplateName0 = "${theRecordTemplateNameHead}${Rt.getResourceString(R.string.tool_templagte_name_tail_0)}"
        val recordingTemplateName1 = "${theRecordTemplateNameHead}${Rt.getResourceString(R.string.tool_templagte_name_tail_1)}"

        // 首先 创建两个
        fun createTemplateFormat(templateName:String, templateArrayList:ArrayList<GestureFormat>): TemplateFormat {
            // Builds a non-user template with zeroed ids and flags, from the frame list's float
            // array, slices and size-based threshold.
            return TemplateFormat().apply {
                this.isUserTemplate    = false
                this.systemCategoryId  = 0
                this.isTemplatesIncluded = false
                this.isStudied         = false
                this.templateId        = 0
                this.name              = templateName
                this.dataFrame         = TemplateHelper.arrayListToFloatArray(templateArrayList)
                this.threshold         = TemplatePool.computeThreshold(templateArrayList.size)
                this.section           = TemplateHelper.createSlices(templateArrayList)
                this.sectionNumber     = this.section.size
            }
        }

        // 以单个模板为候选，计算目标数据与该模板的距离
        fun ComputeDistance(sourceName:String, sourceTf:TemplateFormat, targetData:ArrayList<GestureFormat>): Int {
            // Wraps one template in a one-entry map and one batch, so the first ranked record is
            // the distance to that template alone.
            val alloWrap =    mutableMapOf(sourceName to sourceTf)
            val batches = TemplatePool.generateBatches(1, alloWrap)
            return TemplatePool.rankTarget(batches, targetData)[0].CFQdistance
        }

        val newEntityTemplateFormat0 = createTemplateFormat(recordingTemplateName0, _recordingData[0].Template)
        val newEntityTemplateFormat1 = createTemplateFormat(recordingTemplateName1, _recordingData[1].Template)

        // The mutual distances between the two recordings, in both directions, form the baseline
        // that eval scores the test distance against.
        val theRecordDistance_0_to_1 = ComputeDistance(recordingTemplateName0, newEntityTemplateFormat0, _recordingData[1].Template)
        val theRecordDistance_1_to_0 = ComputeDistance(recordingTemplateName1, newEntityTemplateFormat1, _recordingData[0].Template)

        // runBlocking holds the calling thread until ranking and saving finish. The
        // return@runBlocking below leaves only this block, so the test-ended hook still runs after
        // a mismatch.
        runBlocking {
            val internalAlloWrap =
            TemplatePool.makeMetaCopy(false).component1().apply {
                // Overlay removes both tail-suffixed names of its target template before adding
                // the new pair; Add only inserts them, so entries that already exist under the
                // same names are replaced.
                when(activationStrategy){
                    is ActivationStrategyOverlay ->{
                        val overlayTargetTemplateName0 =
                            "${activationStrategy.overlayTargetTemplateName}${Rt.getResourceString(R.string.tool_templagte_name_tail_0)}"
                        val overlayTargetTemplateName1 =
                            "${activationStrategy.overlayTargetTemplateName}${Rt.getResourceString(R.string.tool_templagte_name_tail_1)}"

                        if(this.containsKey(overlayTargetTemplateName0))
                            this -= overlayTargetTemplateName0

                        if(this.containsKey(overlayTargetTemplateName1))
                            this -= overlayTargetTemplateName1

                        this[recordingTemplateName0] = newEntityTemplateFormat0
                        this[recordingTemplateName1] = newEntityTemplateFormat1
                    }
                    is ActivationStrategyAdd -> {
                        this[recordingTemplateName0] = newEntityTemplateFormat0
                        this[recordingTemplateName1] = newEntityTemplateFormat1
                    }
                }
            }

            // The test frames are ranked against the whole edited pool, so the test passes only if
            // the new templates beat every existing template.
            val batches = TemplatePool.generateBatches(10, internalAlloWrap)

            val matched:List<DDTWRecord> = TemplatePool.rankTarget(batches, frames)
            val matchedLatest = matched[0]

            // Both conditions must hold: the top record's name is one of the new templates, and
            // its distance is at most that template's threshold, so a distance equal to the
            // threshold passes. Because && short-circuits, the !! lookup runs only when the name
            // matched.
            val hitRe0 = matchedLatest.template == recordingTemplateName0 && matchedLatest.CFQdistance <= internalAlloWrap[recordingTemplateName0]!!.threshold
            val hitRe1 = matchedLatest.template == recordingTemplateName1 && matchedLatest.CFQdistance <= internalAlloWrap[recordingTemplateName1]!!.threshold
            // 最佳匹配必须是新录入的模板之一且在其阈值内，否则测试失败
            if(!(hitRe0 || hitRe1)) {
                // Drops the last two characters of the matched template's name before showing it
                // in the failure message.
                _latestTestFailedForErrorMappingTemplateName = matchedLatest.template.substring(0, matchedLatest.template.length - 1 - 1)
                _recordStateMachine.transfer(RecordStateMachine.Action.TestFail)
                return@runBlocking
            }

            // Both recordings are serialized as a JSON list and compressed before saveAction
            // receives them.
            val recordingDataSerialized = Gson().toJson(_recordingData)
            val recordingStrategySource:SaveResult =
            save(TemplateHelper.compress(recordingDataSerialized),eval(theRecordDistance_0_to_1, theRecordDistance_1_to_0, matchedLatest.CFQdistance))
            when(recordingStrategySource){
                SaveResult.Success -> {
                    _recordStateMachine.transfer(RecordStateMachine.Action.TestSucceed)
                }
                SaveResult.Fail ->{
                    _recordStateMachine.transfer(RecordStateMachine.Action.TestFail)
                }
            }
        }
        onwhenTestEndedElse?.invoke()
    }
    private val _Record_rt_activating = Rt.getResourceString(R.string.record_rt_activating)

    /**
     * 按测试距离相对两次录制互测距离均值的比例打分（1~5）
     */
    private fun eval(sourceScore0:Int, sourceScore1:Int, targetScore:Int):Int{
        val a = targetScore.toFloat()
        val xy = (sourceScore0.toFloat() + sourceScore1.toFloat())

        // Worked example: mutual distances 100 and 120 give a mean of 110, so the cut-offs are
        // 121, 143, 165 and 220. A test distance of 130 scores 4, and 250 scores 1. If both
        // distances are 0, a test distance of 0 scores 5 and any larger one scores 1.
        val eval_01 = 1.1F * (xy) / 2.0F
        val eval_02 = 1.3F * (xy) / 2.0F
        val eval_03 = 1.5F * (xy) / 2.0F
        val eval_04 = 2.0F * (xy) / 2.0F

        val userExperienceRecognization = when{
            a <= eval_01 -> 5
            eval_01 < a && a <= eval_02 -> 4
            eval_02 < a && a <= eval_03 -> 3
            eval_03 < a && a <= eval_04 -> 2
            eval_04 < a -> 1
            else -> 1
        }
        return userExperienceRecognization
    }

    /**
     * The flag is set inside the UI block, so onWhenCanceled sees true only after that block has
     * run.
     */
    private fun onWhenTestSucceeded(){
        RtCoroutine.runWithinGlobalUI{
            isActivateSuccess           = true
            _tvMessage.textSize         = 36.0F
            _tvMessage.text             = _Record_rt_activate_success
            _llActivateSuccess.visibility = View.VISIBLE
            _clActivateStep.visibility          = View.GONE

            _tvActivateSuccess.setText(R.string.record_rt_action_finish)
        }
        onwhenTestSucceededElse?.invoke()
    }

    private val _Record_rt_activate_success = Rt.getResourceString(R.string.record_rt_activate_success)

    /**
     * Reuses the success layout, which holds the finish text that closes the dialog, and hides the
     * step layout. The message has its placeholder replaced by the stored template name.
     */
    private fun onWhenTestFailed(){
        RtCoroutine.runWithinGlobalUI {
            _clActivateStep.visibility          = View.GONE

            _tvMessage.text = _Record_rt_activate_fail.replace(oldValue = Rt.getResourceString(R.string.tool_placeholder_1),
                newValue = _latestTestFailedForErrorMappingTemplateName)

            _llActivateSuccess.visibility       = View.VISIBLE
        }
        onwhenTestFailedElse?.invoke()
    }
    // 激活失败 占位符为 发现的姿态模板
    private val _Record_rt_activate_fail = Rt.getResourceString(R.string.record_rt_activate_fail)


    private fun onWhenFinished(){
        onwhenFinishedElse?.invoke()
    }
    /**
     * 仅在激活成功后 才触发取消回调
     */
    private fun onWhenCanceled(){
        // A cancel or dismiss before a successful test never reaches the outer cancel hook.
        if(!isActivateSuccess) return
        onwhenCanceledElse?.invoke()

    }

}
