/*
 * Converts GetNewVersionItemResponse to and from JSON with Moshi. fromJson reads data as a
 * nullable string and reads deprecated, errorCode and successful as non-null values. It constructs
 * the response from data alone, then overwrites the inherited status properties only for keys that
 * appeared. toJson writes the four properties in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetNewVersionItemResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GetNewVersionItemResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "deprecated", "errorCode",
            "successful")

    /**
     * Nullable, so a JSON null or an absent data key both yield null instead of an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "data")

    /**
     * Reused for both deprecated and successful.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "deprecated")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "errorCode")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "GetNewVersionItemResponse" + ")"
    }

    override fun fromJson(reader: JsonReader): GetNewVersionItemResponse {
        var data: String? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // No null check here, unlike the three status keys below.
                0 -> data = nullableStringAdapter.fromJson(reader)
                1 -> deprecated = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
                2 -> errorCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                3 -> successful = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("successful", "successful", reader)
            }
        }
        reader.endObject()
        // data needs no missing-key check, because absent data is passed as null.
        val result = GetNewVersionItemResponse(
                data = data
        )
        // For example, {"data":"x"} leaves deprecated, errorCode and successful at the values the
        // constructed object already has.
        result.deprecated = deprecated ?: result.deprecated
        result.errorCode = errorCode ?: result.errorCode
        result.successful = successful ?: result.successful
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GetNewVersionItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value_.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value_.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value_.successful)
        writer.endObject()
    }
}
