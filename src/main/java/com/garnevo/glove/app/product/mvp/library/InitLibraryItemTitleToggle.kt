/*
 * Callback given to checkLibrary for the library title row; each invoke flips libraryData.checked
 * and sets the listener binding's checkbox image to match.
 */
package com.garnevo.glove.app.product.mvp.library

import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.entity.LibraryItemVer3

internal class InitLibraryItemTitleToggle constructor(
    val libraryData: LibraryItemVer3.LibraryData,
    val listener: InitLibraryItemTitleClickListener
) : () -> Unit {
    override fun invoke() {
        // The presenter was sent !checked, so after one flip the flag equals that request.
        libraryData.checked = !libraryData.checked
        listener.binding.libraryCb.setImageResource(
            if (libraryData.checked) R.drawable.ic_checkbox_checked
            else R.drawable.ic_checkbox
        )
    }
}
