/*
 * Room entity for a system template whose id is supplied by the caller rather than generated,
 * holding its name, English name, category, content data and update time.
 */
package com.garnevo.glove.app.product.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "LocalSystemTemplate")
data class LocalSystemTemplate(
    @PrimaryKey var id: Long, // 答案本身的Id
    var name: String, // 问题
    var nameEnglish: String, // 问题
    var categoryId: Int, // 答案本身的类别的ID
    var data: String, // 答案本身的子内容,第二层的内容
    var updateTime: Date
)
