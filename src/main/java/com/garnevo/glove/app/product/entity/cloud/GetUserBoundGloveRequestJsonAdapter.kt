/*
 * Converts a GetUserBoundGloveRequest to and from a JSON object with Moshi. fromJson matches each
 * key by its position in options and decodes it with the int or string adapter into a nullable
 * local. After the object closes, it builds the request from userId and copies in only the string
 * fields that appeared. A JSON null for any key throws, and so does a missing userId. toJson
 * always writes all five keys in one fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserBoundGloveRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetUserBoundGloveRequest>() {
    /**
     * The position of each name here is the branch number that fromJson switches on, so reordering
     * or inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId",
            "appId", "currentVersion", "distributionChannel", "sessionKey")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "userId")

    /**
     * One string adapter decodes and encodes all four string keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "appId")

    @Suppress("MemberVisibilityCanBePrivate", "SyntheticAccessor")
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(")
            append("GetUserBoundGloveRequest")
            append(')')
        }

    override fun fromJson(reader: JsonReader): GetUserBoundGloveRequest? {
        // A local that is still null after the loop means the key never appeared, because a JSON
        // null is rejected inside the loop. If a key repeats, the last value wins.
        var userId: Int? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not listed there.
            when (reader.selectName(this.options)) {
            0 -> {
                 // userId
                userId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
            }
            1 -> {
                 // appId
                appId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
            }
            2 -> {
                 // currentVersion
                currentVersion = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
            }
            3 -> {
                 // distributionChannel
                distributionChannel = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
            }
            4 -> {
                 // sessionKey
                sessionKey = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
            }
            -1 -> {
                 // Unknown name, skip it.
                reader.skipName()
                 // The value of an unknown key is consumed along with its name, so the reader
                 // stays on the next key and extra keys are ignored.
                 reader.skipValue()
            }
                  }
        }
        reader.endObject()
        // userId is the only constructor argument, so it is the only key whose absence throws
        // missingProperty.
        return GetUserBoundGloveRequest(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
                ).apply {
                    // The elvis operator keeps the object's existing value when the key was
                    // absent. For example, JSON with only "userId":5 leaves all four strings as
                    // they were after construction.
                    this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetUserBoundGloveRequest?) {
        // Only a non-null request can be written. A nullable value must go through nullSafe(),
        // which writes null before reaching this method.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on every call, including strings that were never present in the
        // JSON that was read.
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("currentVersion")
        stringAdapter.toJson(writer, value_.currentVersion)
        writer.name("distributionChannel")
        stringAdapter.toJson(writer, value_.distributionChannel)
        writer.name("sessionKey")
        stringAdapter.toJson(writer, value_.sessionKey)
        writer.endObject()
    }
}
