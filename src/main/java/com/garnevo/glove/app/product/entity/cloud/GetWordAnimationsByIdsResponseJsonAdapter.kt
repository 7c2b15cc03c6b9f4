/*
 * Maps GetWordAnimationsByIdsResponse to and from a JSON object holding words, deprecated,
 * errorCode and successful. fromJson gathers recognised keys into nullable locals and skips
 * unknown ones. It then creates the response with its no-argument constructor and overwrites only
 * the properties whose keys appeared. toJson always writes the four keys in that same order, using
 * three delegate adapters obtained once from the supplied Moshi.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetWordAnimationsByIdsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetWordAnimationsByIdsResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("words", "deprecated", "errorCode", "successful")

    /**
     * Non-nullable String adapter, so words must not be a JSON null, unlike versionItems in the
     * adapter above.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "words")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "deprecated")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java, emptySet(), "errorCode")

    override fun toString(): String = "GeneratedJsonAdapter(GetWordAnimationsByIdsResponse)"

    override fun fromJson(reader: JsonReader): GetWordAnimationsByIdsResponse {
        var words: String? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A words key that is present but null throws through Util.unexpectedNull, while
                // an absent one is allowed.
                0 ->
                        words = this.stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("words", "words", reader)
                1 ->
                        deprecated = this.booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
                2 ->
                        errorCode = this.intAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                3 ->
                        successful = this.booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("successful", "successful", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property, words included, falls back to the object's own value. For example,
        // {"successful":false,"extra":[1]} sets successful to false, skips extra, and leaves
        // words, deprecated and errorCode as constructed.
        return GetWordAnimationsByIdsResponse().apply {
            this.words = words ?: this.words
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    override fun toJson(writer: JsonWriter, value: GetWordAnimationsByIdsResponse?) {
        // Null input is refused rather than written as JSON null. Wrap the adapter with nullSafe()
        // to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("words")
        this.stringAdapter.toJson(writer, value.words)
        writer.name("deprecated")
        this.booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        this.intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        this.booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
