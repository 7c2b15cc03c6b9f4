/*
 * Converts InsertUserTemplateRequest objects to and from JSON with Moshi. fromJson reads the
 * object key by key, matches each name against the options table, and holds every value in a local
 * until the closing brace. Only then does it build the result. toJson writes all eight properties
 * back in a fixed order. Both directions share the int and string adapters, which are fetched once
 * from the Moshi instance at construction.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class InsertUserTemplateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsertUserTemplateRequest>() {
    /**
     * selectName returns a name's position in this list, so userId is 0 and sessionKey is 7, and
     * the branches in fromJson must keep the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "name", "data",
            "createTime", "appId", "currentVersion", "distributionChannel", "sessionKey")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "userId")

    /**
     * This single adapter serves all seven string properties; the trailing name only labels the
     * first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Capacity 47 is the exact output length: a 21-character prefix, the 25-character class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("InsertUserTemplateRequest").append(')') }

    override fun fromJson(reader: JsonReader): InsertUserTemplateRequest {
        // A local still null after the loop means its key never appeared; a key given twice keeps
        // the later value.
        var userId: Int? = null
        var name: String? = null
        var data: String? = null
        var createTime: String? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a key that is present fails here, with the reader's path,
                    // rather than later as a missing property.
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "userId", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                2 -> {
                    data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
                            "data", reader)
                }
                3 -> {
                    createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "createTime", "createTime", reader)
                }
                4 -> {
                    appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
                            "appId", reader)
                }
                5 -> {
                    currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "currentVersion", "currentVersion", reader)
                }
                6 -> {
                    distributionChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "distributionChannel", "distributionChannel", reader)
                }
                7 -> {
                    sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sessionKey", "sessionKey", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only userId, name, data and createTime are required. A missing one throws only after the
        // whole object, including unknown keys, has been consumed.
        return InsertUserTemplateRequest(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                data = data ?: throw Util.missingProperty("data", "data", reader),
                createTime = createTime ?: throw Util.missingProperty("createTime", "createTime",
                        reader)
        ).apply {
            // The four optional properties are assigned after construction, and an absent key
            // keeps the value the new object already holds.
            this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
    }

    /**
     * Always emits all eight names, so a round trip adds any optional keys that were absent from
     * the input.
     */
    override fun toJson(writer: JsonWriter, value: InsertUserTemplateRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("createTime")
        stringAdapter.toJson(writer, value.createTime)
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
