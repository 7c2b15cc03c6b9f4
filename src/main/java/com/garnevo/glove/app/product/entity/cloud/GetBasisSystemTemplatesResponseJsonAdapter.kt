/*
 * Moshi adapter for GetBasisSystemTemplatesResponse. templates goes through a List<TemplateData>
 * adapter built from a parameterized type, while deprecated, errorCode and successful use shared
 * Boolean and Int adapters. fromJson accepts keys in any order and assigns only the ones present
 * onto a new response. toJson always emits templates, deprecated, errorCode, successful in that
 * order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetBasisSystemTemplatesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetBasisSystemTemplatesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("templates", "deprecated",
        "errorCode", "successful")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves a TemplateData adapter
     * for each entry instead of reading entries as untyped maps.
     */
    private val templateListAdapter: JsonAdapter<List<TemplateData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TemplateData::class.java),
        emptySet(), "templates")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "deprecated")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "errorCode")

    /**
     * 53 = 21 prefix characters + 31 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("GetBasisSystemTemplatesResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetBasisSystemTemplatesResponse {
        var templates: List<TemplateData>? = null
        var deprecated: Boolean? = null
        var errorCode: Int? = null
        var successful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A templates key holding null throws, but a missing key leaves the local null, so
                // the response keeps its empty list.
                0 -> templates = templateListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("templates", "templates", reader)
                1 -> deprecated = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deprecated", "deprecated", reader)
                2 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                3 -> successful = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("successful", "successful", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace after the loop, leaving the reader positioned after
        // this object for whatever reads next.
        reader.endObject()
        return GetBasisSystemTemplatesResponse().apply {
            this.templates = templates ?: this.templates
            this.deprecated = deprecated ?: this.deprecated
            this.errorCode = errorCode ?: this.errorCode
            this.successful = successful ?: this.successful
        }
    }

    /**
     * A null value throws here; wrapping this adapter with nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: GetBasisSystemTemplatesResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("templates")
        templateListAdapter.toJson(writer, value.templates)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
