package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager
import kotlin.jvm.internal.Ref

/**
 * 从本地数据库读取指定分类的系统模板动画
 */
internal suspend fun extensionAnimationsByCategory(
    categoryId: Ref.IntRef,
    manager: RoomManager
) = manager.getSystemTemplateAnimationsByCategoryId(categoryId.element)
