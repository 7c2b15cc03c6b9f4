/*
 * Builds a SaveUserTemplate command from the fragment's adding or updating state and the typed
 * name, runs it, and maps its success flag to a SaveResult.
 */
package com.garnevo.glove.app.product.fragment

import com.garnevo.glove.app.product.business.command.vip.SaveUserTemplate
import com.garnevo.glove.app.product.manager.RecordManager
import com.garnevo.glove.app.product.manager.Rt
import kotlinx.coroutines.runBlocking

/**
 *  Save the recorded template under the current template name
 */
internal fun RecordTempalteFragmentV2.saveRecording(data: String, score: Int): RecordManager.SaveResult = runBlocking {
    // Trimmed, so a name of only spaces becomes empty.
    val templateName = mUserTemplateName.text.toString().trim()
    // The same name is given to both the add and update paths; isAdding tells the command which
    // one applies.
    val saveUserTemplate = SaveUserTemplate(Rt.env).apply {
        input.isAdding = _isAdding
        input.addingUserTemplateName = templateName
        input.updatingUserTemplateId = _updatingUserTemplateId
        input.updatingUserTemplateName = templateName
        input.recordingData = data
    }
    // runBlocking keeps the calling thread waiting until this command returns.
    Rt.env.context.execute(saveUserTemplate)
    if (saveUserTemplate.output.successful) RecordManager.SaveResult.Success else RecordManager.SaveResult.Fail
}
