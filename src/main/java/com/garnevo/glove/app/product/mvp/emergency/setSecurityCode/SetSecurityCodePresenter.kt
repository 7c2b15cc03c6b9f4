/*
 * Shows the saved emergency security code as a tip and saves a new code entered in four fields.
 * The save runs on the global IO coroutine. It posts the code to the cloud first and writes it to
 * the local store only if the cloud call succeeds. The in-memory RtUser copy is replaced only
 * after the local write returns a non-negative result.
 */
package com.garnevo.glove.app.product.mvp.emergency.setSecurityCode

import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalUserEmergency
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.UpdateUserEmergencySecurityCodeRequest
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtNetwork
import com.garnevo.glove.app.product.manager.RtUser
import java.util.Date

class SetSecurityCodePresenter(var view: SetSecurityCodeFragment) : SetSecurityCodeContract.Presenter {
    override fun init() {
        loadExistSecurityCode()
    }

    private fun loadExistSecurityCode() {
        val userEmergency = RtUser.userEmergencyInfo
        val existSecurityCode: Int? = userEmergency?.securityCode
        // Does nothing when there is no cached record or no stored code.
        existSecurityCode?.let {
            // For example, 7 is shown as "0007".
            view.updateCodeInputTips("%04d".format(it))
        }
    }

    override fun saveSecurityCode(code1: String, code2: String, code3: String, code4: String) {
        // A blank field ends the save without any fail update on the view.
        if (code1.isBlank() || code2.isBlank() || code3.isBlank() || code4.isBlank()) return
        // The fields "1", "2", "3" and "4" join to "1234".
        val code = "${code1}${code2}${code3}${code4}"
        // A missing profile ends the save here, because building a new record later dereferences
        // the profile with !!.
        RtUser.userProfile ?: return
        saveSecurityCode(code)
    }

    private fun saveSecurityCode(code: String) {

        RtCoroutine.runWithinGlobalIO {
            if (!RtNetwork.internetConnected) {
                view.updateSaveFailState()
                return@runWithinGlobalIO
            }

            // With no cached emergency info, a new record is made for the profile's id, with every
            // other field null.
            val userEmergency = RtUser.userEmergencyInfo
                ?: LocalUserEmergency(RtUser.userProfile!!.id, null, null, null, null, null, null, null, Date())

            // Four digit fields joined as text become an Int, so "0123" is stored as 123; the tip
            // pads it back to four digits.
            userEmergency.securityCode = code.toInt()
            // The update time is sent to the cloud as text through Converters.
            userEmergency.updateTime = Date()

            val emergencyRequestApiResponse = Rt.env.cloudManager.post(
                CloudApiManager.Url.Emergency.updateUserEmergencySecurityCode,
                UpdateUserEmergencySecurityCodeRequest(
                    userId = userEmergency.userId,
                    securityCode = userEmergency.securityCode!!,
                    updateTime = Converters().date2String(userEmergency.updateTime)!!
                ),
                UpdateUserEmergencySecurityCodeRequest::class.java, CommonResponse::class.java
            )

            // A rejected request shows the fail state on the UI thread and reports an error.
            if (!emergencyRequestApiResponse.successful) {
                RtCoroutine.runWithinGlobalUI {
                    view.updateSaveFailState()
                }
                // UserNotExists reports a string resource, and any other code reports a fixed
                // message. Both branches return, so the local write is skipped.
                Error.translate(emergencyRequestApiResponse.errorCode).run {
                    return@runWithinGlobalIO when (this) {
                        Error.UserNotExists -> {
                            Rt.report(R.string.session_rt_user_not_exists)
                        }
                        else -> {
                            Rt.report("更新失败")
                        }
                    }
                }
            }

            val result = Rt.env.roomManager.setUserEmergency(userEmergency)

            // The cached info is replaced only when the result is above -1, so the next init shows
            // the new code.
            if (result > -1) {
                RtUser.userEmergencyInfo = userEmergency
                RtCoroutine.runWithinGlobalUI {
                    view.updateSaveSuccessState()
                }
            }

        }
    }

}
