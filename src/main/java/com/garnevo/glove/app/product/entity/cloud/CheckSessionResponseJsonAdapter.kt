/*
 * Parses and writes CheckSessionResponse JSON objects through Moshi. fromJson scans the names and
 * buffers category, deprecated, errorCode and successful in nullable locals. Once the object ends,
 * it builds the response from category and fills in the three inherited properties. toJson writes
 * the four names in the same order as options. An Int adapter handles category and errorCode, and
 * a Boolean adapter handles the two flags.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckSessionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckSessionResponse>() {
    override fun fromJson(reader: JsonReader): CheckSessionResponse {
        // Null marks a name that never appeared, because a JSON null for any of these fields
        // throws in its branch.
        var category: Int? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers mirror options: 0 is category, 1 is deprecated, 2 is errorCode and 3
            // is successful.
            when (reader.selectName(options)) {
                0 -> category = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                1 -> deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
                2 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                3 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful", "successful", reader)
                -1 -> {
                    // An unrecognised name is skipped together with its value, so new server
                    // fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A response without category fails even when the other fields parsed; for example,
        // {"successful":true} throws missingProperty here.
        return CheckSessionResponse(category ?: throw Util.missingProperty("category", "category", reader)).apply {
            // Flags and codes absent from the JSON keep the values the new object starts with.
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckSessionResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        intAdapter.toJson(writer, value.category)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckSessionResponse)"
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
            "category", "deprecated", "errorCode", "successful")
    /**
     * One instance serves both Int fields, category and errorCode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "category")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "deprecated")
}
