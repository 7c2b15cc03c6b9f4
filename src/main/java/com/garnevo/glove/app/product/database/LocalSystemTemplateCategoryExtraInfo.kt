/*
 * Room entity holding an extra info string for a category id, with the update time kept as text.
 */
package com.garnevo.glove.app.product.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
        tableName = "LocalSystemTemplateCategoryExtraInfo"
)
data class LocalSystemTemplateCategoryExtraInfo(
        var categoryId:Int, // 类别的数字ID
        var extraInfo: String, // string的 额外信息
        var updateTime: String

){
    /**
     * categoryId has no unique index, so one category can hold several rows.
     */
    @PrimaryKey(autoGenerate=true) var id = 0L
}
