/*
 * Converts a user-templates request between a JSON object and
 * ProcessSyncProtocolGetUserTemplatesByUserIdRequest. fromJson matches each key against options
 * and reads userId and callCount through one int delegate and the other four keys through one
 * string delegate. It then builds the object from the two ints and copies in any string that was
 * present. toJson writes all six properties back in the same fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProcessSyncProtocolGetUserTemplatesByUserIdRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProcessSyncProtocolGetUserTemplatesByUserIdRequest>() {

    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson: userId is 0 and sessionKey is 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("userId", "callCount", "appId", "currentVersion", "distributionChannel", "sessionKey")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "userId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appId")

    override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(").append("ProcessSyncProtocolGetUserTemplatesByUserIdRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ProcessSyncProtocolGetUserTemplatesByUserIdRequest {
        // Each local stays null until its key is read, which is how an absent key is told apart
        // from a present one. A repeated key simply overwrites the earlier value.
        var userId: Int? = null // 0
        var callCount: Int? = null // 1
        var arg0: String? = null // 2
        var arg1: String? = null // 3
        var arg2: String? = null // 4
        var arg3: String? = null // 5
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    // Skipping both the name and its value leaves the reader on the next key, so
                    // extra fields are ignored rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present but holds a null value throws here, so a null never
                    // reaches the required int.
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                }
                1 -> {
                    callCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "callCount",
                        "callCount",
                        reader
                    )
                }
                2 -> {
                    arg0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                }
                3 -> {
                    arg1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currentVersion",
                        "currentVersion",
                        reader
                    )
                }
                4 -> {
                    arg2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "distributionChannel",
                        "distributionChannel",
                        reader
                    )
                }
                5 -> {
                    arg3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sessionKey",
                        "sessionKey",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Only userId and callCount pass through the constructor. If either key never appeared,
        // missingProperty throws, and this happens only after the whole object has been consumed.
        return ProcessSyncProtocolGetUserTemplatesByUserIdRequest(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            callCount = callCount ?: throw Util.missingProperty("callCount", "callCount", reader)
        ).apply {
            // The strings are applied after construction, so an absent key keeps the constructor's
            // own value. For example, with {"userId":7,"callCount":2}, appId stays whatever the
            // constructor set.
            appId = arg0 ?: appId
            currentVersion = arg1 ?: currentVersion
            distributionChannel = arg2 ?: distributionChannel
            sessionKey = arg3 ?: sessionKey
        }
    }

    override fun toJson(writer: JsonWriter, value: ProcessSyncProtocolGetUserTemplatesByUserIdRequest?) {
        // Writing null is refused. A caller that needs null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written, including those still holding defaults, in the same order as
        // options.
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("callCount")
        intAdapter.toJson(writer, value.callCount)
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
