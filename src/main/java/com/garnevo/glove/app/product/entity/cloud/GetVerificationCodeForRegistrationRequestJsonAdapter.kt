/*
 * Reads and writes GetVerificationCodeForRegistrationRequest as a JSON object through Moshi's
 * streaming API. Of the five keys, only phoneNumber is a constructor argument and must be present.
 * appId, currentVersion, distributionChannel and sessionKey are assigned onto the built object
 * afterwards, and each keeps its existing value when its key is missing. A single string adapter
 * handles every field in both directions, and toJson always emits all five keys.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetVerificationCodeForRegistrationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetVerificationCodeForRegistrationRequest>() {

    /**
     * The position of each name here is the index selectName reports, and it must match the when
     * branches 0 to 4 below.
     */
    private val options = JsonReader.Options.of("phoneNumber", "appId", "currentVersion", "distributionChannel",
            "sessionKey")

    /**
     * Shared by every field; the "phoneNumber" argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    /**
     * The capacity 63 equals 21 + 41 + 1, the full length of the resulting text.
     */
    override fun toString(): String = buildString(63) { append("GeneratedJsonAdapter(").append("GetVerificationCodeForRegistrationRequest").append(')') }

    override fun fromJson(reader: JsonReader): GetVerificationCodeForRegistrationRequest {
        var phoneNumberString: String? = null
        var appIdString: String? = null
        var currentVersionString: String? = null
        var distributionChannelString: String? = null
        var sessionKeyString: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognized keys return -1, and both their name and value are skipped, so extra
            // fields do not stop parsing.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for any listed key throws instead of falling back to a
                    // default, and a duplicated key keeps its last value.
                    phoneNumberString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                            "phoneNumber", reader)
                }
                1 -> {
                    appIdString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
                            reader)
                }
                2 -> {
                    currentVersionString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion",
                            "currentVersion", reader)
                }
                3 -> {
                    distributionChannelString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "distributionChannel", "distributionChannel", reader)
                }
                4 -> {
                    sessionKeyString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
                            "sessionKey", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"phoneNumber":"x","sessionKey":"k"} sets those two fields and leaves appId,
        // currentVersion and distributionChannel as constructed; omitting phoneNumber throws.
        return GetVerificationCodeForRegistrationRequest(phoneNumberString ?: throw Util.missingProperty("phoneNumber",
                "phoneNumber", reader)).apply {
                    appId = appIdString ?: appId
                    currentVersion = currentVersionString ?: currentVersion
                    distributionChannel = distributionChannelString ?: distributionChannel
                    sessionKey = sessionKeyString ?: sessionKey
                }
    }

    override fun toJson(writer: JsonWriter, value: GetVerificationCodeForRegistrationRequest?) {
        // Null input is rejected here, so callers that may hold null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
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
