/*
 * Converts GetUserEmergencyInfoResponse to and from a JSON object using Moshi's streaming reader
 * and writer. fromJson matches each incoming key against the options table and sends the value to
 * one of five shared value adapters. It then builds the response from the collected locals. The
 * first eight keys may be null or absent. deprecated, errorCode and successful reject an explicit
 * null, and when absent they keep whatever the constructed object already holds. toJson writes all
 * eleven keys in the table's order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserEmergencyInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserEmergencyInfoResponse>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson. Inserting or reordering a key without renumbering the branches would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("securityCode", "emergencyAudioText",
            "emergencyTemplateId", "emergencyTemplateName", "emergencyTemplateData", "latestTriggerMessageDate", "latestDayTriggerMessageCount",
            "updateTime", "deprecated", "errorCode", "successful")

    /**
     * Shared by securityCode and latestDayTriggerMessageCount; the boxed Int type lets a JSON null
     * come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "securityCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "emergencyAudioText")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "emergencyTemplateId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "deprecated")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "errorCode")

    /**
     * The capacity of 50 is the exact label length: 21 characters of prefix with its parenthesis,
     * 28 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String  = buildString(50) {
            append("GeneratedJsonAdapter(").append("GetUserEmergencyInfoResponse").append(')')
        }

    /**
     * The locals start as null so an absent key can be told apart from a read value. A repeated
     * key overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): GetUserEmergencyInfoResponse  {
        var securityCode: Int? = null
        var emergencyAudioText: String? = null
        var emergencyTemplateId: Long? = null
        var emergencyTemplateName: String? = null
        var emergencyTemplateData: String? = null
        var latestTriggerMessageDate: String? = null
        var latestDayTriggerMessageCount: Int? = null
        var updateTime: String? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> securityCode = nullableIntAdapter.fromJson(reader)
                1 -> emergencyAudioText = nullableStringAdapter.fromJson(reader)
                2 -> emergencyTemplateId = nullableLongAdapter.fromJson(reader)
                3 -> emergencyTemplateName = nullableStringAdapter.fromJson(reader)
                4 -> emergencyTemplateData = nullableStringAdapter.fromJson(reader)
                5 -> latestTriggerMessageDate = nullableStringAdapter.fromJson(reader)
                6 -> latestDayTriggerMessageCount = nullableIntAdapter.fromJson(reader)
                7 -> updateTime = nullableStringAdapter.fromJson(reader)
                // An explicit null for any of these three keys throws a JsonDataException naming
                // the key, rather than falling back to the object's value.
                8 -> deprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deprecated",
                        "deprecated", reader)
                9 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
                        "errorCode", reader)
                10 -> successful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successful",
                        "successful", reader)
                -1 -> {
                    // Keys outside options (index -1) are skipped together with their values, so
                    // extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The eight nullable values go straight to the constructor, and the other three are
        // assigned afterwards only when present. For example,
        // {"securityCode":null,"errorCode":0,"x":1} gives securityCode null and errorCode 0, skips
        // x, and leaves deprecated and successful at the object's own values.
        return GetUserEmergencyInfoResponse(
                securityCode = securityCode,
                emergencyAudioText = emergencyAudioText,
                emergencyTemplateId = emergencyTemplateId,
                emergencyTemplateName = emergencyTemplateName,
                emergencyTemplateData = emergencyTemplateData,
                latestTriggerMessageDate = latestTriggerMessageDate,
                latestDayTriggerMessageCount = latestDayTriggerMessageCount,
                updateTime = updateTime
        ).apply {
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    /**
     * A null value throws a NullPointerException; wrapping with nullSafe() is how nulls are
     * allowed. Every key is written even when its value is null, and the writer's serializeNulls
     * setting decides whether those null pairs appear.
     */
    override fun toJson(writer: JsonWriter, value: GetUserEmergencyInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("securityCode")
        nullableIntAdapter.toJson(writer, value.securityCode)
        writer.name("emergencyAudioText")
        nullableStringAdapter.toJson(writer, value.emergencyAudioText)
        writer.name("emergencyTemplateId")
        nullableLongAdapter.toJson(writer, value.emergencyTemplateId)
        writer.name("emergencyTemplateName")
        nullableStringAdapter.toJson(writer, value.emergencyTemplateName)
        writer.name("emergencyTemplateData")
        nullableStringAdapter.toJson(writer, value.emergencyTemplateData)
        writer.name("latestTriggerMessageDate")
        nullableStringAdapter.toJson(writer, value.latestTriggerMessageDate)
        writer.name("latestDayTriggerMessageCount")
        nullableIntAdapter.toJson(writer, value.latestDayTriggerMessageCount)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value.updateTime)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
