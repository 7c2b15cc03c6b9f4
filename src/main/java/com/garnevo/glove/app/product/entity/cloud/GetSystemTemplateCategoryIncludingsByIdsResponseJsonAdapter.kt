/*
 * Moshi adapter that turns a JSON object into a GetSystemTemplateCategoryIncludingsByIdsResponse
 * and back. fromJson matches each key against options and decodes it with one of three delegate
 * adapters, which are built once from the Moshi instance. It then copies what it read onto a newly
 * constructed response and keeps that instance's defaults for keys that never appeared. toJson
 * writes the same five keys in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSystemTemplateCategoryIncludingsByIdsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetSystemTemplateCategoryIncludingsByIdsResponse>() {
    /**
     * The order matters: selectName returns the index in this list, and the when branches in
     * fromJson expect 0 for categoryIds through 4 for successful.
     */
    private val options = JsonReader.Options.of(
        "categoryIds",
        "updateTime",
        "deprecated",
        "errorCode",
        "successful",
    )

    /**
     * Shared by categoryIds and updateTime; the label names only the first field.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "categoryIds",
    )

    /**
     * Shared by deprecated and successful.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "deprecated",
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "errorCode",
    )

    /**
     * A capacity of 70 is the exact length: a 21-character prefix, a 48-character type name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("GetSystemTemplateCategoryIncludingsByIdsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetSystemTemplateCategoryIncludingsByIdsResponse =
        with(reader) {
            var categoryIds: String? = null
            var updateTime: String? = null
            var deprecated: Boolean? = null
            var errorCode: Int? = null
            var successful: Boolean? = null
            // A nullable string can't use null to mean absent, so this flag separates an explicit
            // JSON null, which must overwrite, from a missing key, which keeps the default.
            var categoryIds_set = false
            var updateTime_set = false
            beginObject()
            while (hasNext()) {
                // A repeated key is decoded again, so its last occurrence wins.
                when (reader.selectName(options)) {
                    0 -> {
                        categoryIds = nullableStringAdapter.fromJson(reader)
                        categoryIds_set = true
                    }

                    1 -> {
                        updateTime = nullableStringAdapter.fromJson(reader)
                        updateTime_set = true
                    }

                    2 -> {
                        // A JSON null for a non-null boolean fails here instead of quietly keeping
                        // the default.
                        deprecated = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "deprecated",
                                "deprecated",
                                reader,
                            )
                    }

                    3 -> {
                        errorCode = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                    }

                    4 -> {
                        successful = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("successful", "successful", reader)
                    }

                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            endObject()
            // The instance is built only after endObject, so a badly closed object throws before
            // anything is returned.
            GetSystemTemplateCategoryIncludingsByIdsResponse().apply {
                this.categoryIds = if (categoryIds_set) categoryIds else this.categoryIds
                this.updateTime = if (updateTime_set) updateTime else this.updateTime
                // The elvis falls back only when the key was absent, because a null value already
                // threw; for example, JSON without errorCode leaves whatever the constructor set.
                this.deprecated = deprecated ?: this.deprecated
                this.errorCode = errorCode ?: this.errorCode
                this.successful = successful ?: this.successful
            }
        }

    override fun toJson(
        writer: JsonWriter,
        value: GetSystemTemplateCategoryIncludingsByIdsResponse?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("categoryIds")
        // A null categoryIds is passed through, and whether the name and null appear depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.categoryIds)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value.updateTime)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
