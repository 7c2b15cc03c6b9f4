package com.garnevo.glove.app.product.mvp.library

import android.view.View

/**
 * Click listener that ignores clicks; one shared instance.
 */
private object InitSearchResultLibraryItemTitleNoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
