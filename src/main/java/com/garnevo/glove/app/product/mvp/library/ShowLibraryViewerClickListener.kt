/*
 * Click listener for a library entry's checkbox image: asks the presenter to set the opposite
 * checked state for the entry's categoryId, and the callback flips the flag and redraws imageView.
 */
package com.garnevo.glove.app.product.mvp.library

import android.view.View
import android.widget.ImageView
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.entity.LibraryItemVer3

private class ShowLibraryViewerClickListener(
    private val libraryData: LibraryItemVer3.LibraryData,
    private val imageView: ImageView,
    private val fragment: LibraryFragmentV2,
    private val data: LibraryItemVer3
) :
    View.OnClickListener {

    override fun onClick(p0: View?) {
        fragment.mPresenter.checkLibrary(
            libraryData
                .categoryId, !libraryData.checked
        ) {
            // Unlike the title row listeners, no adapter is notified; only imageView is updated.
            with(libraryData) {
                checked = !checked
                imageView.setImageResource(
                    if (checked) {
                        R.drawable.ic_checkbox_checked
                    } else {
                        R.drawable.ic_checkbox
                    }
                )
            }
        }
    }
}
