/*
 * Converts GetVersionTreePartSystemTemplateVersionItemsOfSpecificCategoryIdRequest to and from a
 * JSON object with Moshi. The two delegate adapters are fetched once when the adapter is built and
 * reused on every call. Reading collects up to five values into local slots, requires categoryId,
 * and sets the inherited properties only for keys that appeared. Writing always emits all five
 * keys.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetVersionTreePartSystemTemplateVersionItemsOfSpecificCategoryIdRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetVersionTreePartSystemTemplateVersionItemsOfSpecificCategoryIdRequest>() {
    /**
     * The when branches in fromJson depend on this order, because selectName returns the position
     * of the matched name, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "categoryId",
        "appId",
        "currentVersion",
        "distributionChannel",
        "sessionKey"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "categoryId")

    /**
     * The one String adapter serves appId, currentVersion, distributionChannel and sessionKey; the
     * last argument only names a property for Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "appId")

    /**
     * The capacity of 93 is the exact length of the result: a 21-character prefix, a 71-character
     * name and a closing parenthesis.
     */
    override fun toString(): String = buildString(93) {
            append("GeneratedJsonAdapter(")
            append("GetVersionTreePartSystemTemplateVersionItemsOfSpecificCategoryIdRequest")
            append(')')
        }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader):
            GetVersionTreePartSystemTemplateVersionItemsOfSpecificCategoryIdRequest {
        // The slots start null so that a missing key can be told apart from a read one; if a key
        // repeats, the later value overwrites the earlier one.
        var categoryId: Int? = null
        var appId: String? = null
        var currentVersion: String? = null
        var distributionChannel: String? = null
        var sessionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
                "categoryId", reader)
                1 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
                "appId", reader)
                2 -> currentVersion = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("currentVersion", "currentVersion", reader)
                3 -> distributionChannel = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("distributionChannel", "distributionChannel", reader)
                4 -> sessionKey = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("sessionKey", "sessionKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, nested arrays and objects included, leaves the
                    // reader at the next key, so unknown fields never cause a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing categoryId is reported only after endObject, so the reader has already passed
        // the full object when this throws.
        return GetVersionTreePartSystemTemplateVersionItemsOfSpecificCategoryIdRequest(
                categoryId ?: throw Util.missingProperty("categoryId", "categoryId",
                    reader)
            ).apply {
                // The ?: keeps the value the object already held when the JSON had no such key.
                this.appId = appId ?: this.appId
                this.currentVersion = currentVersion ?: this.currentVersion
                this.distributionChannel = distributionChannel ?: this.distributionChannel
                this.sessionKey = sessionKey ?: this.sessionKey
            }
    }

    override fun toJson(writer: JsonWriter,
            value_: GetVersionTreePartSystemTemplateVersionItemsOfSpecificCategoryIdRequest?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same fixed order as the options table, whatever order the input
        // had.
        writer.beginObject()
        writer.name("categoryId")
        intAdapter.toJson(writer, value_.categoryId)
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
