/*
 * Moshi adapter for GetSystemTemplateCategoryIncludingsByUserIdRequest. fromJson collects the five
 * known keys into locals and builds the request from the required uid. It then assigns the four
 * string properties only for keys that were present, so absent ones keep the values the object
 * starts with. toJson emits all five keys in options order, and unknown incoming keys are skipped.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSystemTemplateCategoryIncludingsByUserIdRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetSystemTemplateCategoryIncludingsByUserIdRequest>() {
    /**
     * The index order must match the when branches, from uid at 0 to sessionKey at 4.
     */
    private val options = JsonReader.Options.of(
        "uid",
        "appId",
        "currentVersion",
        "distributionChannel",
        "sessionKey",
    )

    /**
     * This Int delegate handles uid only.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "uid",
    )

    /**
     * One non-null String delegate serves all four string properties.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "appId",
    )

    /**
     * 72 = a 21-character prefix + a 50-character name + 1 parenthesis.
     */
    override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(").append("GetSystemTemplateCategoryIncludingsByUserIdRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GetSystemTemplateCategoryIncludingsByUserIdRequest =
        with(reader) {
            var uid: Int? = null
            var appId: String? = null
            var currentVersion: String? = null
            var distributionChannel: String? = null
            var sessionKey: String? = null
            // uid needs no flag because it is checked directly at construction; these flags track
            // presence for the string properties only.
            var appId_set = false
            var currentVersion_set = false
            var distributionChannel_set = false
            var sessionKey_set = false
            beginObject()
            while (hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        // An explicit null throws unexpectedNull, while a missing key is caught
                        // later by missingProperty, so the two failures carry different messages.
                        uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                    }

                    1 -> {
                        // A null throws here, so a set flag implies a non-null value.
                        appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                        appId_set = true
                    }

                    2 -> {
                        currentVersion = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                        currentVersion_set = true
                    }

                    3 -> {
                        distributionChannel = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
                        distributionChannel_set = true
                    }

                    4 -> {
                        sessionKey = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
                        sessionKey_set = true
                    }

                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            endObject()
            // uid has no default, so an object without it, such as {"appId":"x"}, fails here after
            // the whole object has been read.
            GetSystemTemplateCategoryIncludingsByUserIdRequest(
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            ).apply {
                // The !! cannot fail, because the flag is set only after a non-null read.
                this.appId = if (appId_set) appId!! else this.appId
                this.currentVersion = if (currentVersion_set) currentVersion!! else this.currentVersion
                this.distributionChannel =
                    if (distributionChannel_set) distributionChannel!! else this.distributionChannel
                this.sessionKey = if (sessionKey_set) sessionKey!! else this.sessionKey
            }
        }

    override fun toJson(
        writer: JsonWriter,
        value: GetSystemTemplateCategoryIncludingsByUserIdRequest?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("uid")
        // uid is written unconditionally; as an Int it is never null.
        intAdapter.toJson(writer, value.uid)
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
