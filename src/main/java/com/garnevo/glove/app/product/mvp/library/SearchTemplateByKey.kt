/*
 * Rebuilds the flat search result list for a key: every library header is added with its
 * search-expanded flag set, followed by its matching templates. User-library templates are
 * filtered by name, and system templates are looked up by category and key. Each header's
 * showNoTemplate flag records whether anything matched, and the view is then fully refreshed on
 * the UI.
 */
package com.garnevo.glove.app.product.mvp.library

import com.garnevo.glove.app.product.entity.LibraryItemVer3
import com.garnevo.glove.app.product.manager.RtCoroutine

// 按符合搜索关键字的模板进行搜索结果展示数据更新
fun LibraryPresenter.searchTemplateByKey(searchKey: String) {
    // Clearing first keeps rows from an earlier key out of the new results.
    mSearchResultLibraryData.clear()
    mLibraryData.forEach { library ->
        library.libraryData?.isSearchExpanded = true
        // Headers are added even when nothing matches, so two libraries with zero matches still
        // give two header rows, each with showNoTemplate true.
        mSearchResultLibraryData.add(library)
        if (library.type == LibraryItemVer3.LibraryType.USER_LIBRARY) {
            // 我的模板库，在 mUserTemplateData 里面检索
            val filtedUserTemplates = mUserTemplateData.filter { t ->
                t.templateData!!.name.contains(searchKey)
            }
            if (filtedUserTemplates.isEmpty()) {
                // 当前无匹配的模板
                library.libraryData?.showNoTemplate = true
            } else {
                // 可以添加到 搜索的结果中
                library.libraryData?.showNoTemplate = false
                mSearchResultLibraryData.addAll(filtedUserTemplates)
            }
        } else {
            // 系统模板库，按分类和关键字检索
            val filtedSystemTemplates = getSystemTemplateByKey(library.libraryData!!.categoryId, searchKey)
            if (filtedSystemTemplates.isNullOrEmpty()) {
                // 当前无匹配的模板
                library.libraryData?.showNoTemplate = true
            } else {
                // 可以添加到 搜索的结果中
                library.libraryData?.showNoTemplate = false
                mSearchResultLibraryData.addAll(filtedSystemTemplates)
            }
        }
    }
    // The list is rebuilt on the calling thread, and only the refresh is posted to the UI.
    RtCoroutine.runWithinGlobalUI {
        fullUpdate()
    }
}
