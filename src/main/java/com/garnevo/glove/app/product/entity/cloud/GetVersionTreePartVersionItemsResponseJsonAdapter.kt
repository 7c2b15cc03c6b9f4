/*
 * Converts GetVersionTreePartVersionItemsResponse to and from a JSON object with the keys
 * versionItems, deprecated, errorCode and successful. fromJson walks the object key by key,
 * matches each name against options, and decodes the value with one of three delegate adapters
 * taken from the supplied Moshi. It then builds the response from versionItems and copies the
 * other three values onto it. toJson writes the four keys back in the same fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetVersionTreePartVersionItemsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetVersionTreePartVersionItemsResponse>() {
    /**
     * The index of each name here is the branch number used in fromJson, so reordering these
     * strings without renumbering the branches would decode values into the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("versionItems", "deprecated", "errorCode", "successful")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "versionItems")

    /**
     * Shared by deprecated and successful. A JSON null it returns for either key is rejected in
     * fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "deprecated")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java, emptySet(), "errorCode")

    override fun toString(): String = "GeneratedJsonAdapter(GetVersionTreePartVersionItemsResponse)"

    override fun fromJson(reader: JsonReader): GetVersionTreePartVersionItemsResponse {
        // Null here means the key has not been seen yet. A key repeated in the input overwrites
        // the earlier value.
        var versionItems: String? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 ->
                        versionItems = this.nullableStringAdapter.fromJson(reader)
                1 ->
                        deprecated = this.booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
                2 ->
                        errorCode = this.intAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                3 ->
                        successful = this.booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("successful", "successful", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves the property at whatever the constructed object
        // already holds. For example, {"errorCode":7} sets only errorCode to 7.
        return GetVersionTreePartVersionItemsResponse(versionItems).apply {
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    override fun toJson(writer: JsonWriter, value: GetVersionTreePartVersionItemsResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("versionItems")
        this.nullableStringAdapter.toJson(writer, value.versionItems)
        writer.name("deprecated")
        this.booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        this.intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        this.booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
