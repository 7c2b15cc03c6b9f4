/*
 * Converts between JSON objects and GetLatestVersionTreeResponse through Moshi, working like the
 * scores response adapter except that versionTree is optional. fromJson reads the keys into local
 * nullable variables and builds the response from versionTree. It then overwrites only those
 * base-class fields that were present in the JSON. toJson writes versionTree followed by the three
 * base fields. The delegate adapters are fetched from Moshi once, at construction.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetLatestVersionTreeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetLatestVersionTreeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("versionTree", "deprecated", "errorCode",
        "successful")

    /**
     * This adapter is nullable, so a JSON null is accepted and yields null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "versionTree")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "deprecated")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "errorCode")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"GetLatestVersionTreeResponse"})"
    }

    override fun fromJson(reader: JsonReader): GetLatestVersionTreeResponse {
        var versionTree: String? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so both {"versionTree":null} and an absent key leave
                // versionTree null.
                0 -> versionTree = nullableStringAdapter.fromJson(reader)
                1 -> deprecated = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("deprecated", "deprecated", reader)
                2 -> errorCode = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("errorCode", "errorCode", reader)
                3 -> successful = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("successful", "successful", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys outside options are skipped along with their values, so extra fields do
                    // not make parsing fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unlike the scores adapter, construction never throws for a missing key, because
        // versionTree may be null.
        return GetLatestVersionTreeResponse(
            versionTree = versionTree
        ).apply {
            // If a key was absent, the instance keeps the value it already held for that field. If
            // a key appears twice, the later value has already replaced the earlier one in the
            // loop.
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    override fun toJson(writer: JsonWriter, value: GetLatestVersionTreeResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("versionTree")
        // A null versionTree is passed on to the nullable adapter instead of being rejected.
        nullableStringAdapter.toJson(writer, value.versionTree)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
