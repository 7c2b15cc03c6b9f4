/*
 * Moshi adapter for GetCategoryVersionTreeResponse, which differs from the other adapters here
 * because versionTree is a constructor parameter with no default. fromJson gathers all four values
 * into locals and builds the response once the object is closed. It then overwrites the
 * CommonResponse fields only for keys that appeared. toJson writes versionTree, deprecated,
 * errorCode and successful in that order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCategoryVersionTreeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetCategoryVersionTreeResponse>() {
    /**
     * Order matters: index 0 is versionTree, and the branches in fromJson rely on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("versionTree", "deprecated", "errorCode",
        "successful")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "versionTree")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "deprecated")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "errorCode")

    /**
     * 52 = 21 prefix characters + 30 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("GetCategoryVersionTreeResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetCategoryVersionTreeResponse {
        var versionTree: String? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull here, while an absent versionTree is caught
                // later as missingProperty, so the two errors tell null apart from missing.
                0 -> versionTree = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("versionTree", "versionTree", reader)
                1 -> deprecated = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deprecated", "deprecated", reader)
                2 -> errorCode = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("errorCode", "errorCode", reader)
                3 -> successful = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("successful", "successful", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor needs a non-null versionTree, so a body such as {"successful":true}
        // throws missingProperty before any field is set.
        return GetCategoryVersionTreeResponse(
            versionTree = versionTree ?: throw Util.missingProperty("versionTree", "versionTree", reader)
        ).apply {
            // When their keys were absent, deprecated, errorCode and successful keep the values
            // set when the object was constructed.
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    override fun toJson(writer: JsonWriter, value: GetCategoryVersionTreeResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("versionTree")
        stringAdapter.toJson(writer, value.versionTree)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
