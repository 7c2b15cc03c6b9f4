/*
 * Prepares the recording screen. It builds a RecordingUserTemplate command from the fragment's
 * adding flag and template id, runs it, and sets up everything else only if the command succeeds.
 * The gesture test manager it passes in calls back into the fragment's forBegun and forEnded, and
 * forwards realtime sensor data to RtUI. On success the fragment receives the template being
 * updated and a RecordManager whose save action is fragment.saveRecording. Then the animation area
 * and the stored speed level are set up. The label text and animation-area setup are posted to the
 * UI coroutine, while the rest runs on the caller's coroutine.
 */
package com.garnevo.glove.app.product.fragment

import androidx.navigation.fragment.findNavController
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.vip.RecordingUserTemplate
import com.garnevo.glove.app.product.interfaces.ActivationStrategyAdd
import com.garnevo.glove.app.product.interfaces.ActivationStrategyOverlay
import com.garnevo.glove.app.product.manager.GestureGroupRecognizingTestManager
import com.garnevo.glove.app.product.manager.RecordManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtUI

internal suspend fun onCreateView(fragment:RecordTempalteFragmentV2) {
    // Set up the recording command
    val recordingUserTemplate = RecordingUserTemplate(Rt.env)
    with(recordingUserTemplate.input) {
        isAdding = fragment._isAdding
        userTemplateId = fragment._updatingUserTemplateId
        gestureGroupRecognizingTestManager = GestureGroupRecognizingTestManager(
            fragment::forBegun,
            fragment::forEnded,
            actionRefreshGloveData = RtUI.realtimeSensorData::onRealtimeSensorDataArrived
        )
    }

    // Execute the command
    Rt.env.context.execute(recordingUserTemplate)

    // If the command fails, nothing below runs, so no record manager, animation or speed setup
    // happens for this view.
    if (recordingUserTemplate.output.successful) {
        fragment._updatingUserTemplate = recordingUserTemplate.output.updatingUserTemplate
        // When not adding, the overlay strategy reads _updatingUserTemplate, so the command must
        // have returned a template there; otherwise the !! throws.
        val recordManager = RecordManager (
            dialogContext = fragment._context,
            dialogContentView = fragment._layoutInflator.inflate(R.layout.control_activate_process_v2, null),
            // 激活成功并关闭弹窗后离开此页面
            onwhenCanceledElse = { RtCoroutine.runWithinGlobalUI { fragment.findNavController().navigateUp() } },
            activationStrategy = if(fragment._isAdding) ActivationStrategyAdd()
                            else ActivationStrategyOverlay(fragment._updatingUserTemplate!!.name),
            saveAction = fragment::saveRecording
        )
        fragment._recordManager = recordManager

        /**
         *  Initialize the animation area
         */
        RtCoroutine.runWithinGlobalUI {
            fragment.initAnimationArea()
        }
        RtAnimation.switch(fragment._flUtAnimationContainer)

        /**
         *  Initialize the speed level
         */
        val currentSpeedLevel = Rt.localDataManager.libraryAnimationSpeed
        // The speed level is read once from local storage, then applied to the animation and
        // stored on the fragment so both use the same value.
        RtAnimation.setAnimationSpeed(currentSpeedLevel)
        fragment._currentSpeedLevel = currentSpeedLevel
        RtCoroutine.runWithinGlobalUI {
            fragment._tvUpdateRate.text = currentSpeedLevel.toString()
        }
    }
}
