/*
 * Rebuilds the presenter's library list, user-template list and per-category system-template map
 * from the results of two commands. The library command runs first and the user-template command
 * second, and if either reports failure the function returns before any presenter field changes.
 * Library items are built from the owned local libraries, with score, checked state and
 * description looked up by category id, and each new item goes to itemViewCallback as it is
 * created. System templates are grouped by category into mSystemTemplateData, and
 * updateLibraryTemplateNum runs only after both template collections are filled.
 */
package com.garnevo.glove.app.product.mvp.library

import com.garnevo.glove.app.product.business.command.vip.GetUserTemplatesForUI
import com.garnevo.glove.app.product.business.command.vip.PartLibrary
import com.garnevo.glove.app.product.entity.LibraryItemVer3
import com.garnevo.glove.app.product.entity.LibraryItemVer3.LibraryData
import com.garnevo.glove.app.product.entity.LibraryItemVer3.LibraryType
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.TemplateScoreManager

private suspend fun LibraryPresenter.fullUpdateLibraries()
{
    val queryUserLibrariesCommand = PartLibrary(Rt.env)
    Rt.env.context.execute(queryUserLibrariesCommand)

    val queryUserTemplatesCommmand = GetUserTemplatesForUI(Rt.env)
    Rt.env.context.execute(queryUserTemplatesCommmand)

    // Both results are checked before any state is written, so a failure of either command leaves
    // every list as it was.
    if (!queryUserLibrariesCommand.output.successful || !queryUserTemplatesCommmand.output.successful)
        return

    val userLibraryOutput = queryUserLibrariesCommand.output

    val userTemplateOutput = queryUserTemplatesCommmand.output

    // The item-building loop below reads both fields, so they must be assigned before it runs.
    mCheckedCategoryIds = userLibraryOutput.checkedLibraries
    libraryAssociatedDict = userLibraryOutput.libraryAssociatedDict

    val newLibraryData = arrayListOf<LibraryItemVer3>()
    val userLibrary = LibraryItemVer3(
        LibraryType.USER_LIBRARY,
        LibraryData("用户自创库", checked = mCheckedCategoryIds.contains(-1))
    )
    // Forwards each built item to itemViewCallback. When the callback is null, the item is only
    // added to the list.
    fun itemCallback(item: LibraryItemVer3)
    {
        itemViewCallback?.invoke(item)
    }
    itemCallback(userLibrary)
    newLibraryData += userLibrary
    mLocalLibraryCategoryIds.clear()
    // Resulting order, for example: owned categories 3 then 1 give [user], then [user, 3], then
    // [1, user, 3], because category 1 is inserted at index 0 ahead of the user library.
    userLibraryOutput.ownedLocalLibraries.forEach {

        mLocalLibraryCategoryIds += it.categoryId

        // Category 1 gets a fixed display name instead of libraryName. A category with no score
        // entry gets score 0 and studied count 0, and a missing dictionary entry gives an empty
        // description.
        val item = if (it.categoryId == 1)
        {
            LibraryItemVer3(
                LibraryType.SYSTEM_LIBRARY,
                LibraryData(
                    "日常生活库"
                    ,
                    userLibraryOutput.ownedLibraryScore[it.categoryId]?.totalScore ?: 0,
                    mCheckedCategoryIds.contains(it.categoryId),
                    categoryId = it.categoryId,
                    studiedTemplateNum = userLibraryOutput.ownedLibraryScore[it.categoryId]?.studiedTemplateCount?:0,
                    description = libraryAssociatedDict[it.categoryId]?.desc?: ""
                )
            )
        }else{
            LibraryItemVer3(
                LibraryType.SYSTEM_LIBRARY,
                LibraryData(
                    it.libraryName
                    ,
                    userLibraryOutput.ownedLibraryScore[it.categoryId]?.totalScore ?: 0,
                    mCheckedCategoryIds.contains(it.categoryId),
                    categoryId = it.categoryId,
                    studiedTemplateNum = userLibraryOutput.ownedLibraryScore[it.categoryId]?.studiedTemplateCount?:0,
                    description = libraryAssociatedDict[it.categoryId]?.desc?: ""
                )
            )
        }
        itemCallback(item)
        // the daily life library is always shown first
        if (it.categoryId == 1) newLibraryData.add(0, item) else newLibraryData += item
    }
    // mLibraryData is replaced in one step from the finished list rather than filled item by item.
    mLibraryData.clear()
    mLibraryData.addAll(newLibraryData)

    mCurrentLibraryData.addAll(mLibraryData)

    mUserTemplateData.clear()
    userTemplateOutput.userTemplateMetas.forEach {
        mUserTemplateData += LibraryItemVer3(LibraryType.USER_TEMPLATE,null, LibraryItemVer3.TemplateData(
            it.id,
            it.name, priorityScore = TemplateScoreManager.getTemplateScore(it.id,true),

        ))
    }

    mSystemTemplateData.clear()
    // System templates are collected only when at least one local library is owned; otherwise
    // mSystemTemplateData stays empty.
    if (mLocalLibraryCategoryIds.size > 0)
    {
        val templatesOfLib = userLibraryOutput.ownedLibraryTemplates

        templatesOfLib.forEach {

            val categoryId = it.key

            // A null template list for a category throws here.
            val partTemplateData = it.value!!


            partTemplateData.forEach {

                // The first template of a category creates its list and later ones are appended,
                // so each key holds its templates in the order the command returned them.
                val categoryTemplateList = mSystemTemplateData[categoryId]
                if (categoryTemplateList != null)
                {
                    categoryTemplateList!!.add(LibraryItemVer3(
                        LibraryType.SYSTEM_TEMPLATE,
                        null,
                        LibraryItemVer3.TemplateData(it.id, it.name, categoryId,  priorityScore = TemplateScoreManager.getTemplateScore(it.id,false) )))
                }else{
                    val newTemplateList = arrayListOf<LibraryItemVer3>()
                    newTemplateList.add(
                        LibraryItemVer3(
                            LibraryType.SYSTEM_TEMPLATE,
                            null,
                            LibraryItemVer3.TemplateData(it.id, it.name, categoryId,  priorityScore = TemplateScoreManager.getTemplateScore(it.id,false) )))
                    mSystemTemplateData[categoryId] = newTemplateList
                }
            }
        }
    }
    // Called once the library list and both template collections have been rebuilt.
    updateLibraryTemplateNum()

    RtCoroutine.runWithinGlobalUI(action = fullUpdateFinish@{
    })

}
