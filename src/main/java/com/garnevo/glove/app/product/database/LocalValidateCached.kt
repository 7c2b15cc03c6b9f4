/*
 * Room entity that stores, per user, a link between a local primary id and a category id and sub
 * id.
 */
package com.garnevo.glove.app.product.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "customize_validate_cached_table")
data class LocalValidateCached(
    var userId: Int,//用户ID
    var primaryId: Long,//本地primary id
    var primaryCategoryId: Int,//分类的primary id
    var primarySubId: Int) {

    /**
     * Left at 0 so that Room assigns a new row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
