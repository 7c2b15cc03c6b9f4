/*
 * Reads and writes CheckSessionRequest as a flat JSON object through Moshi. fromJson walks the
 * object's names and maps each one to an index through options. It holds every value in a local
 * until endObject, then builds the instance with key and assigns the four properties the class
 * inherits rather than declares. toJson writes the same five names in a fixed order. One String
 * adapter serves every field in both directions, so each field is read and written as a non-null
 * string.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckSessionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckSessionRequest>() {
    override fun fromJson(reader: JsonReader): CheckSessionRequest {
        // Each local stays null until its name is seen, because a JSON null value throws instead,
        // so null here always means the name was absent.
        var key: String? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order of the Options.of list, so "currentVersion" yields 2;
            // reordering that list without the branches would mix the fields up.
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                2 -> currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                3 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
                4 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
                -1 -> {
                    // Names not in options are dropped together with their values, so extra fields
                    // do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // key is the only required field: an object such as {"appId":"a"} reaches this point with
        // key still null and throws.
        return CheckSessionRequest(key ?: throw Util.missingProperty("key", "key", reader)).apply {
            // An optional field missing from the JSON leaves the value the object already holds
            // after construction.
            this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckSessionRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckSessionRequest)"
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
            "key", "appId", "currentVersion", "distributionChannel", "sessionKey")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
}
