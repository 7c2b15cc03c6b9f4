/*
 * Converts UpdateUserEmergencyTemplateRequest to and from a JSON object with Moshi. fromJson reads
 * keys in any order into nullable locals, matched by their position in options. It builds the
 * request from the five constructor values, then copies the four remaining values onto it. toJson
 * writes all nine keys in a fixed order. Three delegate adapters, taken from the Moshi instance at
 * construction, do the per-value work, and one string adapter is shared by every string field.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserEmergencyTemplateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateUserEmergencyTemplateRequest>() {
    /**
     * Index order here is the contract for the when branches in fromJson: "userId" selects 0 and
     * "sessionKey" selects 8, so reordering or inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "emergencyTemplateId",
        "emergencyTemplateName", "emergencyTemplateData", "updateTime", "appId", "currentVersion",
        "distributionChannel", "sessionKey")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "userId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "emergencyTemplateId")

    /**
     * One string adapter serves all seven string properties; the name passed is only the first of
     * them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "emergencyTemplateName")

    /**
     * Capacity 56 is exactly the result length: 21 characters of prefix, 34 for the class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("UpdateUserEmergencyTemplateRequest")
                .append(')') }

    override fun fromJson(reader: JsonReader): UpdateUserEmergencyTemplateRequest {
        // Every local starts null, so after the loop null means the key never appeared; a key seen
        // twice is simply overwritten by the later value.
        var userId: Int? = null
        var emergencyTemplateId: Long? = null
        var emergencyTemplateName: String? = null
        var emergencyTemplateData: String? = null
        var updateTime: String? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a key is rejected here instead of being treated as a
                // missing key.
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "userId", reader)
                1 -> emergencyTemplateId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emergencyTemplateId", "emergencyTemplateId"
                        , reader)
                2 -> emergencyTemplateName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emergencyTemplateName",
                        "emergencyTemplateName", reader)
                3 -> emergencyTemplateData = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emergencyTemplateData",
                        "emergencyTemplateData", reader)
                4 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "updateTime", "updateTime", reader)
                5 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
                    "appId", reader)
                6 -> currentVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                7 -> distributionChannel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("distributionChannel", "distributionChannel",
                        reader)
                8 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sessionKey", "sessionKey", reader)
                -1 -> {
                    // selectName returned -1 because the name is not in options; the name and its
                    // whole value, including nested objects, are skipped so unknown keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the five constructor values are required, and an absent one raises a
        // missing-property error naming the key; this happens after endObject has consumed the
        // object.
        return UpdateUserEmergencyTemplateRequest(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            emergencyTemplateId = emergencyTemplateId ?: throw
            Util.missingProperty("emergencyTemplateId", "emergencyTemplateId", reader),
            emergencyTemplateName = emergencyTemplateName ?: throw
            Util.missingProperty("emergencyTemplateName", "emergencyTemplateName", reader),
            emergencyTemplateData = emergencyTemplateData ?: throw
            Util.missingProperty("emergencyTemplateData", "emergencyTemplateData", reader),
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime",
                reader)
        ).apply {
            // These four are not constructor parameters, so they are assigned afterwards; when a
            // key was absent the instance keeps the value it already holds, so JSON without
            // "appId" leaves appId as constructed.
            this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateUserEmergencyTemplateRequest?) {
        // A null request is refused instead of being written as JSON null; callers that need null
        // must use nullSafe() as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are always written in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("emergencyTemplateId")
        longAdapter.toJson(writer, value.emergencyTemplateId)
        writer.name("emergencyTemplateName")
        stringAdapter.toJson(writer, value.emergencyTemplateName)
        writer.name("emergencyTemplateData")
        stringAdapter.toJson(writer, value.emergencyTemplateData)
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
