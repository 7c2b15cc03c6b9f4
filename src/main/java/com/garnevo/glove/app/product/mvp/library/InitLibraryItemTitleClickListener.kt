/*
 * Handles taps on the library list title row: if title data and its libraryData exist, asks the
 * presenter for the opposite checked state, passing a toggle that updates flag and icon later.
 */
package com.garnevo.glove.app.product.mvp.library

import android.view.View
import com.garnevo.glove.app.product.databinding.ItemLibraryBinding

internal class InitLibraryItemTitleClickListener constructor(
    val binding: ItemLibraryBinding,
    val fragment: LibraryFragmentV2
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.libraryListTitleData?.let {
            it.libraryData?.let { libdata ->
                this.fragment.mPresenter.checkLibrary(
                    libdata.categoryId,
                    !libdata.checked,
                    InitLibraryItemTitleToggle(libdata, this)
                )
            }
            // Runs right after the presenter call rather than from the toggle, and also when
            // libraryData is null.
            fragment.mListAdapter.notifyDataSetChanged()
        }
    }
}
