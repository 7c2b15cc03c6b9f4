/*
 * Converts UserBindGloveRequest to and from a JSON object with Moshi. fromJson scans keys in any
 * order into nullable locals. It builds the request from userId, bluetoothAddress and code, which
 * must all be present, then copies appId, currentVersion, distributionChannel and sessionKey onto
 * it only when they were supplied. toJson writes all seven keys in a fixed order. An int adapter
 * and one shared string adapter, both taken from Moshi at construction, read and write each value.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserBindGloveRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserBindGloveRequest>() {
    /**
     * Positions map to the when branches in fromJson: "userId" gives 0, "code" gives 2 and
     * "sessionKey" gives 6, so changing this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "bluetoothAddress",
        "code", "appId", "currentVersion", "distributionChannel", "sessionKey")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bluetoothAddress")

    override fun toString(): String {
        // Capacity 42 matches the result exactly: 21 prefix characters, 20 for the class name and
        // 1 parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("UserBindGloveRequest").append(')') }
    }

    override fun fromJson(reader: JsonReader): UserBindGloveRequest {
        // Null marks a key not yet seen; a repeated key overwrites the earlier value.
        var userId: Int? = null
        var bluetoothAddress: String? = null
        var code: String? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "userId", reader)
                // A JSON null for bluetoothAddress fails immediately rather than being reported
                // later as missing.
                1 -> bluetoothAddress = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bluetoothAddress", "bluetoothAddress", reader)
                2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                    "code", reader)
                3 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
                    "appId", reader)
                4 -> currentVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                5 -> distributionChannel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("distributionChannel", "distributionChannel",
                        reader)
                6 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sessionKey", "sessionKey", reader)
                -1 -> {
                    // Unmatched names return -1; both the name and its value are skipped, so extra
                    // keys do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The three required values are checked here; for example, {"userId":1,"code":"x"} fails
        // on the missing bluetoothAddress.
        return UserBindGloveRequest(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            bluetoothAddress = bluetoothAddress ?: throw
            Util.missingProperty("bluetoothAddress", "bluetoothAddress", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader)
        ).apply {
            // These four are assigned after construction; an absent key leaves the instance's
            // existing value in place.
            this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
    }

    override fun toJson(writer: JsonWriter, value: UserBindGloveRequest?) {
        // Null is refused rather than written; wrap the adapter with nullSafe() to emit JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("bluetoothAddress")
        stringAdapter.toJson(writer, value.bluetoothAddress)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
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
