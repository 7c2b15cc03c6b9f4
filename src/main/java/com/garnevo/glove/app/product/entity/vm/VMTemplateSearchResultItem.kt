/*
 * Holds one template search hit and converts it to course-list template data. User templates
 * become offline items with NO_ONLINE_CATEGORY_ID. Other templates become online items and reuse
 * categoryId as their online category id. The score comes from TemplateScoreManager, keyed by the
 * id and the user-template flag.
 */
package com.garnevo.glove.app.product.entity.vm

import com.garnevo.glove.app.product.entity.LibraryItemVer3
import com.garnevo.glove.app.product.manager.TemplateScoreManager

data class VMTemplateSearchResultItem (
    // 区分搜索结果中的模板是否为用户添加的模板
    var isUserTemplate: Boolean,
    var id: Long,
    var name: String,
    var categoryId: Int,
    var isIncluded: Boolean,
)

/**
 * 转为课程列表的模板数据；系统模板为在线模板，带服务器分类id
 */
fun VMTemplateSearchResultItem.toParcelableTemplateData() = LibraryItemVer3.TemplateData(
    id, name, categoryId, TemplateScoreManager.getTemplateScore(id, isUserTemplate),
    isOnline = !isUserTemplate,
    onlineCategoryId = if (isUserTemplate) LibraryItemVer3.TemplateData.NO_ONLINE_CATEGORY_ID else categoryId
)
