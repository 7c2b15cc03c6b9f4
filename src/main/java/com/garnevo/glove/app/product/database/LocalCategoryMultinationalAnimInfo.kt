package com.garnevo.glove.app.product.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.Date

/**
 * 当前系统库对应的是否有多国语言动画信息
 */
@Entity(primaryKeys = ["ServerCategoryId"])
data class LocalCategoryMultinationalAnimInfo(
    @ColumnInfo(name = "ServerCategoryId") var categoryId: Long,
    @ColumnInfo(name = "MultinationalAnimInfo") var multinationalInfo: Long,
    @ColumnInfo(name = "ServerUpdateTime") var updateTime: Date
)
