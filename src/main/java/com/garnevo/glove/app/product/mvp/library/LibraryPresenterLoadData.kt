/*
 * Performs a full refresh of the library screen's data. It runs the library and user-template
 * commands, rebuilds mLibraryData, mCurrentLibraryData, mUserTemplateData and mSystemTemplateData
 * from their outputs, then posts a list redraw. Nothing changes when either command fails.
 * Category 1 gets a fixed name and is moved to the front, a missing score counts as 0 and a
 * missing description as empty. syncSystemTemplateCategoriesExtraInfo is called last, after the
 * redraw has been posted.
 */
package com.garnevo.glove.app.product.mvp.library

import com.garnevo.glove.app.product.business.command.vip.GetUserTemplatesForUI
import com.garnevo.glove.app.product.business.command.vip.PartLibrary
import com.garnevo.glove.app.product.entity.LibraryItemVer3
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.TemplateScoreManager

internal suspend fun LibraryPresenter.loadData() {
    // Each command is executed at once inside also, so both outputs are ready before the success
    // check below.
    val partLibrary = PartLibrary(Rt.env).also { Rt.env.context.execute(it) }
    val templates = GetUserTemplatesForUI(Rt.env).also { Rt.env.context.execute(it) }

    if (!partLibrary.output.successful || !templates.output.successful) {
        return
    }

    // Full refresh: Update library info.
    partLibrary.output.also {
        mCheckedCategoryIds = it.checkedLibraries
        libraryAssociatedDict = it.libraryAssociatedDict

        // The library list is cleared here; the current list and template collections are reset
        // below before they are filled.
        mLibraryData.clear()

        // 定义库 (category id -1 marks the user-created library)
        val definedLibraryData = LibraryItemVer3(
                LibraryItemVer3.LibraryType.USER_LIBRARY,
                LibraryItemVer3.LibraryData("用户自创库", checked = mCheckedCategoryIds.contains(-1)))
        mLibraryData.add(definedLibraryData)

        mLocalLibraryCategoryIds.clear()
        it.ownedLocalLibraries.forEach { library ->
            mLocalLibraryCategoryIds.add(library.categoryId)

            // A null score entry gives score 0 and studied count 0 below.
            val libScore = it.ownedLibraryScore[library.categoryId]

            val libData = LibraryItemVer3(
                    LibraryItemVer3.LibraryType.SYSTEM_LIBRARY,
                    LibraryItemVer3.LibraryData(
                            name = if (library.categoryId == 1) "日常生活库" else library.libraryName,
                            score = libScore?.totalScore ?: 0,
                            checked = mCheckedCategoryIds.contains(library.categoryId),
                            categoryId = library.categoryId,
                            studiedTemplateNum = libScore?.studiedTemplateCount ?: 0,
                            description = libraryAssociatedDict[library.categoryId]?.desc ?: ""
                    )
            )

            // Category 1 is always listed first.
            val isLeisureLibrary = library.categoryId == 1
            // Inserting at index 0 pushes the user-created library to index 1. For example, owned
            // categories 5 then 1 yield [1, user, 5].
            if (isLeisureLibrary) {
                mLibraryData.add(0, libData)
            } else {
                mLibraryData.add(libData)
            }
        }

        // Replaces the current list with the freshly built libraries.
        mCurrentLibraryData.clear()
        mCurrentLibraryData.addAll(mLibraryData)

        // Load user templates.
        templates.output.also { output ->
            mUserTemplateData.clear()
            output.userTemplateMetas.forEach {
                val imScore = TemplateScoreManager.getTemplateScore(it.id, true)
                // User templates carry category id 0 in their TemplateData.
                val data = LibraryItemVer3.TemplateData(it.id, it.name, 0, imScore)
                mUserTemplateData.add(LibraryItemVer3(LibraryItemVer3.LibraryType.USER_TEMPLATE, null, data))
            }
        }

        // Refresh system templates.
        mSystemTemplateData.clear()
        if (mLocalLibraryCategoryIds.size > 0) {
            // Skipped when no local libraries are owned, which leaves the map empty. Otherwise
            // templates are grouped by category id in the order returned.
            it.ownedLibraryTemplates.forEach { (categoryId, templates) ->
                templates.forEach { tempMeta ->
                    val templateList = mSystemTemplateData[categoryId]

                    val imScore = TemplateScoreManager.getTemplateScore(tempMeta.id, false)
                    val systemTempData = LibraryItemVer3(LibraryItemVer3.LibraryType.SYSTEM_TEMPLATE, null,
                            LibraryItemVer3.TemplateData(tempMeta.id, tempMeta.name, categoryId, imScore))

                    if (templateList != null) {
                        templateList.add(systemTempData)
                    } else {
                        // The first template for a category creates its list.
                        mSystemTemplateData[categoryId] = arrayListOf(systemTempData)
                    }
                }
            }
        }
        // Called only after the library list and both template collections have been rebuilt.
        updateLibraryTemplateNum()

        // The redraw is handed to RtCoroutine.runWithinGlobalUI rather than called directly. It
        // reads mCurrentLibraryData as refilled above.
        RtCoroutine.runWithinGlobalUI { updateListView() }

        syncSystemTemplateCategoriesExtraInfo()
    }
}

/**
 * Shows the current list as it stands.
 */
private suspend fun LibraryPresenter.updateListView()
{
    // Reads mCurrentLibraryData when the posted block runs, not when loadData scheduled it.
    mView.updateList(mCurrentLibraryData)
}
