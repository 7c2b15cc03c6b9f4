/*
 * Room entity recording that a user includes a category, with an update time for that link.
 */
package com.garnevo.glove.app.product.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The unique index on (userId, categoryId) allows each pair only once, so a repeated insert either
 * fails or replaces the row, depending on the insert's conflict strategy.
 */
@Entity(
        tableName = "LocalSystemTemplateCategoryIncluding",
        indices = [Index(value = ["userId","categoryId"], unique = true)]
)
data class LocalSystemTemplateCategoryIncluding(
    var userId :Int, // 该用户所属表
    var categoryId:Int, // 类别
    var updateTime: Date
){
    @PrimaryKey(autoGenerate=true) var id = 0L
}
