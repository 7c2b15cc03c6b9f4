/*
 * Room entity that stores one word animation per row, with its name, synonyms, data text and
 * update time.
 */
package com.garnevo.glove.app.product.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The id is supplied by the caller rather than generated, and the Date column needs a registered
 * Room type converter.
 */
@Entity(tableName = "word_animation_table")
data class LocalWordAnimation(@PrimaryKey var id: Int,
                              var name: String,
                              var synonyms: String,
                              var data: String,
                              var updateTime: Date)
