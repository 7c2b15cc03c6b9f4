/*
 * Mutable state holding a use flag, a day string and two id-keyed ScoreMeta maps that start empty.
 */
package com.garnevo.glove.app.product.entity

class ScoreProgressState {
    var withinDayContainsUse: Boolean = false
    var withinDay = "00000000"
    var studiedScoreMetaDict: MutableMap<Long, ScoreMeta> = mutableMapOf()
    var userScoreMetaDict: MutableMap<Long, ScoreMeta> = mutableMapOf()
}
