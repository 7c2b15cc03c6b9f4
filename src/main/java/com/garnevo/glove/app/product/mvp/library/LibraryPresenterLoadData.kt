package com.garnevo.glove.app.product.mvp.library

/**
 * Shows the current list as it stands, including any repeats it has built up.
 */
private suspend fun LibraryPresenter.updateListView()
{
    mView.updateList(mCurrentLibraryData)
}
