/*
 * Converts TableMeta to and from a JSON object with the keys table and recordsMetas. It reuses an
 * int adapter and a List<RecordMeta> adapter, both built once from Moshi. Unlike table,
 * recordsMetas is optional in both directions.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TableMetaJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TableMeta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("table", "recordsMetas")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "table")

    /**
     * Built from a parameterized List<RecordMeta> type, so each element is handled by the
     * RecordMeta adapter.
     */
    private val listOfRecordMetaAdapter: JsonAdapter<List<RecordMeta>> = moshi.adapter(Types.newParameterizedType(
    List::class.java, RecordMeta::class.java), emptySet(),
            "recordsMetas")

    /**
     * 31 is the exact length: 21 prefix characters, 9 for TableMeta and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TableMeta").append(')')
    }

    override fun fromJson(reader: JsonReader): TableMeta {
        var table: Int? = null
        var recordsMetas: List<RecordMeta>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> table = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "table",
                        "table", reader)
                // The result is stored without a null check, and an absent key leaves it null,
                // which the constructor accepts.
                1 -> recordsMetas = listOfRecordMetaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only table is required here. If table is missing, this throws even when recordsMetas was
        // read.
        return TableMeta(
                table = table ?: throw Util.missingProperty("table", "table", reader),
                recordsMetas = recordsMetas)
    }

    override fun toJson(writer: JsonWriter, value: TableMeta?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("table")
        intAdapter.toJson(writer, value.table)
        writer.name("recordsMetas")
        // A null list is passed to the list adapter as it is, and whatever the adapter writes
        // becomes the recordsMetas value.
        listOfRecordMetaAdapter.toJson(writer, value.recordsMetas)
        writer.endObject()
    }
}
