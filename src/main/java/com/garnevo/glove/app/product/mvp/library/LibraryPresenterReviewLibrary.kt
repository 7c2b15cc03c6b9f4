/*
 * Executes a PrepareValidation command for the selected categories and, when it succeeds with
 * templates, passes the resulting ids to the view on the UI.
 */
package com.garnevo.glove.app.product.mvp.library

import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.vip.PrepareValidation
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

internal suspend fun LibraryPresenter.reviewLibrary(systemCategoryIds: List<Int>, containCustomLibrary: Boolean) {
    val prepareValidation = PrepareValidation(Rt.env).also {
        it.input.systemCategoryIds = systemCategoryIds
        it.input.containingUserLibrary = containCustomLibrary
        // Runs inside also, so output is filled before the check below.
        Rt.env.context.execute(it)
    }

    if (prepareValidation.output.successful) {
        with(prepareValidation.output) {
            // Both lists empty: report and skip the view; a failed command does neither.
            if (systemTemplateIds.size == 0 && userTemplateIds.size == 0) {
                Rt.report(R.string.lib_rt_no_templates_in_selected)
                return@with
            }
            RtCoroutine.runWithinGlobalUI { mView.reviewLibraryFinish(systemCategoryIds, systemTemplateIds, userTemplateIds) }
        }
    }
}
