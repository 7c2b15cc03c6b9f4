/*
 * Shows two lists of local libraries, downloaded and not downloaded, by inflating one row per
 * library and appending it to a LinearLayout container. onCreateView builds the presenter and asks
 * it to load data, and the presenter then drives the two add methods of the view contract. Each
 * row's buttons call the presenter with two callbacks, one for progress and one for the final
 * Boolean result. A successful delete or download moves the library to the other list by adding a
 * new row there and removing the current one. All per-row state lives in that row's own views and
 * local functions.
 */
package com.garnevo.glove.app.product.mvp.managelibrary

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.garnevo.glove.app.product.databinding.FragmentManageLibraryBinding
import com.garnevo.glove.app.product.databinding.ItemManageLibraryDownloadedBinding
import com.garnevo.glove.app.product.databinding.ItemManageLibraryNotDownloadBinding
import com.garnevo.glove.app.product.entity.vm.VMLocalLibrary
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.dp

class ManageLibraryFragment : GarnevoBaseFragment(), ManageLibraryContract.ManageLibraryView {

    private lateinit var viewBinding: FragmentManageLibraryBinding

    lateinit var downloadedContainer: LinearLayout
    lateinit var notDownloadContainer: LinearLayout

    /**
     * Created with this fragment as its view. Every row's click listener calls it, so it must be
     * set before any row is added.
     */
    lateinit var presenter: ManageLibraryPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentManageLibraryBinding
        .inflate(inflater, container, false)
        .let { binding ->

            binding.manageBackIb.setOnClickListener {
                findNavController().navigateUp()
            }

            // The containers are assigned before the presenter loads data because both add methods
            // read them, and reading a lateinit property before assignment throws.
            downloadedContainer = binding.downloadedLibraryContainer
            notDownloadContainer = binding.notDownloadLibraryContainer

            presenter = ManageLibraryPresenter(this)
            presenter.loadLibraryData()

            viewBinding = binding

            binding.root
        }

    /**
     * Inflates one downloaded row without attaching it. It wires the update and delete controls
     * through local functions that capture this row's binding, then adds the row at the end of
     * downloadedContainer.
     */
    override fun addDownLoadedLibrary(library: VMLocalLibrary) {

        ItemManageLibraryDownloadedBinding
            .inflate(
                LayoutInflater.from(
                    requireContext()
                ), downloadedContainer, false
            )
            .apply {
                // Progress values reach the bar only through RtCoroutine.runWithinGlobalUI, while
                // the button states below are changed directly by the caller.
                fun updateUpdatingProgress(value: Int) {
                    RtCoroutine.runWithinGlobalUI {
                        updateProgressBar.progress = value
                    }
                }

                // Updating disables and dims the update button. Every other state, including
                // CanNotUpdate, resets the progress bar to 0 and restores the enabled button, so
                // both branches after Updating have the same effect.
                fun setUpdateState(state: LibraryUpdateSate) {
                    when (state) {
                        LibraryUpdateSate.Updating -> {
                            libraryUpdateBtn.apply {
                                isEnabled = false
                                text = "正在更新"
                                alpha = 0.5f
                            }
                        }
                        LibraryUpdateSate.CanUpdate -> {
                            updateUpdatingProgress(0)
                            libraryUpdateBtn.apply {
                                isEnabled = true
                                text = "更新"
                                alpha = 1f
                            }
                        }
                        else -> {
                            updateUpdatingProgress(0)
                            libraryUpdateBtn.apply {
                                isEnabled = true
                                text = "更新"
                                alpha = 1f
                            }
                        }
                    }
                }

                // With the default true, the delete button is disabled and the confirm button is
                // hidden. With false, delete is enabled again, the bar is cleared, and confirm
                // becomes visible with its width set to 0. That width of 0 is the collapsed state
                // the delete toggle checks for.
                fun setDeleteState(deleting: Boolean = true) {
                    if (deleting) {
                        libraryDeleteBtn.apply {
                            isEnabled = false
                            text = "正在删除"
                            alpha = 0.5f
                        }
                        libraryDeleteConfirmBtn.visibility = View.GONE

                    } else {
                        updateProgressBar.progress = 0
                        libraryDeleteBtn.apply {
                            isEnabled = true
                            text = "删除"
                            alpha = 1f
                        }
                        libraryDeleteConfirmBtn.apply {
                            layoutParams.width = 0
                            visibility = View.VISIBLE
                        }
                    }
                }

                // On success the library moves to the other list: a new row is added to
                // notDownloadContainer first, then this row is removed. On failure the row returns
                // to its idle delete state.
                fun finishDelete(success: Boolean) {
                    if (success) {
                        addNotDownLoadLibrary(library)
                        downloadedContainer.removeView(root)
                    } else {
                        setDeleteState(false)
                    }
                }

                // isNew true maps to CanNotUpdate and false maps to CanUpdate. Both end with the
                // same enabled button.
                fun finishUpdate(isNew: Boolean) {
                    if (isNew) {
                        setUpdateState(LibraryUpdateSate.CanNotUpdate)
                    } else {
                        setUpdateState(LibraryUpdateSate.CanUpdate)
                    }
                }

                libraryName.text = library.libraryName

                libraryUpdateBtn.setOnClickListener {

                    // The button is put into Updating before the presenter call, which disables it
                    // until finishUpdate runs.
                    setUpdateState(LibraryUpdateSate.Updating)
                    presenter.updateLibrary(library,
                        updateProgress = {
                            updateUpdatingProgress(it)
                        },
                        finishAction = {
                            finishUpdate(it)
                        }
                    )

                }

                libraryDeleteBtn.setOnClickListener {

                    // This reads the measured width. A collapsed confirm button (width 0) expands
                    // to 70 dp over 100 ms, and any wider one shrinks back to 0. For example,
                    // after one expansion the width is 70.dp, so the next tap collapses it.
                    if (libraryDeleteConfirmBtn.width == 0) {
                        // 展开
                        ValueAnimator.ofInt(0, 70.dp).apply {
                            addUpdateListener {
                                libraryDeleteConfirmBtn.apply {
                                    // Each animation frame writes the animated Int into the layout
                                    // params, and requestLayout applies the new width.
                                    layoutParams.width = it.animatedValue as Int
                                    requestLayout()
                                }
                            }
                            duration = 100L
                        }.start()

                    } else {
                        // 收缩
                        ValueAnimator.ofInt(70.dp, 0).apply {
                            addUpdateListener {
                                libraryDeleteConfirmBtn.apply {
                                    layoutParams.width = it.animatedValue as Int
                                    requestLayout()
                                }
                            }
                            duration = 100L
                        }.start()
                    }

                }

                // Confirm hides itself through setDeleteState before calling the presenter. Delete
                // progress is shown on the same bar as update progress.
                libraryDeleteConfirmBtn.setOnClickListener {
                    setDeleteState()
                    presenter.deleteLibrary(library,
                        updateProgress = {
                            updateUpdatingProgress(it)
                        },
                        finishAction = {
                            finishDelete(it)
                        })

                }

                downloadedContainer.addView(root)
            }


    }

    /**
     * Follows the same pattern as addDownLoadedLibrary for a library not yet downloaded: one
     * download button, a progress bar, and a move to the downloaded list on success.
     */
    override fun addNotDownLoadLibrary(library: VMLocalLibrary) {

        ItemManageLibraryNotDownloadBinding
            .inflate(
                LayoutInflater.from(requireContext()),
                notDownloadContainer, false
            )
            .apply {


                fun updateDownloadingProgress(value: Int) {
                    RtCoroutine.runWithinGlobalUI {
                        downloadProgressBar.progress = value
                    }
                }

                // The default false resets the bar to 0 and enables the button. true disables and
                // dims the button until finishDownload runs.
                fun setDownloadState(isDownloading: Boolean = false) {
                    if (isDownloading) {
                        libraryDownloadBtn.apply {
                            isEnabled = false
                            text = "正在下载"
                            alpha = 0.5f
                        }
                    } else {
                        downloadProgressBar.progress = 0
                        libraryDownloadBtn.apply {
                            isEnabled = true
                            text = "下载"
                            alpha = 1f
                        }
                    }
                }

                fun finishDownload (result: Boolean) {

                    if (result) {
                        // The new downloaded row is appended before this row is removed, so after
                        // success the library appears only in the downloaded list.
                        addDownLoadedLibrary(library)
                        notDownloadContainer.removeView(root)
                    } else {
                        setDownloadState(false)
                    }
                }

                libraryName.text = library.libraryName

                libraryDownloadBtn.setOnClickListener {

                    setDownloadState(true)
                    presenter.downloadLibrary(library,
                        updateProgress = { progress ->
                            updateDownloadingProgress(progress)
                        },
                        finishAction = { result ->
                            finishDownload(result)
                        })
                }

                notDownloadContainer.addView(root)
            }

    }

}
