/*
 * Drives the library management screen. Each presenter method builds a command object, fills its
 * input from a VMLocalLibrary and runs it through Rt.env.context inside a runWithinGlobalIO block,
 * then hands the outcome to the view or to the caller's callbacks inside a runWithinGlobalUI
 * block. Download and update copy the returned versions back onto the passed library and refresh
 * TemplatePool for that category, while delete removes that category's runtime templates. Failures
 * are turned into a short report message chosen by failReason.
 */
package com.garnevo.glove.app.product.mvp.managelibrary

import com.garnevo.glove.app.product.business.command.vip.DeleteLocalLibrary
import com.garnevo.glove.app.product.business.command.vip.DownloadLocalLibrary
import com.garnevo.glove.app.product.business.command.vip.LibraryManagement
import com.garnevo.glove.app.product.business.command.vip.UpdateLocalLibrary
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.vm.VMLocalLibrary
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.lib.algorithm.TemplatePool
import com.garnevo.glove.lib.algorithm.entity.VMRecognizingInvolved

class ManageLibraryPresenter(private val mView: ManageLibraryContract.ManageLibraryView) : ManageLibraryContract.Presenter {

    /**
     * The lists are read from the command output only after execute returns; if the command is
     * unsuccessful, the view receives nothing at all.
     */
    override fun loadLibraryData() {
        RtCoroutine.runWithinGlobalIO {
            val command = LibraryManagement(Rt.env)
            Rt.env.context.execute(command)

            if (command.output.successful) {
                //---更新「数据包列表」

                RtCoroutine.runWithinGlobalUI{
                    // All downloaded libraries are added before any not-downloaded ones, and a
                    // null list is skipped rather than treated as an error.
                    command.output.downloadLibraries?.forEach {
                        mView.addDownLoadedLibrary(it)
                    }

                    command.output.notDownloadLibraries?.forEach {
                        mView.addNotDownLoadLibrary(it)
                    }
                }
            }
        }
    }

    /**
     * The progress callback is handed straight to the command, so its calls come from wherever the
     * command reports progress, not from the UI block below.
     */
    override fun downloadLibrary(library: VMLocalLibrary, updateProgress: (Int) -> Unit, finishAction: (Boolean) -> Unit) {
        RtCoroutine.runWithinGlobalIO{
            val command = DownloadLocalLibrary(Rt.env)
            command.input.categoryId = library.categoryId
            command.input.dataVersion = library.dataVersion
            command.input.animationVersion = library.animationVersion
            command.input.descriptionVersion = library.descVersion
            command.input.multinationalAnimVersion = library.multinationalAnimVersion
            command.input.updateProgress = updateProgress
            Rt.env.context.execute(command)

            RtCoroutine.runWithinGlobalUI {
                if (command.isExecutedSuccessfully()) {
                    // The library object is changed in place before finishAction runs, so the
                    // caller's callback already sees the new data and animation versions; on
                    // success both outputs must be non-null or the assertion throws.
                    library.dataVersion = command.output.dataVersion!!
                    library.animationVersion = command.output.animationVersion!!

                    finishAction(true)
                    Rt.report("下载完成")
                    updateTemplatePool(library.categoryId)
                } else {
                    finishAction(false)
                    // Only the two network errors get their own message; any other reason, null
                    // included, falls through to the generic download failure text.
                    val message = when(command.output.failReason) {
                        Error.NoInternetConnection -> "当前无网络"
                        Error.NetWorkNotAvailable -> "网络异常"
                        else -> "下载失败"
                    }
                    Rt.report(message)
                }
            }
        }
    }

    override fun updateLibrary(library: VMLocalLibrary, updateProgress: (Int) -> Unit, finishAction: (Boolean) -> Unit) {
        RtCoroutine.runWithinGlobalIO{
            val command = UpdateLocalLibrary(Rt.env)
            command.input.categoryId = library.categoryId
            command.input.dataVersion = library.dataVersion
            command.input.animationVersion = library.animationVersion
            command.input.updateProgress = updateProgress
            Rt.env.context.execute(command)

            RtCoroutine.runWithinGlobalUI {
                if (command.isExecutedSuccessfully()) {
                    // A successful command with needUpdate false still passes false to
                    // finishAction, so the caller cannot tell it apart from a failure by the flag
                    // alone.
                    if (!command.output.needUpdate) {
                        Rt.report("词库已是最新版本")
                        finishAction(false)
                    } else {
                        // Here finishAction runs before the versions are copied onto library, so
                        // the callback still sees the old versions, unlike in downloadLibrary.
                        finishAction(true)
                        Rt.report("更新成功")
                        library.dataVersion = command.output.dataVersion!!
                        library.animationVersion = command.output.animationVersion!!
                        updateTemplatePool(library.categoryId)
                    }
                } else {
                    finishAction(false)
                    val message = when(command.output.failReason) {
                        Error.NoInternetConnection -> "当前无网络"
                        Error.NetWorkNotAvailable -> "网络异常"
                        else -> "更新失败"
                    }
                    Rt.report(message)
                }
            }
        }
    }

    override fun deleteLibrary(library: VMLocalLibrary, updateProgress: (Int) -> Unit, finishAction: (Boolean) -> Unit) {
        RtCoroutine.runWithinGlobalIO {
            val command = DeleteLocalLibrary(Rt.env)
            command.input.categoryId = library.categoryId
            command.input.updateProgress = updateProgress

            Rt.env.context.execute(command)

            RtCoroutine.runWithinGlobalUI {
                if (command.isExecutedSuccessfully()) {
                    finishAction(true)
                    Rt.report("删除成功")
                    // Only the runtime templates held for this category are dropped; no version
                    // fields on library are touched.
                    TemplatePool.removeRuntimeTemplatesByCategroyId(library.categoryId)
                } else {
                    finishAction(false)
                    val message = when(command.output.failReason) {
                        Error.NoInternetConnection -> "当前无网络"
                        Error.NetWorkNotAvailable -> "网络异常"
                        else -> "删除失败"
                    }
                    Rt.report(message)
                }
            }
        }
    }

    /**
     * Requires a stored local session, since the user id is read with a non-null assertion that
     * throws when none exists.
     */
    fun updateTemplatePool(categoryId: Int) {
        RtCoroutine.runWithinGlobalDefault {
            val userId = Rt.localDataManager.getLocalSession()!!.userId
            val roomManager = Rt.env.roomManager
            // keyed by template name; studied templates replace system ones of the same name
            val templateMap = mutableMapOf<String, VMRecognizingInvolved>()
            templateMap.putAll(roomManager.getSystemTemplateRecognizingInvolvedsByCategoryId(userId, categoryId).map { vm -> vm.templateName to vm }.toMap())
            // Because this putAll comes second, a studied template replaces a system one of the
            // same name: system A and B plus studied A leave system B and studied A.
            templateMap.putAll(roomManager.getStudiesSystemTemplateRecognizingInvolvedByUserIdAndCategoryId(userId, categoryId).map { vm -> vm.templateName to vm }.toMap())

            // When the category has no templates of either kind, TemplatePool is left untouched.
            if (templateMap.isNotEmpty()) {
                TemplatePool.addOrUpdateRuntimeTemplates(templateMap.values.toMutableList())
            }
        }
    }
}
