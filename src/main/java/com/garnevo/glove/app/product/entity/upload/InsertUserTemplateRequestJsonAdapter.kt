/*
 * Converts InsertUserTemplateRequest to and from JSON with Moshi. fromJson collects the eight
 * known keys into nullable locals and requires userId, name, data and updateTime to build the
 * object. It then sets the four properties that are not constructor parameters only when they were
 * present. toJson emits all eight keys in order. A single Int adapter and a single String adapter
 * from the Moshi instance serve every field.
 */
package com.garnevo.glove.app.product.entity.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InsertUserTemplateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InsertUserTemplateRequest>() {
    /**
     * Positions in this list are the values selectName returns, matching the when branches: userId
     * is 0, name 1, through sessionKey 7. Reordering this list without changing the branches would
     * store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "name", "data",
            "updateTime", "appId", "currentVersion", "distributionChannel", "sessionKey")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, setOf(),
            "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "name")

    override fun toString(): String {
        // The capacity fits the result exactly: the 21-character prefix, the 25-character class
        // name and the closing parenthesis make 47.
        return StringBuilder(47).append("GeneratedJsonAdapter(").append("InsertUserTemplateRequest").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): InsertUserTemplateRequest {
        // Every field starts as null so that a missing key can be detected after reading. When a
        // key appears twice, the last value wins.
        var userId: Int? = null
        var name: String? = null
        var data: String? = null
        var updateTime: String? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1; their name and value are both skipped so that reading resumes
            // at the next key.
            when (reader.selectName(options)) {
                // A JSON null for any known key throws unexpectedNull right away, including for
                // optional keys such as appId.
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
                        "data", reader)
                3 -> updateTime = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("updateTime", "updateTime", reader)
                4 -> appId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("appId", "appId", reader)
                5 -> currentVersion = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                6 -> distributionChannel = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("distributionChannel", "distributionChannel",
                                reader)
                7 -> sessionKey = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before the required-field checks. A missing name, data, userId
        // or updateTime raises missingProperty only after the whole object is consumed.
        reader.endObject()
        val result = InsertUserTemplateRequest(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                data = data ?: throw Util.missingProperty("data", "data", reader),
                updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime",
                        reader))
        // When the input lacked a key, the elvis writes back the object's own current value, so
        // construction decides the default. For example, JSON with no sessionKey leaves sessionKey
        // as the constructor set it.
        result.appId = appId ?: result.appId
        result.currentVersion = currentVersion ?: result.currentVersion
        result.distributionChannel = distributionChannel ?: result.distributionChannel
        result.sessionKey = sessionKey ?: result.sessionKey
        return result
    }

    override fun toJson(writer: JsonWriter, value: InsertUserTemplateRequest?) {
        // Writing null is refused with an exception instead of producing a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always contains all eight keys in the options order, so its result can be read
        // back by fromJson.
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value.updateTime)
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
