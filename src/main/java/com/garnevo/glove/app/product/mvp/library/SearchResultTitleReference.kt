/*
 * Reads and writes the given fragment's searchResultListTitleData directly on each call, so
 * nothing is cached here.
 */
package com.garnevo.glove.app.product.mvp.library

import com.garnevo.glove.app.product.entity.LibraryItemVer3

class SearchResultTitleReference(private val fragment: LibraryFragmentV2) {
    fun searchResultListTitleData() = fragment.searchResultListTitleData

    fun setSearchResultListTitleData(value: LibraryItemVer3) {
        fragment.searchResultListTitleData = value
    }
}
