/*
 * Reads and writes an InsertStatisticsGameResultRequest as a JSON object through Moshi. fromJson
 * walks the object key by key and uses selectName against options to pick the branch that decodes
 * each value. Unknown keys are skipped and null values rejected. After the object closes, the five
 * constructor properties must all be present, while the four string properties set afterwards are
 * optional. toJson emits all nine keys in a fixed order using the same two delegate adapters.
 */
package com.garnevo.glove.app.product.entity.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InsertStatisticsGameResultRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsertStatisticsGameResultRequest>() {
    /**
     * selectName returns the index of a name in this list, so the numbered when branches in
     * fromJson depend on this exact order. Indices 5 to 8 are the properties assigned after
     * construction.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "gameType", "score",
        "startTime", "finishTime", "appId", "currentVersion", "distributionChannel", "sessionKey")

    /**
     * A single Int adapter decodes and encodes userId, gameType and score. The String adapter
     * below likewise covers the other six keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "startTime")

    /**
     * The capacity of 55 equals the final length: 21 for the prefix, 33 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("InsertStatisticsGameResultRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): InsertStatisticsGameResultRequest {
        // A null slot after the loop means the key was never seen, because a JSON null throws
        // inside the loop instead of being stored.
        var userId: Int? = null
        var gameType: Int? = null
        var score: Int? = null
        var startTime: String? = null
        var finishTime: String? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For a repeated key, the value read last is the one kept.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // unexpectedNull is thrown as soon as a present key holds null, even for the
                // optional string properties.
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "userId", reader)
                1 -> gameType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameType",
                    "gameType", reader)
                2 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score",
                    "score", reader)
                3 -> startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startTime", "startTime", reader)
                4 -> finishTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "finishTime", "finishTime", reader)
                5 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
                    "appId", reader)
                6 -> currentVersion = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("currentVersion", "currentVersion", reader)
                7 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
                8 -> sessionKey = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("sessionKey", "sessionKey", reader)
            }
        }
        reader.endObject()
        // A missing userId, gameType, score, startTime or finishTime throws missingProperty; the
        // four trailing strings are never required.
        return InsertStatisticsGameResultRequest(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            gameType = gameType ?: throw Util.missingProperty("gameType", "gameType", reader),
            score = score ?: throw Util.missingProperty("score", "score", reader),
            startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            finishTime = finishTime ?: throw Util.missingProperty("finishTime", "finishTime",
                reader)).apply {
            // Keys that were absent fall back to the value the newly built object already holds,
            // so an empty JSON object for sessionKey's slot leaves sessionKey unchanged.
            this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
    }

    override fun toJson(writer: JsonWriter, value: InsertStatisticsGameResultRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always contains all nine names in options order, whether or not fromJson saw
        // them.
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("gameType")
        intAdapter.toJson(writer, value.gameType)
        writer.name("score")
        intAdapter.toJson(writer, value.score)
        writer.name("startTime")
        stringAdapter.toJson(writer, value.startTime)
        writer.name("finishTime")
        stringAdapter.toJson(writer, value.finishTime)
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
