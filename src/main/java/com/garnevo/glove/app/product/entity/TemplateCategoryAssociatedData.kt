package com.garnevo.glove.app.product.entity

/**
 * 手势模板+类别关联信息
 */
data class TemplateCategoryAssociatedData(
    var categoryId: Int,
    var extraInfo: ExtraInfo,
    var updateTime: String
)
