/*
 * Converts TemplateData to and from a JSON object whose ten keys are the short names in options,
 * passing each value to a Moshi adapter for String, nullable String, Int or Long. fromJson reads
 * the keys into locals and then copies them onto a fresh TemplateData, keeping its defaults for
 * any key that is absent. toJson writes every key back in a fixed order. The four adapters are
 * built once in the constructor and reused on every call.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TemplateDataJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateData>() {
    /**
     * selectName returns a position in this list, so the when branches in fromJson must follow
     * this exact order; for example "s" is index 8 and is stored in startTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ab", "ad", "b", "c", "d", "n", "o", "p", "s", "u")

    /**
     * Shared by the two nullable keys ab and ad, where a JSON null is accepted as a value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ab")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "b")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "c")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "s")

    override fun toString(): String = "GeneratedJsonAdapter(" + "TemplateData" + ")"

    override fun fromJson(reader: JsonReader): TemplateData {
        var alias: String? = null
        // The _set flags tell an absent key apart from an explicit JSON null, so only ab and ad
        // can be set to null by the input.
        var alias_set = false
        var adUrl: String? = null
        var adUrl_set = false
        // Each of these stays null until its key is read, so null after the loop means the key was
        // absent.
        var bindState: Int? = null
        var cover: String? = null
        var description: String? = null
        var name: String? = null
        var orientation: Int? = null
        var pageCount: Int? = null
        var startTime: Long? = null
        var updateTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value must be skipped so the reader lands on the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    alias = nullableStringAdapter.fromJson(reader)
                    alias_set = true
                }
                1 -> {
                    adUrl = nullableStringAdapter.fromJson(reader)
                    adUrl_set = true
                }
                2 -> {
                    // A JSON null here throws a JsonDataException naming the key and path instead
                    // of storing null.
                    bindState = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("b", "b", reader)
                }
                3 -> {
                    cover = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("c", "c", reader)
                }
                4 -> {
                    description = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("d", "d", reader)
                }
                5 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("n", "n", reader)
                }
                6 -> {
                    orientation = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("o", "o", reader)
                }
                7 -> {
                    pageCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("p", "p", reader)
                }
                8 -> {
                    startTime = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("s", "s", reader)
                }
                9 -> {
                    updateTime = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("u", "u", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys keep whatever TemplateData() assigns; for example, input {"n":"x"} changes
        // only n.
        return TemplateData().apply {
            // An explicit null for ab overwrites the default, while an absent key leaves it
            // unchanged.
            this.ab = if (alias_set) alias else this.ab
            this.ad = if (adUrl_set) adUrl else this.ad
            this.b = bindState ?: this.b
            this.c = cover ?: this.c
            this.d = description ?: this.d
            this.n = name ?: this.n
            this.o = orientation ?: this.o
            this.p = pageCount ?: this.p
            this.s = startTime ?: this.s
            this.u = updateTime ?: this.u
        }
    }

    override fun toJson(writer: JsonWriter, value: TemplateData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All ten keys are written on every call, in the same order as options.
        writer.name("ab")
        // A null ab is written as JSON null, or dropped together with its name when the writer
        // does not serialize nulls.
        nullableStringAdapter.toJson(writer, value.ab)
        writer.name("ad")
        nullableStringAdapter.toJson(writer, value.ad)
        writer.name("b")
        intAdapter.toJson(writer, value.b)
        writer.name("c")
        stringAdapter.toJson(writer, value.c)
        writer.name("d")
        stringAdapter.toJson(writer, value.d)
        writer.name("n")
        stringAdapter.toJson(writer, value.n)
        writer.name("o")
        intAdapter.toJson(writer, value.o)
        writer.name("p")
        intAdapter.toJson(writer, value.p)
        writer.name("s")
        longAdapter.toJson(writer, value.s)
        writer.name("u")
        longAdapter.toJson(writer, value.u)
        writer.endObject()
    }
}
