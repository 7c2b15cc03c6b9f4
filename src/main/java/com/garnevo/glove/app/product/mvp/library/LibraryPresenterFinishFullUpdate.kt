/*
 * Ends a full update by refreshing search results, then library data, then clearing updating.
 */
package com.garnevo.glove.app.product.mvp.library

fun LibraryPresenter.finishFullUpdate() {
    fullUpdateSearchResultData()
    fullUpdateLibraryData()
    updating = false
}
