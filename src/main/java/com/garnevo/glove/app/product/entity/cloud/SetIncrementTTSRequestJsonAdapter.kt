/*
 * Converts SetIncrementTTSRequest to and from JSON with Moshi. fromJson walks the object and
 * matches each name against options by index. It collects values into local nullables, builds the
 * request from userId and consumption, and then copies the four CommonRequest fields only when
 * they were present. toJson writes all six fields in one fixed order. Both directions share the
 * int and string adapters.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetIncrementTTSRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SetIncrementTTSRequest>() {
    /**
     * The index order here must match the when branches in fromJson (0 userId through 5
     * sessionKey). Reordering these names would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "userId", "consumption", "appId", "currentVersion", "distributionChannel", "sessionKey"
            )

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(
                    Int::class.java, emptySet(), "userId"
            )

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "appId")

    override fun fromJson(reader: JsonReader): SetIncrementTTSRequest {
        // Each local stays null until its name is read, so a field that is absent can be told
        // apart from one that was read.
        var userId: Int? = null
        var consumption: Int? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known field throws at once rather than being kept.
                0 ->
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 ->
                    consumption = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumption", "consumption", reader)
                2 -> {
                    appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                }
                3 -> {
                    currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                }
                4 -> {
                    distributionChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
                }
                5 -> {
                    sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
                }
                -1 -> {
                    // selectName returns -1 for an unknown name. Both the name and its value are
                    // skipped so the reader lands on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing userId or consumption throws missingProperty. Absent string fields leave the
        // object with the values it holds after construction.
        return SetIncrementTTSRequest(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                consumption = consumption ?: throw Util.missingProperty("consumption", "consumption", reader)
        ).also {
            if (appId != null) {
                it.appId = appId
            }
            if (currentVersion != null){
                it.currentVersion = currentVersion
            }
            if (distributionChannel != null){
                it.distributionChannel = distributionChannel
            }
            if (sessionKey != null){
                it.sessionKey = sessionKey
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            value_: SetIncrementTTSRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written on each call, in the same order as options, whatever values it
        // holds.
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("consumption")
        intAdapter.toJson(writer, value_.consumption)
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("currentVersion")
        stringAdapter.toJson(writer, value_.currentVersion)
        writer.name("distributionChannel")
        stringAdapter.toJson(writer, value_.distributionChannel)
        writer.name("sessionKey")
        stringAdapter.toJson(writer, value_.sessionKey)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SetIncrementTTSRequest)"
    }
}
