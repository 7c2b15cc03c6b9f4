/*
 * Converts between JSON and OneSentenceResult, whose only JSON key is "Response". The nested value
 * under that key is passed to the ResponseData adapter that Moshi supplies. Reading makes one pass
 * over the object, skips any other keys, and builds the result only after endObject. Writing emits
 * that single key.
 */
package com.garnevo.glove.app.product.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OneSentenceResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OneSentenceResult>() {
    /**
     * selectName returns 0 for "Response" and -1 for any other name, which the when in fromJson
     * maps to reading or skipping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Response")

    private val responseDataAdapter: JsonAdapter<OneSentenceResult.ResponseData> =
        moshi.adapter(OneSentenceResult.ResponseData::class.java, emptySet(), "Response")

    override fun toString(): String = "GeneratedJsonAdapter(OneSentenceResult)"

    override fun fromJson(reader: JsonReader): OneSentenceResult {
        var _response: OneSentenceResult.ResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under "Response" fails at once with unexpectedNull, before the
                // missing-property check is reached.
                0 -> _response = responseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Response", "Response", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "Response" appears twice, the later value overwrites the earlier one, and an absent
        // key is reported only after the whole object is consumed.
        return OneSentenceResult(
            Response = _response ?: throw Util.missingProperty("Response", "Response", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OneSentenceResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Response")
        responseDataAdapter.toJson(writer, value.Response)
        writer.endObject()
    }
}
