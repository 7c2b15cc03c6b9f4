/*
 * Reads and writes DeleteUserTemplateRequest as a flat JSON object that holds its three
 * constructor fields plus the four CommonRequest properties appId, currentVersion,
 * distributionChannel and sessionKey. fromJson collects each name into a local variable, builds
 * the object from the three required values, and then copies over any inherited values that were
 * present. toJson writes all seven names in a fixed order. The name table and the three value
 * adapters are created once and shared by both directions.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteUserTemplateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteUserTemplateRequest>() {
    /**
     * Branch numbers in fromJson are positions in this list, so reordering the names here means
     * renumbering the when cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "deletingUserTemplateServerId",
            "updateTime", "appId", "currentVersion", "distributionChannel", "sessionKey")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "deletingUserTemplateServerId")
    /**
     * One String adapter serves updateTime and all four inherited properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "updateTime")
    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(")
            append("DeleteUserTemplateRequest")
            append(')')
        }
    override fun fromJson(reader: JsonReader): DeleteUserTemplateRequest {
        var userId: Int? = null
        var deletingUserTemplateServerId: Long? = null
        var updateTime: String? = null
        // The four inherited values start as null so a later check can tell whether the JSON
        // supplied them.
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
                        reader)
                1 -> deletingUserTemplateServerId = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deletingUserTemplateServerId", "deletingUserTemplateServerId", reader)
                2 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
                        "updateTime", reader)
                // Inherited fields may be left out but may not be null: leaving appId out is
                // accepted, while "appId": null throws here.
                3 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
                        reader)
                4 -> currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion",
                        "currentVersion", reader)
                5 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
                6 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
                        "sessionKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a whole nested object or array, so for example
                    // "extra": {"a": 1} is passed over without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the three constructor parameters are required, and any missing one throws; for
        // example, a body without updateTime fails even if the other six names are present.
        val result = DeleteUserTemplateRequest(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            deletingUserTemplateServerId = deletingUserTemplateServerId ?: throw
                    Util.missingProperty("deletingUserTemplateServerId", "deletingUserTemplateServerId", reader),
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
        )
        // The base-class properties are assigned after construction, and where a name was absent
        // the value the new object already holds is kept; for example, JSON without sessionKey
        // leaves result.sessionKey as CommonRequest set it.
        result.appId = appId ?: result.appId
        result.currentVersion = currentVersion ?: result.currentVersion
        result.distributionChannel = distributionChannel ?: result.distributionChannel
        result.sessionKey = sessionKey ?: result.sessionKey
        return result
    }
    override fun toJson(writer: JsonWriter, value_: DeleteUserTemplateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("deletingUserTemplateServerId")
        longAdapter.toJson(writer, value_.deletingUserTemplateServerId)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        // The inherited properties are written after the three own fields, in the same order as
        // the name table.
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
