/*
 * Room entity linking a user id to a selected template id.
 */
package com.garnevo.glove.app.product.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * 存储模板内容，被选中
 */
@Entity
data class LocalSystemTemplateIncluding(
        var userId: Int,
        var templateId: Long,
        var updateTime: Date
){
    /**
     * Declared outside the constructor, so data-class equals and copy ignore id; it defaults to 0.
     */
    @PrimaryKey(autoGenerate = false)
    var id: Long = 0
}
