/*
 * Passes the stored search result data and query key to the view.
 */
package com.garnevo.glove.app.product.mvp.library

internal fun LibraryPresenter.showSearchResult(key: String) {
    mView.showSearchResult(mSearchResultLibraryData, key)
}
