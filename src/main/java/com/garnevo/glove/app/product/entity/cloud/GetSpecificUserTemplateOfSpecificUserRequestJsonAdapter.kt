/*
 * Converts GetSpecificUserTemplateOfSpecificUserRequest to and from JSON with Moshi. fromJson
 * reads each key through options and routes its value to the Int, Long or String adapter obtained
 * from Moshi when this adapter is built. It collects the results in local nullable variables and
 * builds the request after endObject. userId and templateId are required constructor arguments, so
 * a missing key throws. The four CommonRequest strings instead fall back to whatever the new
 * object holds. toJson emits all six keys in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSpecificUserTemplateOfSpecificUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetSpecificUserTemplateOfSpecificUserRequest>() {
    /**
     * Positions 0 to 5 must stay aligned with the when branches in fromJson; reordering one
     * without the other assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "templateId", "appId",
            "currentVersion", "distributionChannel", "sessionKey")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "templateId")

    /**
     * A single non-null String adapter serves appId, currentVersion, distributionChannel and
     * sessionKey, so an explicit null for any of them throws.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "appId")

    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("GetSpecificUserTemplateOfSpecificUserRequest")
                .append(')')
    }

    override
            fun fromJson(reader: JsonReader): GetSpecificUserTemplateOfSpecificUserRequest {
        var userId: Int? = null
        var templateId: Long? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext())
                when (reader.selectName(options)) {
                    // An explicit null throws through unexpectedNull here, which is a different
                    // error from the missingProperty one raised after the loop when the key never
                    // appears.
                    0 -> userId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userId", "userId", reader)
                    1 -> templateId = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("templateId", "templateId", reader)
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
        reader.endObject()
        // missingProperty fires only after the whole object is consumed; for example, {"userId":5}
        // fails on templateId even though userId was read.
        return GetSpecificUserTemplateOfSpecificUserRequest(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                templateId = templateId ?: throw Util.missingProperty("templateId", "templateId", reader)
        ).apply {
            // String keys that were absent keep the value the constructed object already has
            // instead of being overwritten with null.
            this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
    }

    override
            fun toJson(writer: JsonWriter, value: GetSpecificUserTemplateOfSpecificUserRequest?) {
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("templateId")
        longAdapter.toJson(writer, value.templateId)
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
