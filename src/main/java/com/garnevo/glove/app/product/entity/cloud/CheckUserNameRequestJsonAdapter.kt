/*
 * Converts CheckUserNameRequest to and from a JSON object using Moshi. Reading collects userName
 * and the four inherited string fields into locals as their names appear and ignores any other
 * names. After the object closes, it constructs the request from userName and overlays the
 * optional fields that were present. Writing always emits all five names in the order they appear
 * in options. A single String adapter handles every field, so no field may be a JSON null.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckUserNameRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckUserNameRequest>() {
    override fun fromJson(reader: JsonReader): CheckUserNameRequest {
        // These locals stay null only when their name is absent; a present null value throws in
        // its branch.
        var userName: String? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position in options or -1 for an unknown name; "sessionKey",
            // for example, gives 4.
            when (reader.selectName(options)) {
                0 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName", "userName", reader)
                1 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                2 -> currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                3 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
                4 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
                -1 -> {
                    // Both the unknown name and its whole value, even a nested object, are
                    // consumed so the loop resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without userName no request can be built, so input such as {"sessionKey":"s"} throws
        // missingProperty here.
        return CheckUserNameRequest(userName ?: throw Util.missingProperty("userName", "userName", reader)).apply {
            // Each optional field falls back to the value the object holds after construction when
            // the JSON omitted it.
            this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckUserNameRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userName")
        // The fields are written in the same order as options, starting with the required
        // userName.
        stringAdapter.toJson(writer, value.userName)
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
        return "GeneratedJsonAdapter(CheckUserNameRequest)"
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
            "userName", "appId", "currentVersion", "distributionChannel", "sessionKey")
    /**
     * The same adapter is reused for all five fields, including the inherited ones.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userName")
}
