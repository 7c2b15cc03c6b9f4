/*
 * Turns a JSON object into the by-user-id request and back with Moshi. The uid key is mandatory
 * because it feeds the constructor. The appId, currentVersion, distributionChannel and sessionKey
 * values are assigned after construction and keep their defaults when absent. Every recognised key
 * rejects an explicit JSON null, and writing emits all five keys in option order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSystemTemplateIncludingsByUserIdRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSystemTemplateIncludingsByUserIdRequest>() {
    /**
     * Index 0 is uid and indices 1 to 4 are the inherited fields; the when branches depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "appId",
        "currentVersion", "distributionChannel", "sessionKey")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "uid")

    /**
     * This single adapter serves all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "appId")

    /**
     * 64 is the exact length: 21 prefix characters, 42 for the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("GetSystemTemplateIncludingsByUserIdRequest").append(')')
            }

    override fun fromJson(reader: JsonReader): GetSystemTemplateIncludingsByUserIdRequest {
        var uid: Int? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null uid fails here at once, whereas a missing uid fails only after the whole
                // object has been read, below.
                0 -> uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
                    reader)
                1 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
                    "appId", reader)
                2 -> currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion",
                    "currentVersion", reader)
                3 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributionChannel",
                    "distributionChannel", reader)
                4 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
                    "sessionKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing uid makes missingProperty throw a JsonDataException, since the constructor
        // needs a value; {"appId":"x"} fails this way.
        return GetSystemTemplateIncludingsByUserIdRequest(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader)
        ).apply {
            // The other four fields are applied after construction, so {"uid":5} yields uid 5 with
            // the inherited values left as constructed.
            this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
    }

    override fun toJson(writer: JsonWriter, value: GetSystemTemplateIncludingsByUserIdRequest?) {
        // A null value throws here; callers that need null output must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        intAdapter.toJson(writer, value.uid)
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
