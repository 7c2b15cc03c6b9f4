/*
 * Function object that saves the given emergency data under the presenter's current template name
 * and returns the outcome as a RecordManager.SaveResult, blocking the calling thread until the
 * save finishes.
 */
package com.garnevo.glove.app.product.mvp.emergency.vipEmergencySetting

import com.garnevo.glove.app.product.manager.RecordManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

internal class SaveEmergencyInfoAction(private val presenter: VipEmergencySettingPresenter) : (String?, Int) -> RecordManager.SaveResult {
    override fun invoke(data: String?, startIndex: Int): RecordManager.SaveResult = runBlocking {
        val deferred = GlobalScope.async {
            try {
                // Null data makes the non-null assertion throw, which the catch below turns into
                // Fail.
                val saved = presenter.saveUserEmergencyInfo(presenter.inputtingEmergencyTemplateName, data!!)
                if (saved) RecordManager.SaveResult.Success else RecordManager.SaveResult.Fail
            } catch (exception: Exception) {
                RecordManager.SaveResult.Fail
            }
        }

        deferred.await()
    }
}
