/*
 * Decides whether a template is the user's configured emergency template, and opens the emergency
 * security-code dialog either from a glove trigger or from a normal button. Both trigger paths
 * share the isDialogShow flag as a guard. Only onDialogShow and onDialogDismiss change that flag,
 * so the dialog must report when it shows and when it is dismissed for repeated triggers to be
 * ignored.
 */
package com.garnevo.glove.app.product.manager

import com.tencent.bugly.crashreport.CrashReport
import com.garnevo.glove.app.product.activity.MainActivity
import com.garnevo.glove.app.product.mvp.emergency.emergencyTriggerDialog.EmergencyTriggerDialogFragment

/**
 * @Description: 用户紧急状态，安全码，紧急模板信息
 */
object UserEmergencyManager {

    /**
     * Other code can read this but only this object can write it. It stays false until
     * onDialogShow is called, so the trigger methods alone never block a second dialog.
     */
    var isDialogShow = false
        private set

    /**
     * @description: 判断新模板和安全码模板是否是一样的
     */
    fun isUserEmergencyTemplate(templateId: Long): Boolean {
        var isEmergencyTemplate = false
        RtUser.userEmergencyInfo?.let {
            // All three fields must be non-null before the id is compared. For example, with a
            // stored template id of 5 and templateId 5 but a null securityCode, the result stays
            // false.
            if (it.securityCode != null && it.emergencyTemplateData != null && it.emergencyTemplateName != null) {

                val id = it.emergencyTemplateId
                if (id != null && id == templateId) {
                    isEmergencyTemplate = true
                }
            }
        }
        return isEmergencyTemplate
    }

    /**
     * @description: 手套触发用户紧急状态
     */
    fun triggerUserEmergencyByGlove() {
        if (isDialogShow) return

        RtUser.userEmergencyInfo?.let {
            // Unlike triggerUserEmergencyNormal, this path opens the dialog only when the
            // emergency info and its template id both exist. The id itself is not used.
            it.emergencyTemplateId?.let { id ->
                RtCoroutine.runWithinGlobalUI {
                    Log.cover({
                        //因为UI需要的窗口需要依附Activity,先这样获取Activity。
                        val fragmentManager =
                            (Rt.appContext as MainActivity).supportFragmentManager
                        EmergencyTriggerDialogFragment().show(
                            fragmentManager,
                            "emergency_dialog"
                        )
                    }, {
                        //TODO 这里应该提示用户，弹窗出不来是不能输入安全码的。这个表情页面设置安全码，实在应该提示用户设置了安全码，正常流程下应该有双手套的数据了
                        android.util.Log.e("emergency", "安全码窗口弹出失败")
                        // The failure block logs the error and posts the exception to the Bugly
                        // crash report instead of rethrowing it.
                        CrashReport.postCatchedException(it)
                    })
                }
            }
        }
    }

    /**
     * @description: 点击正常按钮触发紧急状态
     */
    fun triggerUserEmergencyNormal() {
        if (isDialogShow) return

        RtCoroutine.runWithinGlobalUI {
            Log.cover({
                //因为UI需要的窗口需要依附Activity,先这样获取Activity。
                val fragmentManager =
                    (Rt.appContext as MainActivity).supportFragmentManager
                EmergencyTriggerDialogFragment().show(fragmentManager, "emergency_dialog")
            }, {
                //TODO 这里应该提示用户，弹窗出不来是不能输入安全码的。这个表情页面设置安全码，实在应该提示用户设置了安全码，正常流程下应该有双手套的数据了
                android.util.Log.e("emergency", "安全码窗口弹出失败")
                CrashReport.postCatchedException(it)
            })
        }
    }

    /**
     * @description: 为了避免手套多次触发，保证紧急状态弹窗不重复弹出
     */
    fun onDialogDismiss() {
        isDialogShow = false
    }

    fun onDialogShow() {
        isDialogShow = true
    }
}
