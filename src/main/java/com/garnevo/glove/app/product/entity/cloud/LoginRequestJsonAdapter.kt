/*
 * Converts LoginRequest objects to and from JSON objects with Moshi, using one String adapter for
 * all six fields. Reading matches each key by its index in the options table, rejects explicit
 * nulls for known keys and skips unknown keys. It then builds the object from the two required
 * fields and copies in any optional field that appeared.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequest>() {
    /**
     * selectName returns the position of a name in this list, so the numbered branches in fromJson
     * depend on this order. Reordering names without reordering the branches would store values in
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userName", "password", "appId",
            "currentVersion", "distributionChannel", "sessionKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userName")
    override fun fromJson(reader: JsonReader): LoginRequest {
        var userName: String? = null
        var password: String? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key makes the String adapter return null, which throws
                // unexpectedNull here rather than storing it.
                0 -> userName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userName", "userName", reader)
                1 -> password = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("password", "password", reader)
                2 -> appId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appId", "appId", reader)
                3 -> currentVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                4 -> distributionChannel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("distributionChannel", "distributionChannel",
                                reader)
                5 -> sessionKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // userName and password are required; if either key never appeared, missingProperty is
        // thrown only after the whole object has been read.
        return LoginRequest(
                userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader)
        ).apply {
            // An optional field keeps whatever value the new LoginRequest already holds unless the
            // JSON supplied one; for example, input without appId leaves this.appId unchanged.
            this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
    }

    override fun toJson(writer: JsonWriter, value: LoginRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written every time, in the same order as options.
        writer.beginObject()
        writer.name("userName")
        stringAdapter.toJson(writer, value.userName)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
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
        return "GeneratedJsonAdapter(LoginRequest)"
    }
}
