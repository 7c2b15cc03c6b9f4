/*
 * Deletes a user template by running a DeleteUserTemplate command with the template's id and name.
 * The result is then handled on the global UI context. Success removes the item from the user
 * template and current library lists, refreshes the count, title and list, and clears
 * userTemplateDeleting. Failure reports a message.
 */
package com.garnevo.glove.app.product.mvp.library

import com.garnevo.glove.app.product.business.command.vip.DeleteUserTemplate
import com.garnevo.glove.app.product.entity.LibraryItemVer3
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

/**
 * 删除用户模板
 */
private suspend fun LibraryPresenter.deleteUserTemplate(libraryItem: LibraryItemVer3) {
    val deleteCommand = DeleteUserTemplate(Rt.env)
    deleteCommand.input.let {
        /*删除用户模板的id和名称*/
        it.deletingUserTemplateID =
            libraryItem.templateData!!.id
        // templateData must be non-null, or the !! throws before the command runs.
        it.deletingUserTemplateName = libraryItem.templateData!!.name
    }
    Rt.env.context.execute(deleteCommand)

    RtCoroutine.runWithinGlobalUI {
        // The success check sits inside the UI block, so the failure report also runs on the UI
        // context.
        if (deleteCommand.output.successful) {
            /*从用户模板列表中删除*/
            mUserTemplateData.remove(libraryItem)
            /*更新自定义模板数量*/
            updateLibraryTemplateNum()
            /*强制更新库条目标题*/
            mView.forceUpdateLibraryItemTitle()
            /*从当前的库目录中移除*/
            mCurrentLibraryData.remove(libraryItem)
            /*更新显示的库*/
            mView.updateList(mCurrentLibraryData)
            /*删除完毕标识*/
            userTemplateDeleting = false
        } else {
            Rt.report("删除失败")
        }
    }
}
