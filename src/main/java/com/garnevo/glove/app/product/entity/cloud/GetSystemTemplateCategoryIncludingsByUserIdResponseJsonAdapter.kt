/*
 * Moshi adapter that reads and writes GetSystemTemplateCategoryIncludingsByUserIdResponse.
 * fromJson decodes each recognised key into a local through delegate adapters built once in the
 * constructor and skips unknown keys. After the closing brace it copies the values it read onto a
 * new instance made with the no-arg constructor. Presence flags track the nullable strings so that
 * an explicit null can clear them. The three non-null fields inherited from CommonResponse fall
 * back to their defaults only when missing.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSystemTemplateCategoryIncludingsByUserIdResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetSystemTemplateCategoryIncludingsByUserIdResponse>() {
    /**
     * Branch indexes in fromJson depend on this order, so inserting a key in the middle shifts
     * every later case.
     */
    private val options = JsonReader.Options.of(
        "categoryIds",
        "updateTime",
        "deprecated",
        "errorCode",
        "successful",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "categoryIds",
    )

    /**
     * Used for both deprecated and successful.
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
     * 73 = 21 + 51 + 1 characters of prefix, type name and parenthesis.
     */
    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("GetSystemTemplateCategoryIncludingsByUserIdResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetSystemTemplateCategoryIncludingsByUserIdResponse =
        with(reader) {
            var categoryIds: String? = null
            var updateTime: String? = null
            var deprecated: Boolean? = null
            var errorCode: Int? = null
            var successful: Boolean? = null
            // For example, {"categoryIds":null} sets the flag and clears categoryIds, while {}
            // leaves it untouched.
            var categoryIds_set = false
            var updateTime_set = false
            beginObject()
            while (hasNext()) {
                // A key seen twice is decoded twice, and the later value wins.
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
                        // A JSON null for deprecated is rejected here rather than treated as
                        // absent.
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
            // The instance is created after endObject, so a malformed end throws before anything
            // is returned.
            GetSystemTemplateCategoryIncludingsByUserIdResponse().apply {
                this.categoryIds = if (categoryIds_set) categoryIds else this.categoryIds
                this.updateTime = if (updateTime_set) updateTime else this.updateTime
                this.deprecated = deprecated ?: this.deprecated
                // This reaches the default only when errorCode was absent, since a null already
                // threw.
                this.errorCode = errorCode ?: this.errorCode
                this.successful = successful ?: this.successful
            }
        }

    override fun toJson(
        writer: JsonWriter,
        value: GetSystemTemplateCategoryIncludingsByUserIdResponse?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("categoryIds")
        // Null values go to the writer, which drops or emits them according to its serializeNulls
        // setting.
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
