/*
 * Deletes a user template picked from search results by running a DeleteUserTemplate command with
 * the template's id and name. On success it switches to the global UI context. There it removes
 * the item from the user template, current library and search result lists, refreshes the count,
 * title, list and search view, and clears userTemplateDeleting.
 */
package com.garnevo.glove.app.product.mvp.library

import com.garnevo.glove.app.product.business.command.vip.DeleteUserTemplate
import com.garnevo.glove.app.product.entity.LibraryItemVer3
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

/**
 * 删除用户模板(搜索结果)
 */
private suspend fun LibraryPresenter.deleteSearchResultUserTemplate(libraryItem: LibraryItemVer3) {
    val deleteCommand = DeleteUserTemplate(Rt.env)
    deleteCommand.input.let {
        /*删除用户模板的id和名称*/
        it.deletingUserTemplateID =
            libraryItem.templateData!!.id
        // templateData must be non-null, or the !! throws before the command runs.
        it.deletingUserTemplateName = libraryItem.templateData!!.name
    }
    Rt.env.context.execute(deleteCommand)
    // The lists change only when the command reports success. Otherwise the method ends without
    // any UI work.
    if (deleteCommand.output.successful) {
        RtCoroutine.runWithinGlobalUI {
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
            /*从当前的搜索结果中移除*/
            mSearchResultLibraryData.remove(libraryItem)
            /*更新搜索结果*/
            mView.showSearchResult(mSearchResultLibraryData, keyWord)
            /*删除完毕标识*/
            userTemplateDeleting = false
        }
    }
}
