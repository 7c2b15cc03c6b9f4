/*
 * Handles taps on the search result title row: when libraryData exists, asks the presenter for its
 * opposite checked state, with a toggle callback that applies it.
 */
package com.garnevo.glove.app.product.mvp.library

import android.view.View
import com.garnevo.glove.app.product.databinding.ItemLibraryBinding

internal class InitSearchResultLibraryItemTitleClickListener constructor(
    val binding: ItemLibraryBinding,
    val fragment: LibraryFragmentV2
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // searchResultListTitleData itself is read without a null check; only libraryData is
        // optional.
        fragment.searchResultListTitleData.libraryData?.let { libdata ->
            fragment.mPresenter.checkLibrary(
                libdata.categoryId,
                !libdata.checked,
                InitSearchResultLibraryItemTitleToggle(libdata, this)
            )
        }
        // Refreshed on every tap, even when libraryData is null.
        fragment.searchResultAdapter.notifyDataSetChanged()
    }
}
