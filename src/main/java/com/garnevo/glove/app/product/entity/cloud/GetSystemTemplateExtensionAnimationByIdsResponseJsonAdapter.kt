/*
 * Reads and writes the extension animation by-ids response as a four-key JSON object through
 * Moshi. The reader matches each key against options, decodes the value with the adapter for its
 * type and holds it in a local. Once the object closes, a fresh response is built and each key
 * that was seen replaces the constructor default. Writing emits all four keys in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSystemTemplateExtensionAnimationByIdsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSystemTemplateExtensionAnimationByIdsResponse>() {
    /**
     * The order of this list fixes the indices that selectName returns, so the when branches below
     * must use the same order; a key not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("animations", "deprecated",
        "errorCode", "successful")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "animations")

    /**
     * This one adapter serves both deprecated and successful.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "deprecated")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "errorCode")

    /**
     * The capacity of 70 is the exact output length: 21 prefix characters, 48 for the class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("GetSystemTemplateExtensionAnimationByIdsResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetSystemTemplateExtensionAnimationByIdsResponse {
        var animations: String? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws a JsonDataException that names the field, while an
                // absent key leaves the local null.
                0 -> animations = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("animations",
                    "animations", reader)
                1 -> deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated",
                    "deprecated", reader)
                2 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
                    "errorCode", reader)
                3 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful",
                    "successful", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so unknown keys of any
                    // shape are passed over.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys fall back to whatever the no-argument constructor set, so
        // {"successful":true} changes only successful.
        return GetSystemTemplateExtensionAnimationByIdsResponse().apply {
            this.animations = animations ?: this.animations
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    override fun toJson(writer: JsonWriter, value: GetSystemTemplateExtensionAnimationByIdsResponse?) {
        // Null is rejected here; callers that need null output must wrap this adapter with
        // nullSafe().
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
