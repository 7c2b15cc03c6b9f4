/*
 * Toggles one library category's check on click. The presenter gets the category ID and the
 * opposite of the current flag.
 */
package com.garnevo.glove.app.product.mvp.library

import android.view.View
import android.widget.ImageView
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.entity.LibraryItemVer3

class LibraryCheckClickListener(
    private val data: LibraryItemVer3.LibraryData,
    private val imageView: ImageView,
    private val fragment: LibraryFragmentV2,
    private val item: LibraryItemVer3
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The flag and the checkbox icon change only inside the presenter's callback, not before
        // the request is made.
        fragment.mPresenter.checkLibrary(data.categoryId, !data.checked) {
            data.checked = !data.checked
            imageView.setImageResource(
                if (data.checked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox
            )
        }
    }
}
