/*
 * Moshi adapter that reads and writes UserTemplateData as a JSON object with the keys id, name,
 * data and ut. The Options table lets selectName map each key to an index, one Long adapter
 * handles id, and a single String adapter serves the three text fields. Both reading and writing
 * require every field to be present and non-null.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTemplateDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserTemplateData>() {
    /**
     * Key order here fixes the indices 0–3 matched in fromJson; reordering one without the other
     * would mix up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "data", "ut")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserTemplateData").append(')')
    }

    override fun fromJson(reader: JsonReader): UserTemplateData {
        var id: Long? = null
        var name: String? = null
        var data: String? = null
        var ut: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here; a repeated key simply overwrites the earlier
                // value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                3 -> ut = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ut", "ut", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys stay null and raise missingProperty, e.g. an object with id, name and data
        // but no ut fails on ut.
        return UserTemplateData(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                data = data ?: throw Util.missingProperty("data", "data", reader),
                ut = ut ?: throw Util.missingProperty("ut", "ut", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserTemplateData?) {
        // A null value is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("ut")
        stringAdapter.toJson(writer, value.ut)
        writer.endObject()
    }
}
