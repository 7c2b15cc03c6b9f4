/*
 * Converts GetVerificationCodeForResettingPasswordRequest objects to and from JSON with Moshi, and
 * reads and writes every field as a string through one shared adapter. fromJson reads each key
 * once into a local variable, requires userName and phoneNumber, then builds the request and
 * copies the other four values onto it. toJson writes all six keys in a fixed order and rejects a
 * null value unless the adapter is wrapped with nullSafe().
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetVerificationCodeForResettingPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetVerificationCodeForResettingPasswordRequest>() {

    /**
     * Each key's position in this list is the index its branch handles in fromJson, so reordering
     * the list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userName", "phoneNumber", "appId", "currentVersion", "distributionChannel", "sessionKey")

    /**
     * Fetched once at construction, this adapter serves all six fields in both directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userName")

    /**
     * Returns "GeneratedJsonAdapter(GetVerificationCodeForResettingPasswordRequest)".
     */
    override fun toString(): String {
        val typeName = "GetVerificationCodeForResettingPasswordRequest"
        val sb: StringBuilder = StringBuilder(68).append("GeneratedJsonAdapter(").append(typeName).append(')')
        return sb.toString()
    }

    /**
     * The reader must be at the start of a JSON object. A key with a null value throws at once,
     * while a missing userName or phoneNumber throws only after the whole object is read. A
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): GetVerificationCodeForResettingPasswordRequest {
        var userName: String? = null
        reader.beginObject()
        var phoneNumber: String? = null

        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gave -1 for a key not in options, so the name and its value are
                    // dropped and extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userName = stringAdapter.fromJson(reader)
                    // An explicit null is rejected for every field, even the four that may be left
                    // out entirely.
                    if (userName == null) {
                        throw Util.unexpectedNull("userName", "userName", reader)
                    }
                }
                1 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    }
                }
                2 -> {
                    appId = stringAdapter.fromJson(reader)
                    if (appId == null) {
                        throw Util.unexpectedNull("appId", "appId", reader)
                    }
                }
                3 -> {
                    currentVersion = stringAdapter.fromJson(reader)
                    if (currentVersion == null) {
                        throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                    }
                }
                4 -> {
                    distributionChannel = stringAdapter.fromJson(reader)
                    if (distributionChannel == null) {
                        throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
                    }
                }
                5 -> {
                    sessionKey = stringAdapter.fromJson(reader)
                    if (sessionKey == null) {
                        throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
                    }
                }
            }
        }
        reader.endObject()
        // userName is checked first, so an object missing both required keys, such as
        // {"appId":"a"}, reports userName.
        if (userName == null) {
            throw Util.missingProperty("userName", "userName", reader)
        } else if (phoneNumber == null) {
            throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
        } else {
            return GetVerificationCodeForResettingPasswordRequest(userName, phoneNumber).apply {
                // The Elvis keeps the value the new object already holds when the key was absent,
                // so JSON without appId leaves appId as constructed.
                this.appId = appId ?: this.appId
                this.currentVersion = currentVersion ?: this.currentVersion
                this.distributionChannel = distributionChannel ?: this.distributionChannel
                this.sessionKey = sessionKey ?: this.sessionKey
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: GetVerificationCodeForResettingPasswordRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in this order whatever order fromJson received them in.
        writer.beginObject()
        writer.name("userName")
        stringAdapter.toJson(writer, value.userName)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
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
