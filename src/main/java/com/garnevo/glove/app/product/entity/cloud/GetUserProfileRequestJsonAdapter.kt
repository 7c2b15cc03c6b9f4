/*
 * Reads and writes GetUserProfileRequest as a one-key JSON object. fromJson collects
 * loginSessionKey into a local, rejects an explicit null and skips every other key. A missing key
 * leaves the property's initial value in place. toJson refuses a null request and always writes
 * the key.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserProfileRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserProfileRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("loginSessionKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "loginSessionKey")

    /**
     * The capacity of 43 is 21 prefix characters, plus 21 for the type name, plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GetUserProfileRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GetUserProfileRequest {
        var loginSessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> loginSessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "loginSessionKey", "loginSessionKey", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetUserProfileRequest().apply {
            // When the key was absent, the value set by the class stays; if the key repeats, the
            // last value wins.
            this.loginSessionKey = loginSessionKey ?: this.loginSessionKey
        }
    }

    override fun toJson(writer: JsonWriter, value: GetUserProfileRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loginSessionKey")
        stringAdapter.toJson(writer, value.loginSessionKey)
        writer.endObject()
    }
}
