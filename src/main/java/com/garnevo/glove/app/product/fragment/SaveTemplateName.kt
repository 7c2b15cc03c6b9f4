/*
 * Saves a new template name through the SaveUserTemplate command and reports the outcome to the
 * user. On success the name label is updated and the dialog is dismissed on the UI coroutine. On
 * failure only a message is reported, so the dialog stays open for another try.
 */
package com.garnevo.glove.app.product.fragment

import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.vip.SaveUserTemplate
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

/**
 *  Save new template name
 */
internal suspend fun RecordTempalteFragmentV2.saveTemplateName (dialogFragment: TemplateInputDialogFragment, newTemplateName: String) {
    val saveUserTemplate = SaveUserTemplate(Rt.env).apply {
        input.isAdding = _isAdding
        input.addingUserTemplateName = newTemplateName
        input.updatingUserTemplateId = _updatingUserTemplateId
        input.updatingUserTemplateName = newTemplateName
        input.recordingData = null
    }

    Rt.env.context.execute(saveUserTemplate)

    if(saveUserTemplate.output.successful) {
        Rt.report (Rt.getResourceString(R.string.ut_rt_update_name_success))
        RtCoroutine.runWithinGlobalUI {
            mUserTemplateName.text = newTemplateName
            dialogFragment.dismiss()
        }
    }else {
        Rt.report (Rt.getResourceString(R.string.ut_rt_update_name_fail))
    }
}
