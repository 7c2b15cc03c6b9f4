package com.garnevo.glove.app.product.entity.vm

/**
 * User and system templates share this shape; isUserTemplate tells them apart.
 */
data class VMTemplateSearchResultItem (
    // 区分搜索结果中的模板是否为用户添加的模板
    var isUserTemplate: Boolean,
    var id: Long,
    var name: String,
    var categoryId: Int,
    var isIncluded: Boolean,
)
