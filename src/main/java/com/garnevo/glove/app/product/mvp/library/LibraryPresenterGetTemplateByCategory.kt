/*
 * Fetches the system template metadata for one category. Only when the command succeeds does it
 * pass the result to mView.updateLibraryViewer through RtCoroutine.runWithinGlobalUI; a failure
 * leaves the view unchanged.
 */
package com.garnevo.glove.app.product.mvp.library

import com.garnevo.glove.app.product.business.command.vip.GetSystemTemplateMetasByCategoryForUI
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

private suspend fun LibraryPresenter.loadTemplatesByCategory(categoryId: Int)
{

    val systemTemplateCommand = GetSystemTemplateMetasByCategoryForUI(Rt.env)

    // The category must be set on the input before execute runs.
    systemTemplateCommand.input.categoryId = categoryId
    Rt.env.context.execute(systemTemplateCommand)

    if (systemTemplateCommand.output.successful)
    {
        RtCoroutine.runWithinGlobalUI {

            mView.updateLibraryViewer(systemTemplateCommand.output.templateMetas)
        }
    }
}
