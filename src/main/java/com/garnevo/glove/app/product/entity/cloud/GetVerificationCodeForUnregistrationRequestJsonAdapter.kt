/*
 * Converts GetVerificationCodeForUnregistrationRequest objects to and from JSON with Moshi, and
 * treats all five fields as strings through one shared adapter. fromJson collects the values of
 * known keys into locals in a single pass and requires phoneNumber. It then constructs the request
 * and sets appId, currentVersion, distributionChannel and sessionKey, which come from
 * CommonRequest rather than the constructor. toJson emits the same five keys in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetVerificationCodeForUnregistrationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetVerificationCodeForUnregistrationRequest>() {

    /**
     * Index order here must match the when branches in fromJson: phoneNumber is 0 and sessionKey
     * is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "appId", "currentVersion", "distributionChannel", "sessionKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    override fun toString(): String {
        val typeName = "GetVerificationCodeForUnregistrationRequest"
        val sb: StringBuilder = StringBuilder(65).append("GeneratedJsonAdapter(").append(typeName).append(')')
        return sb.toString()
    }

    /**
     * Expects the reader at the start of a JSON object and consumes it through its closing brace.
     * For example, {"phoneNumber":"1","x":2} yields a request with phoneNumber "1" and the four
     * CommonRequest fields left as constructed.
     */
    override fun fromJson(reader: JsonReader): GetVerificationCodeForUnregistrationRequest {
        var phoneNumber: String? = null
        reader.beginObject()
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gave -1 for a key not in options, so the name and its value, even
                    // a nested object or array, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    // A key present with a null value fails at once, even for fields that may be
                    // omitted.
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    }
                }
                1 -> {
                    appId = stringAdapter.fromJson(reader)
                    if (appId == null) {
                        throw Util.unexpectedNull("appId", "appId", reader)
                    }
                }
                2 -> {
                    currentVersion = stringAdapter.fromJson(reader)
                    if (currentVersion == null) {
                        throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                    }
                }
                3 -> {
                    distributionChannel = stringAdapter.fromJson(reader)
                    if (distributionChannel == null) {
                        throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
                    }
                }
                4 -> {
                    sessionKey = stringAdapter.fromJson(reader)
                    if (sessionKey == null) {
                        throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
                    }
                }
            }
        }
        reader.endObject()
        // phoneNumber is the only key whose absence fails. It is checked after endObject, so the
        // error comes only once the object is fully consumed.
        if (phoneNumber == null) {
            throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
        } else {
            return GetVerificationCodeForUnregistrationRequest(phoneNumber).apply {
                // Omitted keys fall back to the value the new object already holds instead of
                // being overwritten with null.
                this.appId = appId ?: this.appId
                this.currentVersion = currentVersion ?: this.currentVersion
                this.distributionChannel = distributionChannel ?: this.distributionChannel
                this.sessionKey = sessionKey ?: this.sessionKey
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: GetVerificationCodeForUnregistrationRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The five keys are written in this order.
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
