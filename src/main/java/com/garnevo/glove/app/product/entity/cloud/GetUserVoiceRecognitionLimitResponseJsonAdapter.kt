/*
 * Converts between JSON objects and GetUserVoiceRecognitionLimitResponse values with Moshi's
 * streaming reader and writer. fromJson matches each key against a fixed option list and holds
 * decoded values in local nullables. It then builds the object from the two required fields and
 * copies the three optional ones onto it. toJson writes all five keys in the same fixed order. Two
 * shared primitive adapters handle every int and boolean field.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserVoiceRecognitionLimitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserVoiceRecognitionLimitResponse>() {

    /**
     * The order of these keys fixes the indexes that selectName returns in fromJson, so reordering
     * them means renumbering the when branches.
     */
    private val options = JsonReader.Options.of("limit", "count", "deprecated", "errorCode", "successful")

    /**
     * One adapter serves all three int fields; "limit" only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "limit")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "deprecated")

    /**
     * The capacity 58 is the exact length of the built text: 21 + 36 + 1 characters.
     */
    override fun toString(): String = buildString(58) { append("GeneratedJsonAdapter(").append("GetUserVoiceRecognitionLimitResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetUserVoiceRecognitionLimitResponse {
        var limitInt: Int? = null
        var countInt: Int? = null
        var deprecatedBoolean: Boolean? = null
        var errorCodeInt: Int? = null
        var successfulBoolean: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present key holding JSON null fails at once instead of counting as absent,
                    // and a repeated key overwrites the earlier value.
                    limitInt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
                }
                1 -> {
                    countInt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                }
                2 -> {
                    deprecatedBoolean = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
                }
                3 -> {
                    errorCodeInt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                }
                4 -> {
                    successfulBoolean = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful", "successful", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"limit":5,"count":2,"x":1} gives limit 5 and count 2 and skips x, while
        // {"count":2} throws because limit is absent.
        return GetUserVoiceRecognitionLimitResponse(limitInt ?: throw Util.missingProperty("limit", "limit", reader), countInt
                ?: throw Util.missingProperty("count", "count", reader)).apply {
                    // An absent optional key leaves whatever value the newly constructed object
                    // already holds.
                    deprecated = deprecatedBoolean ?: deprecated
                    errorCode = errorCodeInt ?: errorCode
                    successful = successfulBoolean ?: successful
                }
    }

    override fun toJson(writer: JsonWriter, value: GetUserVoiceRecognitionLimitResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
