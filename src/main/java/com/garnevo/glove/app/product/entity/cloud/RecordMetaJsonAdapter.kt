/*
 * Maps RecordMeta to and from a JSON object with an id and an updateTime. fromJson gathers both
 * keys, ignores any others, and requires each to be present and non-null. toJson writes both keys
 * in order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecordMetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecordMeta>() {
    /**
     * The position of each name is the index that the when branches below match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "updateTime")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "updateTime"
    )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RecordMeta").append(')')
    }

    override fun fromJson(reader: JsonReader): RecordMeta {
        // Both locals stay null until their key is read, which makes an absent key detectable
        // later.
        var id: Long? = null
        var updateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present but null throws rather than storing null.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "updateTime",
                    "updateTime", reader
                )
            }
        }
        reader.endObject()
        // Both properties are required. For example, {"id":5} alone throws missingProperty for
        // updateTime after the object ends.
        return RecordMeta(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecordMeta?) {
        // A null value throws. Callers needing null output must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value.updateTime)
        writer.endObject()
    }
}
