/*
 * Converts CommonRequest to and from JSON for Moshi. One string adapter reads and writes all four
 * fields. fromJson collects the values first and copies them onto a newly constructed instance.
 * Fields missing from the JSON keep their empty-string defaults. toJson writes every field,
 * including empty ones.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommonRequest>() {
    /**
     * The when branches in fromJson depend on this order, which differs from the order the
     * properties are declared in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appId", "currentVersion",
            "distributionChannel", "sessionKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "appId")

    override fun toString(): String =
            StringBuilder(35).append("GeneratedJsonAdapter(").append("CommonRequest").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): CommonRequest {
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
                "appId", reader)
                1 -> currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion",
                "currentVersion", reader)
                // A JSON null for any field throws unexpectedNull, so null never replaces the
                // empty-string default.
                2 -> distributionChannel = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
                3 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
                "sessionKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // name, so unknown fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required: {"appId":"a"} gives appId "a" and the other three fields as empty
        // strings, and {} gives an instance with every field empty.
        return CommonRequest().apply {
            this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
    }

    override fun toJson(writer: JsonWriter, value: CommonRequest?) {
        // A null value throws; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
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
