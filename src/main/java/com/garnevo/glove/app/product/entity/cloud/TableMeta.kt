/*
 * Pairs a table number with an optional list of record metadata.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TableMeta(
    var table: Int, var recordsMetas: List<RecordMeta>?
)
