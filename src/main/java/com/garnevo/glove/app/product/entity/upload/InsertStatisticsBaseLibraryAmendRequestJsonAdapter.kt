/*
 * Converts an InsertStatisticsBaseLibraryAmendRequest to and from a JSON object with Moshi.
 * fromJson reads keys in any order and matches each name against options. It decodes each value
 * with the Int, Long, Boolean or String adapter built once in the constructor. It builds the
 * object from the four constructor properties, then copies in whichever of the four extra string
 * properties appeared. toJson writes all eight keys in one fixed order, and the adapter keeps no
 * state between calls beyond those four delegate adapters.
 */
package com.garnevo.glove.app.product.entity.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InsertStatisticsBaseLibraryAmendRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsertStatisticsBaseLibraryAmendRequest>() {
    /**
     * Positions in this list are the indices selectName returns, so the when branches in fromJson
     * must stay in the same order. The last four names are properties assigned after construction,
     * not constructor arguments.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "systemTemplateId",
        "hasCorrected", "saveTime", "appId", "currentVersion", "distributionChannel", "sessionKey")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "systemTemplateId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasCorrected")

    /**
     * This one String adapter serves saveTime and all four later string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "saveTime")

    /**
     * The capacity of 61 is the exact length of the result: 21 characters of prefix, 39 of class
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("InsertStatisticsBaseLibraryAmendRequest")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): InsertStatisticsBaseLibraryAmendRequest {
        // Each slot stays null until its key is read, which is how a key that never appeared is
        // told apart from one that did.
        var userId: Int? = null
        var systemTemplateId: Long? = null
        var hasCorrected: Boolean? = null
        var saveTime: String? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that occurs twice is decoded twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null is rejected here, at the value, instead of being
                // treated later as a missing property.
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "userId", reader)
                1 -> systemTemplateId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "systemTemplateId", "systemTemplateId", reader)
                2 -> hasCorrected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasCorrected", "hasCorrected", reader)
                3 -> saveTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "saveTime", "saveTime", reader)
                4 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
                    "appId", reader)
                5 -> currentVersion = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("currentVersion", "currentVersion", reader)
                6 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
                7 -> sessionKey = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("sessionKey", "sessionKey", reader)
            }
        }
        reader.endObject()
        // Only userId, systemTemplateId, hasCorrected and saveTime are required. If any never
        // appeared, missingProperty is thrown only after the whole object has been consumed.
        return InsertStatisticsBaseLibraryAmendRequest(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            systemTemplateId = systemTemplateId ?: throw Util.missingProperty("systemTemplateId",
                "systemTemplateId", reader),
            hasCorrected = hasCorrected ?: throw Util.missingProperty("hasCorrected",
                "hasCorrected", reader),
            saveTime = saveTime ?: throw Util.missingProperty("saveTime", "saveTime", reader)
        ).apply {
            // An absent key leaves the property at whatever the new object already holds. For
            // example, JSON without appId keeps the object's own appId instead of overwriting it.
            this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
    }

    override fun toJson(writer: JsonWriter, value: InsertStatisticsBaseLibraryAmendRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, including the four that fromJson treats as optional,
        // so a round trip always produces all eight names.
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("systemTemplateId")
        longAdapter.toJson(writer, value.systemTemplateId)
        writer.name("hasCorrected")
        booleanAdapter.toJson(writer, value.hasCorrected)
        writer.name("saveTime")
        stringAdapter.toJson(writer, value.saveTime)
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
