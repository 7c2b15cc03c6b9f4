/*
 * Reads and writes GetAllSystemTemplateCategoriesResponse as a JSON object with categories and the
 * three CommonResponse fields deprecated, errorCode and successful. fromJson needs no reflective
 * constructor: it collects the values, builds the object with its no-argument constructor and
 * assigns each value. toJson writes all four keys in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetAllSystemTemplateCategoriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetAllSystemTemplateCategoriesResponse>() {

    /**
     * selectName returns 0 to 3 following this order, or -1 for any other key, which is then
     * skipped together with its value.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("categories", "deprecated", "errorCode", "successful")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "categories")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "deprecated")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "errorCode")

    /**
     * 60 is the 21-character prefix plus the 38-character class name plus 1.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(")
        append("GetAllSystemTemplateCategoriesResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GetAllSystemTemplateCategoriesResponse {
        var categories: String? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws; only an absent key leaves categories null.
                    categories = stringAdapter.fromJson(reader)
                    if (categories == null) {
                        throw Util.unexpectedNull("categories", "categories", reader)
                    }
                }
                1 -> deprecated = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
                2 -> errorCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                3 -> successful = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("successful", "successful", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetAllSystemTemplateCategoriesResponse().apply {
            // An absent categories key becomes "", the same value the field starts with, so a
            // missing key and an empty string read alike.
            this.categories = categories ?: ""
            // The other fields are assigned only when present, so an absent key keeps whatever the
            // new object already holds.
            deprecated?.let { this.deprecated = it }
            errorCode?.let { this.errorCode = it }
            successful?.let { this.successful = it }
        }
    }

    override fun toJson(writer: JsonWriter, value: GetAllSystemTemplateCategoriesResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        stringAdapter.toJson(writer, value.categories)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
