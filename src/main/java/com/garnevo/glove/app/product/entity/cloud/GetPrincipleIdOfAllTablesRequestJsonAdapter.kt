/*
 * Converts GetPrincipleIdOfAllTablesRequest to and from a JSON object whose only recognized key is
 * userId, passing the number itself to an Int adapter taken from the Moshi instance given to the
 * constructor. Reading matches keys against a fixed option list, skips any other key, and fails
 * when userId is null or absent. Writing always emits exactly that one key.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetPrincipleIdOfAllTablesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPrincipleIdOfAllTablesRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("userId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "userId")

    /**
     * The capacity 54 equals the output's length: 21 characters of prefix, 32 of class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("GetPrincipleIdOfAllTablesRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GetPrincipleIdOfAllTablesRequest {
        var userId_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the position of userId in options; a repeated key overwrites the
                // earlier value.
                0 -> userId_ = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userId", "userId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPrincipleIdOfAllTablesRequest(
                userId = userId_ ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPrincipleIdOfAllTablesRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
