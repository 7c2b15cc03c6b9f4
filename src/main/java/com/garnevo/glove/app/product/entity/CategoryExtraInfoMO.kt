/*
 * Data class pairing a category type and category with its ExtraInfo; CATEGORY_TYPE_LIBRARY is 1.
 */
package com.garnevo.glove.app.product.entity

/**
 * 课程分类的额外信息(本地存储用)
 */
data class CategoryExtraInfoMO(
    var type: Int,
    var category: Int,
    var extraInfo: ExtraInfo
) {
    companion object {
        const val CATEGORY_TYPE_LIBRARY = 1
    }
}
