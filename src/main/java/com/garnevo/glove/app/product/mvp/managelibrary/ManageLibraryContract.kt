/*
 * Declares the contract for managing libraries: the view takes libraries through two add methods
 * that split them into not-downloaded and downloaded groups, while the presenter loads that data
 * and runs update, download and delete jobs. Each job reports progress as an Int callback and ends
 * with a success flag.
 */
package com.garnevo.glove.app.product.mvp.managelibrary

import com.garnevo.glove.app.product.entity.vm.VMLocalLibrary
import com.garnevo.glove.app.product.mvp.framework.BaseMvpPresenter
import com.garnevo.glove.app.product.mvp.framework.BaseMvpView

interface ManageLibraryContract{
    interface ManageLibraryView: BaseMvpView{
        fun addNotDownLoadLibrary(library: VMLocalLibrary)

        fun addDownLoadedLibrary(library: VMLocalLibrary)
    }

    interface Presenter: BaseMvpPresenter{
        fun loadLibraryData()

        /**
         * All three job methods share this callback shape, so the caller can drive progress and
         * result handling the same way.
         */
        fun updateLibrary(library: VMLocalLibrary, updateProgress:(progress: Int) -> Unit, finishAction: (success: Boolean) -> Unit)

        fun downloadLibrary(library: VMLocalLibrary, updateProgress:(progress: Int) -> Unit, finishAction: (success: Boolean) -> Unit)

        fun deleteLibrary(library: VMLocalLibrary, updateProgress:(progress: Int) -> Unit, finishAction: (success: Boolean) -> Unit)
    }
}
