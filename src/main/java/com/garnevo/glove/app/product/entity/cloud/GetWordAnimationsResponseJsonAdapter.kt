/*
 * Converts GetWordAnimationsResponse to and from JSON with Moshi. While it scans the object, it
 * reads each known key into a nullable local, and only afterwards copies those values onto a newly
 * built response. Keys are matched by their position in options, so the indices in the when
 * branches of fromJson must follow the order of the names there. A key that is absent leaves the
 * response's own default in place, but a key that is present with a JSON null throws. toJson
 * always writes all four keys in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetWordAnimationsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetWordAnimationsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("words", "deprecated", "errorCode",
            "successful")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "words")

    /**
     * One Boolean adapter is shared by both deprecated and successful.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "deprecated")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorCode")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("GetWordAnimationsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetWordAnimationsResponse {
        var words: String? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not listed in options, so a key such as "foo" takes
            // the skip branch.
            when (reader.selectName(options)) {
                // A present but null value is rejected rather than treated as missing.
                0 -> words = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("words",
                        "words", reader)
                1 -> deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deprecated", "deprecated", reader)
                2 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
                        "errorCode", reader)
                3 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "successful", "successful", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value of an unknown key is discarded, including any nested object
                    // or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The response is built with its defaults so that absent keys can fall back to them below.
        // For example, {"words":"a"} yields words "a" and leaves the three inherited fields at
        // their default values.
        val result = GetWordAnimationsResponse()

        // If words never appeared, it stays the empty string.
        result.words = words ?: result.words
        result.deprecated = deprecated ?: result.deprecated
        result.errorCode = errorCode ?: result.errorCode
        result.successful = successful ?: result.successful
        return result
    }

    override fun toJson(writer: JsonWriter, value: GetWordAnimationsResponse?) {
        if (value == null) {
            // Null cannot be written as an object here.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("words")
        stringAdapter.toJson(writer, value.words)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
