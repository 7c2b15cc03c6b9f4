/*
 * Converts InsertStatisticsVoiceSegmentationUnhitRequest to and from JSON with Moshi. fromJson
 * reads each known key into a nullable local and builds the object from the three constructor
 * fields. It then sets the four other properties only when the JSON supplied them. toJson writes
 * all seven keys in a fixed order. One Int adapter and one String adapter are taken from the Moshi
 * instance at construction and reused for every field.
 */
package com.garnevo.glove.app.product.entity.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InsertStatisticsVoiceSegmentationUnhitRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InsertStatisticsVoiceSegmentationUnhitRequest>() {
    /**
     * selectName returns an index into this list, so the order here must match the when branches
     * in fromJson (userId is 0, sessionKey is 6). A new key needs both an entry here and a
     * matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "unhitWord", "saveTime",
            "appId", "currentVersion", "distributionChannel", "sessionKey")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, setOf(),
            "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "unhitWord")

    override fun toString(): String {
        // The capacity is the exact length of the result: 21 characters for the prefix, 45 for the
        // class name and 1 for the closing parenthesis, giving 67.
        return StringBuilder(67).append("GeneratedJsonAdapter(").append("InsertStatisticsVoiceSegmentationUnhitRequest").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): InsertStatisticsVoiceSegmentationUnhitRequest {
        // Holding values in nullable locals lets the code tell an absent key from a present one
        // after the whole object is read. A repeated key simply overwrites the earlier value.
        var userId: Int? = null
        var unhitWord: String? = null
        var saveTime: String? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key not in options gives -1 and is skipped together with its value.
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails at once, even for the four
                // properties that may be left out.
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                1 -> unhitWord = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("unhitWord", "unhitWord", reader)
                2 -> saveTime = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("saveTime", "saveTime", reader)
                3 -> appId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("appId", "appId", reader)
                4 -> currentVersion = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                5 -> distributionChannel = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("distributionChannel", "distributionChannel",
                                reader)
                6 -> sessionKey = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required keys are checked only after the object is closed. A missing userId, unhitWord
        // or saveTime is therefore reported by missingProperty once every key has been seen.
        reader.endObject()
        val result = InsertStatisticsVoiceSegmentationUnhitRequest(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                unhitWord = unhitWord ?: throw Util.missingProperty("unhitWord", "unhitWord",
                        reader), saveTime = saveTime ?: throw Util.missingProperty("saveTime",
                "saveTime", reader))
        // These properties are not constructor parameters, so the elvis keeps the value the new
        // object already holds when the key was absent. For example, input with only userId,
        // unhitWord and saveTime leaves appId as constructed.
        result.appId = appId ?: result.appId
        result.currentVersion = currentVersion ?: result.currentVersion
        result.distributionChannel = distributionChannel ?: result.distributionChannel
        result.sessionKey = sessionKey ?: result.sessionKey
        return result
    }

    override fun toJson(writer: JsonWriter, value: InsertStatisticsVoiceSegmentationUnhitRequest?) {
        // A null value is rejected here rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written each time, in the same order as options, whether or not the
        // input had them.
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("unhitWord")
        stringAdapter.toJson(writer, value.unhitWord)
        writer.name("saveTime")
        stringAdapter.toJson(writer, value.saveTime)
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.name("currentVersion")
        stringAdapter.toJson(writer, value.currentVersion)
        writer.name("distributionChannel")
        stringAdapter.toJson(writer, value.distributionChannel)
        writer.name("sessionKey")
        stringAdapter.toJson(writer, value.sessionKey)
        writer.endObject()
    }
}
