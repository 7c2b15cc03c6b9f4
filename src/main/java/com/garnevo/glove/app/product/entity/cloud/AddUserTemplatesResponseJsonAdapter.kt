/*
 * Converts AddUserTemplatesResponse to and from a single-field JSON object for Moshi. fromJson
 * reads newUserTemplateId through a Long adapter and skips other keys, and toJson writes it back
 * under the same name.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddUserTemplatesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddUserTemplatesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("newUserTemplateId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(kotlin.Long::class.java,
        emptySet(), "newUserTemplateId")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AddUserTemplatesResponse").append(')') }

    override fun fromJson(reader: JsonReader): AddUserTemplatesResponse {
        var newUserTemplateId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only known key. Any other name yields -1 and is skipped together with
            // its value.
            when (reader.selectName(this.options)) {
                // A JSON null here throws immediately rather than defaulting to zero.
                0 -> newUserTemplateId = this.longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("newUserTemplateId", "newUserTemplateId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty is thrown. When the key repeats, the last
        // value wins.
        return AddUserTemplatesResponse(
            newUserTemplateId = newUserTemplateId ?: throw Util.missingProperty(
                "newUserTemplateId", "newUserTemplateId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddUserTemplatesResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always has the shape {"newUserTemplateId":<long>}.
        writer.beginObject()
        writer.name("newUserTemplateId")
        this.longAdapter.toJson(writer, value.newUserTemplateId)
        writer.endObject()
    }
}
