/*
 * Reads and writes GetAnimationsOfSpecificCategoryResponse as a JSON object with the keys
 * animations, deprecated, errorCode and successful, using Moshi. The constructor fetches String,
 * Boolean and Int delegate adapters from the given Moshi once. fromJson collects values into
 * nullable locals, then copies them onto a default-constructed response. toJson writes all four
 * keys in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetAnimationsOfSpecificCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetAnimationsOfSpecificCategoryResponse>() {
    /**
     * selectName returns the position of a key in this list, so this order must match the branches
     * 0 to 3 in fromJson; reordering one side alone would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("animations", "deprecated", "errorCode",
        "successful")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "animations")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "deprecated")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "errorCode")

    /**
     * Capacity 61 is the exact length: 21 prefix characters, 39 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("GetAnimationsOfSpecificCategoryResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetAnimationsOfSpecificCategoryResponse {
        var animations: String? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their whole value, so extra
            // fields do not fail parsing; a known key holding JSON null throws instead.
            when (reader.selectName(options)) {
                0 -> animations = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("animations", "animations", reader)
                1 -> deprecated = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
                2 -> errorCode = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("errorCode", "errorCode", reader)
                3 -> successful = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("successful", "successful", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys keep whatever the no-argument constructor set, so JSON holding only
        // successful leaves the other three at their defaults.
        return GetAnimationsOfSpecificCategoryResponse().apply {
            this.animations = animations ?: this.animations
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    override fun toJson(writer: JsonWriter, value: GetAnimationsOfSpecificCategoryResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("animations")
        stringAdapter.toJson(writer, value.animations)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
