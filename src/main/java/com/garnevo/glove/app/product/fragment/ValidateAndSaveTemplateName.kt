/*
 * Checks the name typed in the dialog before it is applied. It trims the name, rejects empty
 * input, then looks up a template with the same name for the logged-in user. A match is rejected
 * when adding, or when it belongs to a template other than the one being updated. Otherwise
 * applyTemplateNameChange runs on the UI coroutine. Each rejection reports a message and returns
 * without touching the dialog.
 */
package com.garnevo.glove.app.product.fragment

import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

internal suspend fun RecordTempalteFragmentV2.validateAndSaveTemplateName (dialogFragment: TemplateInputDialogFragment) {
    val newTemplateName = dialogFragment._etTemplateInput.text.toString().trim()

    if (newTemplateName.isEmpty()) {
        Rt.report (Rt.getResourceString(R.string.ut_rt_ex_empty_template_name))
        return
    }

    // This needs a UserLogin command to have been executed earlier; without one, the !! throws.
    val userProfileId = (Rt.env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!! as UserLogin).output.userProfile.id
    val existingTemplate = Rt.env.roomManager.findUserTemplatesByName(
        userId = userProfileId,
        templateName = newTemplateName
    )

    /**
     *  A template with this name already exists
     */
    if (existingTemplate != null) {
        /**
         *  Reject the name unless it belongs to the template being updated
         */
        if (_isAdding || (_updatingUserTemplateId != existingTemplate.id)) {
            // For example, while updating template 5, a match with id 5 passes (the name is
            // unchanged), but a match with id 7 ends here.
            Rt.report(
                getString(R.string.ut_rt_template_exist_alert, newTemplateName)
            )
            return
        }
    }

    // Apply the change
    RtCoroutine.runWithinGlobalUI {
        applyTemplateNameChange(dialogFragment, newTemplateName)
    }
}
