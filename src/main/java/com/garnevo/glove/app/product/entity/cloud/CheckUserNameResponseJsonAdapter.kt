/*
 * Converts CheckUserNameResponse to and from JSON for Moshi. fromJson matches each name against
 * options and hands the value to the shared boolean or int adapter, then builds the object once
 * the whole JSON object is read. The three inherited status fields are not constructor parameters,
 * so they are set after construction. toJson always writes all four fields in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckUserNameResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckUserNameResponse>() {
    /**
     * selectName returns a position in this list, so the when branches in fromJson depend on this
     * exact order; reordering names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userNameIsValid",
            "deprecated", "errorCode", "successful")

    /**
     * One boolean adapter serves userNameIsValid, deprecated and successful alike.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "userNameIsValid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "errorCode")

    override fun toString(): String =
            StringBuilder(43).append("GeneratedJsonAdapter(").append("CheckUserNameResponse")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): CheckUserNameResponse {
        // Nullable locals tell a field that was never seen apart from one that was read.
        var userNameIsValid: Boolean? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull instead of counting as absent.
                0 -> userNameIsValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNameIsValid",
                "userNameIsValid", reader)
                1 -> deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated",
                "deprecated", reader)
                2 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
                "errorCode", reader)
                3 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful",
                "successful", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only userNameIsValid is required: {"errorCode":5} throws missingProperty, while
        // {"userNameIsValid":true} gives errorCode 0 and both flags false.
        return CheckUserNameResponse(
            userNameIsValid ?: throw Util.missingProperty("userNameIsValid", "userNameIsValid", reader)
        ).apply {
            // Absent fields keep the defaults that CommonResponse assigns at construction.
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckUserNameResponse?) {
        // A null value throws, so a caller that needs to write null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userNameIsValid")
        booleanAdapter.toJson(writer, value.userNameIsValid)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
