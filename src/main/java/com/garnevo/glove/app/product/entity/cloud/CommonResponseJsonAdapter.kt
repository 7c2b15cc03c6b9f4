/*
 * Converts CommonResponse to and from JSON for Moshi. fromJson reads any subset of the three
 * status fields. It ignores unknown names and applies the values it found to a new instance,
 * leaving the other fields at their defaults. toJson always writes all three fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommonResponse>() {
    /**
     * Each name's position here selects its branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deprecated", "errorCode",
            "successful")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "deprecated")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "errorCode")

    override fun toString(): String =
            StringBuilder(36).append("GeneratedJsonAdapter(").append("CommonResponse").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): CommonResponse {
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws rather than falling back to the default.
                0 -> deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated",
                "deprecated", reader)
                1 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
                "errorCode", reader)
                2 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful",
                "successful", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"successful":true,"extra":1} gives deprecated false, errorCode 0 and
        // successful true, because extra was skipped.
        return CommonResponse().apply {
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    override fun toJson(writer: JsonWriter, value: CommonResponse?) {
        // A null value throws; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
