package com.garnevo.glove.app.product.manager

import com.google.gson.Gson
import com.garnevo.glove.app.product.business.command.vip.DeleteUserTemplate
import com.garnevo.glove.app.product.business.command.vip.GetUserTemplatesForUI
import com.garnevo.glove.app.product.business.command.vip.PartLibrary
import com.garnevo.glove.app.product.entity.ExtraInfo
import com.garnevo.glove.app.product.entity.LibraryItemVer3
import com.garnevo.glove.app.product.entity.TemplateCategoryAssociatedData
import com.garnevo.glove.app.product.entity.cloud.CommonRequest
import com.garnevo.glove.app.product.entity.cloud.GetAllSystemTemplateCategoriesExtraInfoResponse
import com.garnevo.glove.app.product.entity.vm.VMTemplateSearchResultItem

/**
 * 课程页的数据：服务器下发的课程附加信息，本地已拥有的课程、系统模板与用户模板
 */
class CloudTemplateManager {

    /**
     * errorReq 为 true 表示请求成功
     */
    class LibraryInfo(
        val errorReq: Boolean,
        val categoryInfo: List<LibraryItemVer3>?,
        val libraryAssociatedDict: MutableMap<Int, ExtraInfo>,
        val checkedLibraryCategoryIds: MutableList<Int>?
    )

    // key: 分类id, value: 该分类的系统模板
    class TemplateInfo(val templates: Map<Int, List<VMTemplateSearchResultItem>>?)

    class TemplateInfoVer3(val templateInfo: TemplateInfo?)

    /**
     * 同步服务器的课程分类附加信息(描述、模板顺序)到本地，离线时不同步
     */
    suspend fun fetchLibraryCategory() {
        if (!RtNetwork.internetConnected) {
            return
        }
        val resp = Rt.env.cloudManager.post(
            CloudApiManager.Url.Sync.getAllSystemTemplateCategoriesExtraInfo,
            CommonRequest(),
            CommonRequest::class.java,
            GetAllSystemTemplateCategoriesExtraInfoResponse::class.java
        )
        if (resp.successful && resp.info.isNotEmpty()) {
            Rt.env.roomManager.updateSystemTemplateCategoriesExtraInfo(
                Gson().fromJson(resp.info, Array<TemplateCategoryAssociatedData>::class.java).toList()
            )
        }
    }

    /**
     * 课程分类(用户自创库在前，日常生活库最前)、课程关联信息及已选中的课程
     */
    suspend fun fetchLibraryData(): LibraryInfo? {
        val output = PartLibrary(Rt.env).also { Rt.env.context.execute(it) }.output
        val checked = output.checkedLibraries
        val categoryInfo = mutableListOf(
            LibraryItemVer3(
                LibraryItemVer3.LibraryType.USER_LIBRARY,
                LibraryItemVer3.LibraryData("用户自创库", checked = checked.contains(-1))
            )
        )
        output.ownedLocalLibraries.forEach { library ->
            val libScore = output.ownedLibraryScore[library.categoryId]
            val item = LibraryItemVer3(
                LibraryItemVer3.LibraryType.SYSTEM_LIBRARY,
                LibraryItemVer3.LibraryData(
                    name = if (library.categoryId == RtDB.BaseCategoryId) "日常生活库" else library.libraryName,
                    score = libScore?.totalScore ?: 0,
                    checked = checked.contains(library.categoryId),
                    categoryId = library.categoryId,
                    studiedTemplateNum = libScore?.studiedTemplateCount ?: 0,
                    description = output.libraryAssociatedDict[library.categoryId]?.desc ?: ""
                )
            )
            if (library.categoryId == RtDB.BaseCategoryId) categoryInfo.add(0, item) else categoryInfo.add(item)
        }
        return LibraryInfo(output.successful, categoryInfo, output.libraryAssociatedDict, checked)
    }

    /**
     * 用户(tag)已拥有的各课程及基础库的系统模板
     */
    suspend fun fetchAllTemplate(tag: Int): TemplateInfoVer3? {
        val room = Rt.env.roomManager
        val categoryIds = room.getLocalUserOwnedLibraryIds(tag) + RtDB.BaseCategoryId
        val templates = categoryIds.associateWith { categoryId ->
            room.getSystemTemplateMetasByCategoryId(tag, categoryId).map {
                VMTemplateSearchResultItem(false, it.id, it.name, categoryId, it.categoryIncluded)
            }
        }
        return TemplateInfoVer3(TemplateInfo(templates))
    }

    /**
     * 用户自创模板，查询失败时为 null
     */
    suspend fun fetchUserTemplate(): List<VMTemplateSearchResultItem>? {
        val command = GetUserTemplatesForUI(Rt.env).also { Rt.env.context.execute(it) }
        if (!command.output.successful) {
            return null
        }
        return command.output.userTemplateMetas.map { VMTemplateSearchResultItem(true, it.id, it.name, -1, true) }
    }

    /**
     * 删除用户模板：本地删除后由上传队列以当前会话同步到服务器，失败时抛出异常
     */
    suspend fun deleteUserTemplate(token: String, templateId: Long) {
        val command = DeleteUserTemplate(Rt.env)
        command.input.deletingUserTemplateID = templateId
        Rt.env.context.execute(command)
        if (!command.output.successful) {
            throw Exception("删除用户模板失败")
        }
    }
}
