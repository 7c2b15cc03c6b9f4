/*
 * Converts AddUserTemplatesRequest to and from JSON objects for Moshi. Reading matches each key
 * against a fixed option list, fills nullable locals, and builds the object only after every field
 * has been seen. Writing emits the four fields in a fixed order.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddUserTemplatesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddUserTemplatesRequest>() {
    /**
     * The indices 0 to 3 that selectName returns come from this order, so they must stay in step
     * with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId",
        "name", "data", "updateTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(kotlin.Int::class.java,
        emptySet(), "userId")

    /**
     * One string adapter is shared by name, data and updateTime.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java,
        emptySet(), "name")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AddUserTemplatesRequest").append(')') }

    override fun fromJson(reader: JsonReader): AddUserTemplatesRequest {
        var userId: Int? = null
        var name: String? = null
        var data: String? = null
        var updateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside the options return -1. For example, {"userId":7,"extra":1} sets userId
            // and then skips extra with its value.
            when (reader.selectName(this.options)) {
                // An explicit JSON null throws at once, unlike an absent key, which is only caught
                // after the loop.
                0 -> userId = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userId", "userId", reader)

                1 -> name = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)

                2 -> data = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data", "data", reader)

                3 -> updateTime = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("updateTime", "updateTime", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty is thrown. With
        // duplicate keys the last value read wins.
        return AddUserTemplatesRequest(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            data = data ?: throw Util.missingProperty("data", "data", reader),
            updateTime = updateTime ?: throw Util.missingProperty("updateTime",
                "updateTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddUserTemplatesRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are always written in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("userId")
        this.intAdapter.toJson(writer, value.userId)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("data")
        this.stringAdapter.toJson(writer, value.data)
        writer.name("updateTime")
        this.stringAdapter.toJson(writer, value.updateTime)
        writer.endObject()
    }
}
