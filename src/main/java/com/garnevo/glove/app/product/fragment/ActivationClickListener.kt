/*
 * Opens the activity-recording dialog when the glove is connected over Bluetooth, and otherwise
 * shows a notice dialog. It builds a RecordManager from the fragment's inflated layout, its
 * success and cancel callbacks, and a save lambda, stores it on the fragment, and shows it. The
 * save lambda runs SaveStudiedTemplate in a GlobalScope coroutine. On success it updates the
 * cached highest score, refreshes the lesson UI on the UI thread, and reports Success; otherwise
 * it reports Fail.
 */
package com.garnevo.glove.app.product.fragment

import android.view.View
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.vip.SaveStudiedTemplate
import com.garnevo.glove.app.product.interfaces.ActivationStrategyOverlay
import com.garnevo.glove.app.product.manager.RecordManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.showCustomDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class ActivationClickListener(private val fragment: StudySystemCategoryFragment) : View.OnClickListener {
    override fun onClick(src: View?) {
        if (!RtBluetooth.bluetoothConnected) {
            showCustomDialog(fragment.requireContext(), "手套未连接", "激活词条需要用到手套，请先到“面对面-校准”连接手套后再进入游戏", "确定")
        } else {
            // Each click replaces any earlier manager in fragment._recordManager, which
            // CloseRecordManagerAction later closes. The `!!` requires the current
            // _studyingTemplateId to have an entry in _lessonMetas; otherwise this throws before
            // the dialog is built.
            fragment._recordManager = RecordManager(
                fragment._context,
                fragment._layoutInflater.inflate(R.layout.control_activate_process_v2, null),
                onwhenTestSucceededElse = fragment::onWhenSuccess,
                onwhenCanceledElse = fragment::onWhenSuccessCancel,
                activationStrategy = ActivationStrategyOverlay(fragment._lessonMetas[fragment._studyingTemplateId]!!.name),
                saveAction = { data: String?, score: Int ->
                    runBlocking {
                        // runBlocking holds whatever thread calls saveAction until await returns,
                        // so the caller gets the SaveResult synchronously.
                        GlobalScope.async { // lambda表达式的值等于async的值
                            val command = SaveStudiedTemplate(Rt.env)
                            command.input.studyingTemplateId = fragment._studyingTemplateId
                            // Null recording data is saved as an empty string.
                            command.input.recordingData = data ?: ""
                            command.input.score = score
                            Rt.env.context.execute(command)
                            if (command.output.successful) {
                                // The cached score changes only after a successful save; the safe
                                // call skips it if the meta entry is gone.
                                fragment._lessonMetas[fragment._studyingTemplateId]?.studyHighestScore = score.toFloat()

                                // The coroutine may not run on the UI thread, so the view update
                                // is routed through the UI helper.
                                RtCoroutine.runWithinGlobalUI {
                                    fragment.setLessonStudiedUIState()
                                }

                                RecordManager.SaveResult.Success
                            } else {
                                RecordManager.SaveResult.Fail
                            }
                        }.await()
                    }
                }
            )
            fragment._recordManager?.showDialog()
        }
    }
}
