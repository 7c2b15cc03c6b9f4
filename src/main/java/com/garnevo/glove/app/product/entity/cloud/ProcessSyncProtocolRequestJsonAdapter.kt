/*
 * Reads and writes ProcessSyncProtocolRequest as a JSON object with callCount and four string
 * keys. fromJson collects each recognised key into a local through a shared int or string
 * delegate. It then constructs the request from callCount and overlays only the strings that
 * appeared. toJson emits all five properties in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProcessSyncProtocolRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ProcessSyncProtocolRequest>() {

    /**
     * selectName returns each name's position here, so callCount is 0 and sessionKey is 4. The
     * branches below depend on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("callCount", "appId", "currentVersion", "distributionChannel", "sessionKey")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "callCount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appId")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ProcessSyncProtocolRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ProcessSyncProtocolRequest {
        // These locals start as null so that a missing key can be detected. A later duplicate key
        // replaces an earlier value.
        var callCount: Int? = null
        var arg0: String? = null
        var arg1: String? = null
        var arg2: String? = null
        var arg3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    // An unrecognised key is dropped together with its value, which keeps the
                    // reader aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a known key raises unexpectedNull instead of leaving the
                    // local null.
                    callCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "callCount",
                        "callCount",
                        reader
                    )
                }
                1 -> {
                    arg0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                }
                2 -> {
                    arg1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currentVersion",
                        "currentVersion",
                        reader
                    )
                }
                3 -> {
                    arg2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "distributionChannel",
                        "distributionChannel",
                        reader
                    )
                }
                4 -> {
                    arg3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sessionKey",
                        "sessionKey",
                        reader
                    )
                }
            }
        }
        reader.endObject()

        // callCount is the only constructor input. If its key is absent, missingProperty throws
        // once the object has been read.
        return ProcessSyncProtocolRequest(
            callCount = callCount ?: throw Util.missingProperty("callCount", "callCount", reader)
        ).apply {
            // Each string falls back to the value the constructor gave it. So
            // {"callCount":3,"appId":"a"} changes appId only, and the other three keep their
            // defaults.
            this.appId = arg0 ?: this.appId
            this.currentVersion = arg1 ?: this.currentVersion
            this.distributionChannel = arg2 ?: this.distributionChannel
            this.sessionKey = arg3 ?: this.sessionKey
        }
    }

    override fun toJson(writer: JsonWriter, value: ProcessSyncProtocolRequest?) {
        // A null value is rejected outright. Nullable output needs this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five properties are always written, whether or not they still hold their defaults.
        writer.name("callCount")
        intAdapter.toJson(writer, value.callCount)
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
