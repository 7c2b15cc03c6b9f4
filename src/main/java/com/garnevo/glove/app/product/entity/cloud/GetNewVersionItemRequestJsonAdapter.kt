/*
 * Reads and writes GetNewVersionItemRequest as a JSON object through Moshi. fromJson collects the
 * five known keys into local nullable variables, requires id, and builds the object with only id.
 * It then copies appId, currentVersion, distributionChannel and sessionKey onto the inherited
 * properties when they are present. toJson always writes all five keys in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetNewVersionItemRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GetNewVersionItemRequest>() {
    /**
     * Indices 0 to 4 follow this key order and must stay in step with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "appId", "currentVersion",
            "distributionChannel", "sessionKey")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "id")

    /**
     * One string adapter serves all four string keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "appId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "GetNewVersionItemRequest" + ")"
    }

    override fun fromJson(reader: JsonReader): GetNewVersionItemRequest {
        var id: Long? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any known key throws, since all five are non-null types.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> appId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appId", "appId", reader)
                2 -> currentVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                3 -> distributionChannel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
                4 -> sessionKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
            }
        }
        reader.endObject()
        // Only id is mandatory: an absent id throws missingProperty, so {"appId":"x"} fails here
        // after the whole object is read.
        val result = GetNewVersionItemRequest(
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
        // Absent string keys keep the value the object already holds from CommonRequest.
        result.appId = appId ?: result.appId
        result.currentVersion = currentVersion ?: result.currentVersion
        result.distributionChannel = distributionChannel ?: result.distributionChannel
        result.sessionKey = sessionKey ?: result.sessionKey
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GetNewVersionItemRequest?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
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
}
