/*
 * Converts between JSON objects and GetLatestUpdateTimeOfScoresResponse through Moshi. fromJson
 * walks the object's keys once and matches each one against the four names in options. It collects
 * the values in local nullable variables, builds the response from latestUpdateTime and then
 * copies in the base-class fields. toJson writes the same four keys in a fixed order. The three
 * delegate adapters are fetched from the Moshi instance once, at construction, and reused for
 * every call.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetLatestUpdateTimeOfScoresResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetLatestUpdateTimeOfScoresResponse>() {
    /**
     * The order of these names must match the branches in fromJson: index 0 is latestUpdateTime
     * and index 3 is successful.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latestUpdateTime", "deprecated", "errorCode",
        "successful")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "latestUpdateTime")

    /**
     * The same adapter is used for both deprecated and successful.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "deprecated")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "errorCode")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"GetLatestUpdateTimeOfScoresResponse"})"
    }

    override fun fromJson(reader: JsonReader): GetLatestUpdateTimeOfScoresResponse {
        var latestUpdateTime: String? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while an absent key is only caught after the
                // loop ends.
                0 -> latestUpdateTime = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("latestUpdateTime", "latestUpdateTime", reader)
                1 -> deprecated = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("deprecated", "deprecated", reader)
                2 -> errorCode = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("errorCode", "errorCode", reader)
                3 -> successful = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("successful", "successful", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys such as "message" are discarded together with their whole
                    // value, so extra server fields do not make parsing fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // latestUpdateTime is required: if the key never appeared, missingProperty throws, so
        // {"successful":true} fails to parse.
        return GetLatestUpdateTimeOfScoresResponse(
            latestUpdateTime = latestUpdateTime ?:
            throw Util.missingProperty("latestUpdateTime", "latestUpdateTime", reader)
        ).apply {
            // Base fields are set after construction, and a key that was absent leaves whatever
            // value the instance already holds. If a key appears twice, the last value read in the
            // loop wins.
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    override fun toJson(writer: JsonWriter, value: GetLatestUpdateTimeOfScoresResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, the base-class ones included, so the output always has all four
        // keys in this order.
        writer.beginObject()
        writer.name("latestUpdateTime")
        stringAdapter.toJson(writer, value.latestUpdateTime)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
