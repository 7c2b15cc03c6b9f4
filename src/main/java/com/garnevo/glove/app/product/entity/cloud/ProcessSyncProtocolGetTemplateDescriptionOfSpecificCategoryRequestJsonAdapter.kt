/*
 * Reads and writes ProcessSyncProtocolGetTemplateDescriptionOfSpecificCategoryRequest as a JSON
 * object through Moshi. A prebuilt options table resolves incoming keys to indices, each value is
 * decoded through a shared Int or String adapter, and unknown keys are skipped. The two integer
 * fields are required and go to the constructor. appId, currentVersion, distributionChannel and
 * sessionKey are assigned afterwards, and only when present. Output always contains all six keys
 * in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProcessSyncProtocolGetTemplateDescriptionOfSpecificCategoryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ProcessSyncProtocolGetTemplateDescriptionOfSpecificCategoryRequest>() {
    /**
     * Positions 0 to 5 in this list are the numbers the when in fromJson switches on, so
     * reordering the names here without renumbering the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "callCount",
        "appId", "currentVersion", "distributionChannel", "sessionKey")

    /**
     * Created once per adapter instance and reused for both integer keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "categoryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appId")

    /**
     * 88 = 21 for "GeneratedJsonAdapter(" + 66 for the type name + 1 for ")", so the builder never
     * has to grow.
     */
    override fun toString(): String = buildString(88) {
        append("GeneratedJsonAdapter(").append("ProcessSyncProtocolGetTemplateDescriptionOfSpecificCategoryRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ProcessSyncProtocolGetTemplateDescriptionOfSpecificCategoryRequest {
        var categoryId: Int? = null
        var callCount: Int? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        // Keys may arrive in any order and may repeat; a repeated key overwrites the earlier local
        // value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Decoding stops with unexpectedNull when a known key carries JSON null, so input
                // can never put null into these locals.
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
                    // The value has to be skipped as well; otherwise the next selectName call
                    // would land on a value instead of a name.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace and runs before any required-field check.
        reader.endObject()
        // Required integers are checked here at construction; for example, an input of
        // {"categoryId":3} throws missingProperty for callCount.
        return ProcessSyncProtocolGetTemplateDescriptionOfSpecificCategoryRequest(
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
            callCount = callCount ?: throw Util.missingProperty("callCount", "callCount", reader)
        ).apply {
            // The string fields are not constructor parameters, so they are set on the built
            // object, and a missing key falls back to the object's current value.
            this.appId = appId ?: this.appId
            this.currentVersion = currentVersion ?: this.currentVersion
            this.distributionChannel = distributionChannel ?: this.distributionChannel
            this.sessionKey = sessionKey ?: this.sessionKey
        }
    }

    override fun toJson(writer: JsonWriter,
            value: ProcessSyncProtocolGetTemplateDescriptionOfSpecificCategoryRequest?) {
        // Writing a null request throws; a caller that needs JSON null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are emitted unconditionally, in the same order as the options table.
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
