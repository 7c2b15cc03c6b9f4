/*
 * Converts ProcessSyncProtocolGetSystemTemplatesOfSpecificCategoryRequest to and from a JSON
 * object with Moshi. fromJson matches each key against a fixed name table and decodes its value
 * with a shared Int or String adapter. It then builds the object from the two required integers
 * and copies in whichever string fields were present. toJson writes the same six keys in table
 * order. Both directions use only these two delegate adapters, which are looked up once when this
 * adapter is constructed.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProcessSyncProtocolGetSystemTemplatesOfSpecificCategoryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ProcessSyncProtocolGetSystemTemplatesOfSpecificCategoryRequest>() {
    /**
     * The index order here is the contract for the when branches in fromJson: selectName returns 0
     * for "categoryId" up to 5 for "sessionKey", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "callCount",
        "appId", "currentVersion", "distributionChannel", "sessionKey")

    /**
     * One Int adapter serves both categoryId and callCount; the field name passed only labels the
     * lookup in Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "categoryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appId")

    /**
     * Capacity 84 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 62 for
     * the type name and one closing parenthesis.
     */
    override fun toString(): String = buildString(84) {
        append("GeneratedJsonAdapter(").append("ProcessSyncProtocolGetSystemTemplatesOfSpecificCategoryRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ProcessSyncProtocolGetSystemTemplatesOfSpecificCategoryRequest {
        // Each local stays null until its key is read, so after the loop null means the key was
        // absent, never that the JSON held null.
        var categoryId: Int? = null
        var callCount: Int? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any known key fails at once with unexpectedNull, which
                // names the key and the reader path.
                0 -> categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
                    "categoryId", reader)
                1 -> callCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callCount", "callCount",
                    reader)
                2 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                3 -> currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentVersion",
                    "currentVersion", reader)
                4 -> distributionChannel = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
                5 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
                    "sessionKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only categoryId and callCount go through the constructor; if either key never appeared,
        // missingProperty throws, so {"callCount":1} fails on categoryId.
        return ProcessSyncProtocolGetSystemTemplatesOfSpecificCategoryRequest(
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
            callCount = callCount ?: throw Util.missingProperty("callCount", "callCount", reader)
        ).apply {
            // An absent string key keeps the value the newly built object already holds rather
            // than forcing null; JSON without "sessionKey", for example, leaves sessionKey as
            // constructed.
            this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
    }

    override fun toJson(writer: JsonWriter, value: ProcessSyncProtocolGetSystemTemplatesOfSpecificCategoryRequest?) {
        // A null value is rejected outright; wrapping this adapter with nullSafe() is the way to
        // write JSON null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on every call, in the same order as the options table, even though
        // fromJson accepts keys in any order.
        writer.beginObject()
        writer.name("categoryId")
        intAdapter.toJson(writer, value.categoryId)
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
