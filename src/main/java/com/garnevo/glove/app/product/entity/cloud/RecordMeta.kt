/*
 * Holds a record's numeric id and its update-time text, marked for a Moshi adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecordMeta(var id: Long, var updateTime: String)
