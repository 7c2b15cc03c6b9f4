/*
 * Converts GetSpecificStudidDataOfSpecificUserRequest to and from JSON with six keys. userId and
 * studiedTemplateId come from the constructor, while appId, currentVersion, distributionChannel
 * and sessionKey are set on the CommonRequest part. Parsing stores each recognized value in a
 * local slot, rejects explicit nulls and skips unknown keys. Only after endObject does it check
 * that both constructor values arrived. The four string keys are optional on input and, when
 * absent, keep whatever the new instance already held; writing always emits all six keys in the
 * order of options.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetSpecificStudidDataOfSpecificUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetSpecificStudidDataOfSpecificUserRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("userId", "studiedTemplateId",
            "appId", "currentVersion", "distributionChannel", "sessionKey")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "userId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "studiedTemplateId")

    /**
     * One String adapter serves all four string keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "appId")

    /**
     * Capacity 64: 21 prefix characters, 42 for the class name, one parenthesis.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("GetSpecificStudidDataOfSpecificUserRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GetSpecificStudidDataOfSpecificUserRequest {
        var userId_: Int? = null
        var studiedTemplateId_: Long? = null
        var appId_: String? = null
        var currentVersion_: String? = null
        var distributionChannel_: String? = null
        var sessionKey_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Case numbers follow the positions in options, from userId at 0 to sessionKey at 5; a
            // key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> userId_ = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userId", "userId", reader)
                1 -> studiedTemplateId_ = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("studiedTemplateId", "studiedTemplateId", reader)
                2 -> appId_ = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("appId", "appId", reader)
                3 -> currentVersion_ = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                4 -> distributionChannel_ = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("distributionChannel", "distributionChannel",
                        reader)
                5 -> sessionKey_ = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value after the unmatched name is discarded whole, including any nested
                    // objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing userId or studiedTemplateId throws here, e.g. {"userId":7} fails on
        // studiedTemplateId.
        return GetSpecificStudidDataOfSpecificUserRequest(
                userId = userId_ ?: throw Util.missingProperty("userId", "userId", reader),
                studiedTemplateId = studiedTemplateId_ ?: throw Util.missingProperty("studiedTemplateId", "studiedTemplateId", reader)
        ).apply {
            // The ?: fallback leaves the inherited value untouched when the key was absent, so a
            // body without sessionKey yields whatever sessionKey the instance started with.
            this.appId = appId_ ?: this.appId
            this.currentVersion = currentVersion_ ?: this.currentVersion
            this.distributionChannel = distributionChannel_ ?: this.distributionChannel
            this.sessionKey = sessionKey_ ?: this.sessionKey
        }
    }

    /**
     * Key order in the output follows options, not the order the keys had on input.
     */
    override fun toJson(writer: JsonWriter, value: GetSpecificStudidDataOfSpecificUserRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("studiedTemplateId")
        longAdapter.toJson(writer, value.studiedTemplateId)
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
