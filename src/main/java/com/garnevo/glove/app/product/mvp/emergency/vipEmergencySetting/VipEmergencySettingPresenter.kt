/*
 * Drives the VIP help-sentence screen. activateUserEmergencyTemplate checks the name and the glove
 * connection, then opens a RecordManager dialog whose save step, SaveEmergencyInfoAction, is given
 * this presenter. While the dialog's view is attached, the recognizer's begin and end events reach
 * forBegun and forEnded, which move the recorder's state machine; detaching the view removes that
 * routing. saveUserEmergencyInfo stores the result in the cloud first and then in Room, and only
 * after both succeed does it update RtUser and the template pool.
 */
package com.garnevo.glove.app.product.mvp.emergency.vipEmergencySetting

import android.view.View
import androidx.fragment.app.Fragment
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalUserEmergency
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.UpdateUserEmergencyTemplateRequest
import com.garnevo.glove.app.product.interfaces.ActivationStrategyAdd
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.GestureGroupRecognizingTestManager
import com.garnevo.glove.app.product.manager.RecordManager
import com.garnevo.glove.app.product.manager.RecordStateMachine
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtDB
import com.garnevo.glove.app.product.manager.RtNetwork
import com.garnevo.glove.app.product.manager.RtUser
import com.garnevo.glove.app.product.manager.TemplateScoreManager
import com.garnevo.glove.app.product.util.showCustomDialog
import java.util.Date

/**
 * The VIP help sentence: its sign is recorded with the glove (RecordManager) and saved as the
 * emergency template, locally and in the cloud; its text is what the alarm speaks.
 */
class VipEmergencySettingPresenter(val view: VipEmergencySettingContract.View) : VipEmergencySettingContract.Presenter {

    /**
     * Set only after both checks pass and just before recording starts; SaveEmergencyInfoAction
     * receives this presenter.
     */
    var inputtingEmergencyTemplateName = ""
    /**
     * Null until the first activation, so forBegun and forEnded do nothing before then; each
     * activation replaces it with a new manager.
     */
    private var recordManager: RecordManager? = null

    override fun init() {
        // With no stored emergency info, the view starts with an empty name.
        view.init(RtUser.userEmergencyInfo?.emergencyTemplateName ?: "")
        // Without any guardian number the help sentence is of no use, so the profile is opened.
        GuardianSetupCheck(this).invoke()
    }

    override fun activateUserEmergencyTemplate(inputtingTemplateName: String) {
        // The view must be a Fragment; the cast throws otherwise. The fragment provides the
        // context and the inflater for the dialogs.
        val fragment = view as Fragment
        // The name check comes before the glove check, and neither failure changes any state here.
        if (inputtingTemplateName.isEmpty()) {
            Rt.report("请输入求助语句")
            return
        }
        if (!RtBluetooth.bluetoothConnected) {
            showCustomDialog(fragment.requireContext(), "手套未连接", "激活求助语句需要用到手套，请先连接手套", "确定")
            return
        }
        inputtingEmergencyTemplateName = inputtingTemplateName
        val dialogContentView = fragment.layoutInflater.inflate(R.layout.control_activate_process_v2, null)
        recordManager = RecordManager(
            fragment.requireContext(),
            dialogContentView,
            activationStrategy = ActivationStrategyAdd(),
            saveAction = SaveEmergencyInfoAction(this)
        )
        // The sign's begin and end reach the dialog while it shows, as on the other recording screens.
        Rt.recognizerHelper.configGestureGroupRecognizingTestManager(GestureGroupRecognizingTestManager(::forBegun, ::forEnded))
        // When the dialog's view leaves the window, however the dialog closed, the gesture routing
        // set above is cleared, so later signs no longer move this recorder.
        dialogContentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                Rt.recognizerHelper.configGestureGroupRecognizingTestManager(null)
            }
        })
        recordManager?.showDialog()
    }

    fun forBegun() {
        // Begin and End move the recorder's state machine; with no recorder yet these calls do
        // nothing.
        recordManager?.transferState(RecordStateMachine.Action.Begin)
    }

    fun forEnded() {
        recordManager?.transferState(RecordStateMachine.Action.End)
    }

    /**
     * Saves name and recorded data as the user's emergency template; the cloud first, then Room,
     * as the security code is saved.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun saveUserEmergencyInfo(templateName: String, templateData: String): Boolean {
        // Without a logged-in profile the save fails without any report.
        val profile = RtUser.userProfile ?: return false
        if (!RtNetwork.internetConnected) {
            Rt.report("网络未连接")
            return false
        }
        // A user with no emergency record gets a new one under the profile's id, with every
        // optional field null and the current time.
        val userEmergency = RtUser.userEmergencyInfo
            ?: LocalUserEmergency(profile.id, null, null, null, null, null, null, null, Date())
        // The template id is always the default one, so each save overwrites the same template.
        userEmergency.emergencyTemplateId = RtDB.EmergencyTemplateDefaultId
        userEmergency.emergencyTemplateName = templateName
        userEmergency.emergencyTemplateData = templateData
        // The time is stamped once, so the cloud request and the Room row carry the same
        // updateTime.
        userEmergency.updateTime = Date()

        val response = Rt.env.cloudManager.post(
            CloudApiManager.Url.Emergency.updateUserEmergencyTemplate,
            UpdateUserEmergencyTemplateRequest(
                userId = userEmergency.userId,
                emergencyTemplateId = userEmergency.emergencyTemplateId!!,
                emergencyTemplateName = templateName,
                emergencyTemplateData = templateData,
                updateTime = Converters().date2String(userEmergency.updateTime)!!
            ),
            UpdateUserEmergencyTemplateRequest::class.java, CommonResponse::class.java
        )
        // If the cloud refuses, nothing is written to Room and RtUser keeps its object.
        if (!response.successful) {
            Rt.report("更新失败")
            return false
        }
        // A negative result from setUserEmergency counts as failure; RtUser is assigned only after
        // the row is stored.
        if (Rt.env.roomManager.setUserEmergency(userEmergency) < 0) return false
        RtUser.userEmergencyInfo = userEmergency
        // The emergency template takes part in recognition through the template pool.
        TemplateScoreManager.updateTemplatePoolIncrement()
        return true
    }
}
