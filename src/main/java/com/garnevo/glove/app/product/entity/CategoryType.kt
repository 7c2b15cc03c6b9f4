package com.garnevo.glove.app.product.entity

import com.garnevo.glove.app.product.manager.RtDB

/**
 * 默认选中的课程分类
 */
object CategoryType {
    // 场景库：场景数据随基础库(分类1)同步
    const val CATEGORY_SCENE = RtDB.BaseCategoryId

    // 度量库：用户自创库(分类-1)
    const val CATEGORY_METRICS = -1
}
