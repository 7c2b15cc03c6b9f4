/*
 * Keeps the expanded and search-expanded state of categories across a full update. It copies those
 * flags from the presenter's current library entries onto a new entry that has the same category
 * id.
 */
package com.garnevo.glove.app.product.mvp.library

import com.garnevo.glove.app.product.entity.LibraryItemVer3

/**
 * 全局更新时,将当前库目录列表中相同分类的expanded状态信息复制到新的数据中
 */
private class FullUpdateItemLambda(
    /**
     * 所属的LibraryPresenter
     */
    private val presenter: LibraryPresenter
) : (LibraryItemVer3) -> Unit {

    override fun invoke(data: LibraryItemVer3) {
        // Every current entry is checked. If several share the category id, the last match's flags
        // win.
        for (libraryItem in presenter.mLibraryData) {
            if (libraryItem.libraryData != null) {
                // Entries with no libraryData on either side are skipped, and the new entry keeps
                // its own flags.
                if (data.libraryData != null && data.libraryData!!.categoryId == libraryItem.libraryData!!.categoryId) {
                    data.libraryData!!.isExpanded = libraryItem.libraryData!!.isExpanded
                    data.libraryData!!.isSearchExpanded = libraryItem.libraryData!!.isSearchExpanded
                }
            }
        }
    }
}
