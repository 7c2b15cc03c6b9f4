/*
 * Reads and writes SystemTemplateStudyData as a JSON object with the keys tid, data, ut, sc and
 * hs. Each value goes through a type adapter taken once from the Moshi instance at construction.
 * fromJson gathers values into nullable locals while it walks the object and builds the instance
 * only after the object closes, so every key must be present and non-null. toJson writes the same
 * five keys in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SystemTemplateStudyDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemTemplateStudyData>() {
    /**
     * The key order here sets the indices matched in fromJson: 0 is tid and 4 is hs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tid", "data", "ut", "sc", "hs")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "tid")

    /**
     * Both the data key and the ut key use this adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sc")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "hs")

    /**
     * The capacity of 45 is the exact output length: 21 characters of prefix, 23 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SystemTemplateStudyData").append(')')
    }

    override fun fromJson(reader: JsonReader): SystemTemplateStudyData {
        var tid: Long? = null
        var data: String? = null
        var ut: String? = null
        var sc: Int? = null
        var hs: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit JSON null on any key throws
            // at once, before the missing-key checks run.
            when (reader.selectName(options)) {
                0 -> tid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tid", "tid", reader
                )
                1 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data", "data", reader
                )
                2 -> ut = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ut", "ut", reader
                )
                3 -> sc = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sc", "sc", reader
                )
                4 -> hs = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hs", "hs", reader
                )
                -1 -> {
                    // Keys not in options give -1, and the key and its value are both skipped, so
                    // extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and raises a missing-property error that
        // names it.
        return SystemTemplateStudyData(
                tid = tid ?: throw Util.missingProperty("tid", "tid", reader),
                data = data ?: throw Util.missingProperty("data", "data", reader),
                ut = ut ?: throw Util.missingProperty("ut", "ut", reader),
                sc = sc ?: throw Util.missingProperty("sc", "sc", reader),
                hs = hs ?: throw Util.missingProperty("hs", "hs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SystemTemplateStudyData?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("tid")
        longAdapter.toJson(writer, value.tid)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("ut")
        stringAdapter.toJson(writer, value.ut)
        writer.name("sc")
        intAdapter.toJson(writer, value.sc)
        writer.name("hs")
        floatAdapter.toJson(writer, value.hs)
        writer.endObject()
    }
}
