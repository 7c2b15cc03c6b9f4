/*
 * Converts GetPrincipleIdOfAllTablesResponse to and from JSON, handling the tableMetas list plus
 * the deprecated, errorCode and successful properties the class inherits from CommonResponse.
 * fromJson collects each recognized key into a local nullable slot and skips unknown keys. It then
 * builds the object from the required list and copies in only the inherited values that appeared.
 * toJson writes all four keys in a fixed order, so a round trip adds inherited keys that were
 * missing from the input. One Boolean adapter serves both deprecated and successful.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class GetPrincipleIdOfAllTablesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPrincipleIdOfAllTablesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("tableMetas", "deprecated",
            "errorCode", "successful")

    /**
     * The parameterized MutableList<TableMeta> type lets Moshi decode each array element with the
     * adapter it has for TableMeta.
     */
    private val mutableListOfTableMetaAdapter: JsonAdapter<MutableList<TableMeta>> =
            moshi.adapter<MutableList<TableMeta>>(Types.newParameterizedType(MutableList::class.java,
            TableMeta::class.java), emptySet(), "tableMetas")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "deprecated")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "errorCode")

    /**
     * Capacity 55: 21 prefix characters, 33 for the class name, one parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("GetPrincipleIdOfAllTablesResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GetPrincipleIdOfAllTablesResponse {
        var tableMetas_: MutableList<TableMeta>? = null
        var deprecated_: Boolean? = null
        var errorCode_: Int? = null
        var successful_: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in options, so reordering those names means renumbering
            // these cases.
            when (reader.selectName(options)) {
                0 -> tableMetas_ = mutableListOfTableMetaAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tableMetas", "tableMetas", reader)
                1 -> deprecated_ = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deprecated", "deprecated", reader)
                2 -> errorCode_ = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("errorCode", "errorCode", reader)
                3 -> successful_ = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("successful", "successful", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only tableMetas is required; an absent key throws here, after the whole object has been
        // consumed.
        return GetPrincipleIdOfAllTablesResponse(
                tableMetas = tableMetas_ ?: throw Util.missingProperty("tableMetas", "tableMetas",
                        reader)
        ).apply {
            // Absent keys keep the value the constructor left, e.g.
            // {"tableMetas":[],"errorCode":5} yields errorCode 5 while deprecated and successful
            // stay unchanged.
            this.deprecated = deprecated_ ?: this.deprecated
            this.errorCode = errorCode_ ?: this.errorCode
            this.successful = successful_ ?: this.successful
        }
    }

    override fun toJson(writer: JsonWriter, value: GetPrincipleIdOfAllTablesResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tableMetas")
        mutableListOfTableMetaAdapter.toJson(writer, value.tableMetas)
        writer.name("deprecated")
        booleanAdapter.toJson(writer, value.deprecated)
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("successful")
        booleanAdapter.toJson(writer, value.successful)
        writer.endObject()
    }
}
