/*
 * Builds the coroutine blocks the validation presenter launches. Each builder returns a suspend
 * CoroutineScope lambda and does not run anything itself, so the caller chooses the scope and
 * dispatcher. The two predicates pick template-pool entries by id and by whether the entry is a
 * user template, so the same id can name both a system entry and a user entry. The save tasks wrap
 * the presenter's save calls for a re-recorded template; the system version looks the id up with
 * getValue, which throws NoSuchElementException when the id is missing.
 */
package com.garnevo.glove.app.product.mvp.validateLibrary

import com.garnevo.glove.app.product.business.command.vip.StartValidation
import com.garnevo.glove.app.product.manager.RecordManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.lib.algorithm.entity.TemplateFormat
import kotlinx.coroutines.CoroutineScope

// Pool entries recorded for the system template with the given id.
val systemTemplateCheck: (TemplateFormat, Long) -> Boolean = { template, id ->
    !template.isUserTemplate && template.templateId == id
}

// Pool entries recorded for the user template with the given id.
val userTemplateCheck: (TemplateFormat, Long) -> Boolean = { template, id ->
    template.isUserTemplate && template.templateId == id
}

/**
 * Runs StartValidation (detaches the glove routing), then starts the scan on the UI thread.
 */
internal fun checkConditionAndStartValidateBlock(presenter: ValidateLibraryPresenter): suspend CoroutineScope.() -> Unit = {
    val command = StartValidation(Rt.env)
    Rt.env.context.execute(command)
    if (command.output.successful) {
        // If the command fails, the block ends without starting validation; on success,
        // startValidate is called on the UI thread, not in the caller's context.
        RtCoroutine.runWithinGlobalUI { presenter.startValidate() }
    }
}

/**
 * Unlike the checking block, this block calls runStartValidate straight away in whatever context
 * the caller launched it, with no command run first.
 */
internal fun startValidateBlock(presenter: ValidateLibraryPresenter): suspend CoroutineScope.() -> Unit = {
    presenter.runStartValidate()
}

// The bad system templates are keyed by their own id, the one being studied again.
internal fun ValidateLibraryPresenter.saveRecordResultForSystemTemplateTask(
    studyingTemplateId: Long,
    data: String,
    score: Int
): suspend CoroutineScope.() -> RecordManager.SaveResult = {
    saveStudiedTemplateWhenValidation(data, score, badSystemTemplateDict.getValue(studyingTemplateId))
}

/**
 * The bad user item is passed as it is, so no dictionary lookup can fail here.
 */
internal fun ValidateLibraryPresenter.saveRecordResultForUserTemplateTask(
    item: ValidateResultBadItem,
    data: String
): suspend CoroutineScope.() -> RecordManager.SaveResult = {
    saveUserTemplate(data, item)
}
