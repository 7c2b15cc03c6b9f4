/*
 * Stores, for one user, a distance between an answer and a counterpart answer, each identified by
 * its id, category id and sub id.
 */
package com.garnevo.glove.app.product.database

import androidx.room.Entity
import androidx.room.PrimaryKey

// 本地的最小距离存储表

@Entity(tableName = "LocalMinDistance")
data class LocalMinDistance(
    var userId: Int, // 哪个用户的表
    var primaryId: Long,// 答案本身的Id
    var primaryCategoryId: Int, // 答案本身的类别的ID
    var primarySubId: Int, // 答案本身的子ID
    var counterpartId: Long,  // 答案相似对方的那一个答案的Id
    var counterpartCategoryId: Int, // 答案对方的类别的ID
    var counterpartSubId: Int, // 答案对方的子ID
    var distance: Int // 距离
) {
    /**
     * Declared in the body so the constructor leaves it out, and the value 0 lets Room generate
     * the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
