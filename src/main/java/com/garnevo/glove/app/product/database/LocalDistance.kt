/*
 * Plain data class, not a Room entity, giving each side an id, category id and sub id plus an
 * integer distance.
 */
package com.garnevo.glove.app.product.database

/**
 * 主对象与对应对象之间的距离
 */
data class LocalDistance(
    var userId: Int,
    var primaryId: Long,
    var primaryCategoryId: Int,
    var primarySubId: Int,
    var counterpartId: Long,
    var counterpartCategoryId: Int,
    var counterpartSubId: Int,
    var distance: Int,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var id : Long = 0
}
