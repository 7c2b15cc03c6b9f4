/*
 * Converts UpdateUserEmergencySecurityCodeRequest objects to and from JSON objects with Moshi.
 * Reading matches each key against a fixed name table, stores each value in a local holder, and
 * skips unknown keys. It then builds the request from the three required fields and overlays any
 * of the four optional fields that appeared. Writing emits all seven fields in table order. Both
 * directions share the int and string adapters obtained once from the Moshi instance given to the
 * constructor.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class UpdateUserEmergencySecurityCodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserEmergencySecurityCodeRequest>() {
    /**
     * The order here matters because selectName returns the index of the matched name, so
     * positions 0 through 6 must stay aligned with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "securityCode",
            "updateTime", "appId", "currentVersion", "distributionChannel", "sessionKey")

    /**
     * Shared by userId and securityCode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "userId")

    /**
     * A single String adapter reused for all five string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "updateTime")

    override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("UpdateUserEmergencySecurityCodeRequest").append(')') }

    override fun fromJson(reader: JsonReader): UpdateUserEmergencySecurityCodeRequest {
        // These nullable locals record which keys were seen: null means the key was absent,
        // because an explicit JSON null for any field throws instead.
        var userId: Int? = null
        var securityCode: Int? = null
        var updateTime: String? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
                            reader)
                1 -> securityCode =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("securityCode",
                            "securityCode", reader)
                2 -> updateTime =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
                            "updateTime", reader)
                3 -> appId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
                            reader)
                4 -> currentVersion =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion",
                            "currentVersion", reader)
                5 -> distributionChannel =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributionChannel",
                            "distributionChannel", reader)
                6 -> sessionKey =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
                            "sessionKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // userId, securityCode and updateTime are required, so if any of those keys never
        // appeared, missingProperty throws after the whole object has been read.
        return UpdateUserEmergencySecurityCodeRequest(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            securityCode = securityCode ?: throw Util.missingProperty("securityCode",
                    "securityCode", reader),
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime",
                    reader)
        ).apply {
            // Optional fields overwrite the value the object already holds only when their key was
            // present; for example, JSON without appId leaves appId as the constructed object has
            // it.
            this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateUserEmergencySecurityCodeRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are always written, in the same order as the options table, with the
        // optional ones included as well.
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("securityCode")
        intAdapter.toJson(writer, value.securityCode)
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
