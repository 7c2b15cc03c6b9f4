/*
 * Mutable record pairing an id with a score, a used flag and two day counters.
 */
package com.garnevo.glove.app.product.entity

data class ScoreMeta (
    var id: Long,
    var score: Double,
    var used: Boolean,
    var notUsedDayCount: Int,
    var usedWithinOneDayCount: Int
)
