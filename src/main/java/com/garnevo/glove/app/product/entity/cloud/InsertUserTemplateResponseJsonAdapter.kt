/*
 * Reads and writes InsertUserTemplateResponse JSON with Moshi. Names are matched by index against
 * the options table, and values are held in nullable locals. The object is built only after the
 * closing brace. The long, boolean and int adapters come from the Moshi instance once, and the
 * boolean adapter serves both deprecated and successful.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class InsertUserTemplateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsertUserTemplateResponse>() {
    /**
     * Positions 0 to 3 here must match the branches in fromJson; of these keys, only
     * newUserTemplateId is required.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newUserTemplateId", "deprecated",
            "errorCode", "successful")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "newUserTemplateId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "deprecated")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "errorCode")

    /**
     * Capacity 48 equals the output length: a 21-character prefix, the 26-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("InsertUserTemplateResponse").append(')') }

    override fun fromJson(reader: JsonReader): InsertUserTemplateResponse {
        // Null after the loop means the key was absent; a repeated key keeps its last value.
        var newUserTemplateId: Long? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    newUserTemplateId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "newUserTemplateId", "newUserTemplateId", reader)
                }
                1 -> {
                    deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deprecated", "deprecated", reader)
                }
                2 -> {
                    errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "errorCode", "errorCode", reader)
                }
                3 -> {
                    successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "successful", "successful", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing newUserTemplateId throws missingProperty here; the other three keys may be
        // absent.
        return InsertUserTemplateResponse(
                newUserTemplateId = newUserTemplateId ?: throw Util.missingProperty(
                        "newUserTemplateId", "newUserTemplateId", reader)
        ).apply {
            // These three are assigned after construction, and an absent key keeps the value the
            // new object already has. A reply carrying only newUserTemplateId therefore still
            // yields a complete object.
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    /**
     * Writes all four names in this fixed order, and a null value throws NullPointerException
     * instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: InsertUserTemplateResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newUserTemplateId")
        longAdapter.toJson(writer, value.newUserTemplateId)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
