/*
 * Converts GetSpecificStudidDataOfSpecificUserResponse to and from JSON with Moshi. fromJson walks
 * the object once. It matches each key against options by index and hands the value to a per-type
 * adapter taken from the Moshi instance at construction. toJson writes the four keys in a fixed
 * order. The nullable studied value may be absent or null. deprecated, errorCode and successful
 * reject an explicit null, but when their key is missing they keep the values the newly
 * constructed object already holds.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSpecificStudidDataOfSpecificUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetSpecificStudidDataOfSpecificUserResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is studied, 1 deprecated, 2
     * errorCode and 3 successful; reordering one without the other assigns values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("studied", "deprecated", "errorCode",
            "successful")

    private val nullableSystemTemplateStudyDataAdapter:
            JsonAdapter<SystemTemplateStudyData?> = moshi.adapter(SystemTemplateStudyData::class.java,
            emptySet(), "studied")

    /**
     * This single Boolean adapter is shared by both deprecated and successful.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "deprecated")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorCode")

    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("GetSpecificStudidDataOfSpecificUserResponse")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): GetSpecificStudidDataOfSpecificUserResponse {
        var studied: SystemTemplateStudyData? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext())
                when (reader.selectName(options)) {
                    0 -> studied = nullableSystemTemplateStudyDataAdapter.fromJson(reader)
                    // An explicit JSON null for this key throws, while a missing key leaves the
                    // local variable null so the object's existing value is kept below.
                    1 -> deprecated = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
                    2 -> errorCode = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                    3 -> successful = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("successful", "successful", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
        reader.endObject()
        return GetSpecificStudidDataOfSpecificUserResponse(
                studied = studied
        ).apply {
            // The elvis keeps the value the new object already has when the key was absent; for
            // example, a body of {"studied":null} yields studied null and leaves the other three
            // fields as the object holds them.
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    override fun toJson(writer: JsonWriter, value: GetSpecificStudidDataOfSpecificUserResponse?) {
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("studied")
        nullableSystemTemplateStudyDataAdapter.toJson(writer, value.studied)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
